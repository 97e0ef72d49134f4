/*
 * Handles an incoming deep link and then closes itself with a fade transition. Links with neither
 * the applink scheme nor the listed host are dropped at once. A last path segment starting with
 * payer carries a payment result; other links go to the home router or to Router. Exceptions
 * during handling are logged, and every path ends in finish.
 */
package com.quamedex.modulehome.ui.link

import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.modulehome.R
import com.quamedex.modulehome.databinding.ActivityAppLinkBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import home.HomeRouterProvider
import home.HomeTabPage
import logger.logd
import logger.loge
import routing.Router

class AppLinkActivity : BaseAppCompatActivity<QuameDexBaseViewModel, ActivityAppLinkBinding>() {

    /**
     * 处理深度Link
     */
    private fun handleDeepLink() {
        val deepLink = intent.data
        if (deepLink != null) {
            logd("DeepLink:$deepLink")
            if (!(deepLink.scheme == "applink" || deepLink.host == "en.applink.example")) {
                finish()
                overridePendingTransition(
                    R.anim.alpha_in_activity,
                    R.anim.alpha_out_activity
                )
                return
            }
            try {
                if (deepLink.lastPathSegment?.startsWith("payer") == true) {
                    //支付完成回调
                    val status = deepLink.getQueryParameter("status")
                    val orderId = deepLink.getQueryParameter("orderId")
                    // Status 1 posts orderId, which may be null, on web_notify_recharge_event; 2
                    // shows a failure toast; 10001 and any other or missing status do nothing.
                    when (status) {
                        "1" -> {
                            //充值成功
                            if (HomeRouterProvider.get()?.isHomeVisible() == false) {
                                // Reached only when a provider exists and reports home hidden; a
                                // null provider skips the switch.
                                HomeRouterProvider.get()?.switchTab(HomeTabPage.HomeTabPageType.HOME)
                            }
                            LiveEventBus.get<Any>("web_notify_recharge_event").post(orderId)
                        }
                        "2" -> {
                            showToastResId(R.string.str_purchase_failure)
                        }
                        "10001" -> {}
                    }
                } else {
                    //外部调起DeepLink网页
                    if (HomeRouterProvider.get()?.isHomeVisible() == false
                        && !deepLink.toString().contains("/home/app_homepage")
                    ) {
                        // Reached only when a provider exists, reports home hidden and the link
                        // lacks /home/app_homepage; in every other case, including a null
                        // provider, Router builds the link.
                        HomeRouterProvider.get()?.openDeepLink(deepLink)
                    } else {
                        Router.getInstance().build(deepLink)
                            .withInt("orderSource", 9)
                            .navigation()
                        if (deepLink.toString().contains("rent_detail")) {
                            // The id is the first query parameter with its first three characters
                            // dropped, so the query id=42&x=1 gives 42. A first parameter shorter
                            // than three characters throws, and the catch below logs it.
                            deepLink.encodedQuery?.let { queryStr ->
                                EventTracking.reportGoodsBrowse(
                                    mapOf(
                                        "accountSeatId" to queryStr.substringBefore("&").substring(3),
                                        "flowNodeRemark" to "号主分享货架"
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                loge(e, "")
            }
        }
        finish()
        overridePendingTransition(
            R.anim.alpha_in_activity,
            R.anim.alpha_out_activity
        )
    }

    /**
     * Ignores the requested flags and always passes true for both, keeping only the caller's
     * color.
     */
    override fun setStatusBarStyle(
        isHideStatusBar: Boolean, is_M_LightMode: Boolean, color: Int
    ) {
        super.setStatusBarStyle(
            true, true, color
        )
    }

    override fun initEvent() {
        handleDeepLink()
    }

    override fun getViewBinding(): ActivityAppLinkBinding {
        return ActivityAppLinkBinding.inflate(layoutInflater)
    }

    /**
     * Back presses are swallowed; the activity leaves only through its own finish calls.
     */
    override fun onBackPressed() {
    }
}
