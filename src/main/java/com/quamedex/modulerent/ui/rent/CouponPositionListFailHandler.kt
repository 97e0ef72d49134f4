/*
 * Leaves couponPositionData and the UI unchanged when the coupon position request fails.
 */
package com.quamedex.modulerent.ui.rent

import com.quamedex.libbase.coroutine.AppInternalEx
import kotlinx.coroutines.CoroutineScope

/** [RentDetailVM.couponPositionList] onFail：无额外处理。 */
class CouponPositionListFailHandler {
    suspend operator fun invoke(scope: CoroutineScope, ex: AppInternalEx) {
    }
}
