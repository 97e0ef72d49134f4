/*
 * Shows the received coupon's receiveMsg as a toast through showNonEmptyToast.
 */
package com.quamedex.modulehome.ui

import com.quamedex.entity.CouponReceivedBean
import com.quamedex.libcommon.extension.showNonEmptyToast

/**
 * 优惠券领取成功后的提示回调
 */
object CouponReceivedToast: (CouponReceivedBean) -> Unit {
    override fun invoke(configBean: CouponReceivedBean) {
        showNonEmptyToast(configBean.receiveMsg)
    }
}
