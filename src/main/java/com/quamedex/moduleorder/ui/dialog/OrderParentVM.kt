package com.quamedex.moduleorder.ui.dialog

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.OrderResultVO
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libcommon.tracking.JJEventAnalytics
import login.LoginRouterProvider

/** What the order screens' models share: the login gate and the go-ahead to submit. */
open class OrderParentVM : QuameDexBaseViewModel() {
    /** True once the checks before an order have passed and it may be submitted. */
    val submitReady = MutableLiveData<Boolean>()

    /** The order was refused for too little balance: what it costs and what is missing. */
    val orderLackBalance = MutableLiveData<OrderResultVO>()

    fun requireLogin() {
        LoginRouterProvider.getService()?.openPhoneLoginActivity(JJEventAnalytics.EventCategory.EC_RENT_DETAIL, "order")
    }

    /** Action 1 (the security check passed) lets the order go out. */
    fun handleAction(action: Int, activity: Activity) {
        if (action == 1 && !activity.isFinishing) submitReady.value = true
    }
}
