/*
 * Click handler for a TextView that ignores the clicked view and opens the activity's VIP list
 * from the captured config's configItems.
 */
package com.quamedex.moduleorder.ui.detail

import android.widget.TextView
import com.quamedex.entity.UserVipInfoDetail
import com.quamedex.entity.VipInfoConfig

internal class RentPlaceOrderVipClick(
    private val activity: RentPlaceOrderActivity,
    private val configList: VipInfoConfig
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        activity.showVipList(configList.configItems as ArrayList<UserVipInfoDetail>)
    }
}
