/*
 * Reports the outcome of a recharge order after querying it from the server. pollPurchaseResult
 * fetches pay info for a trade number and passes onRechargeResult a status: 1 with the bean when
 * the call succeeded with data, 0 when it did not, and 2 when the request threw. The
 * resultReported flag lets only the first reported outcome close the web page, log analytics and
 * post to resultLiveData. A success also starts reportRechargeEvent, which looks up pay flags in
 * the background and sends first-recharge events.
 */
package com.quamedex.moduleuser.ui.vm

import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.RechargeSuccessBean
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.launchBackground
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.moduleuser.api.UserApiService2
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject

/***
 * @description 充值相关
 */
class RechargeVM : QuameDexBaseViewModel() {

    /**
     * The first handled outcome sets this and nothing here clears it, so repeated polls cannot
     * post the close event, analytics or result twice.
     */
    private var resultReported = false
    /**
     * Holds the RechargeSuccessBean on success but Boolean true on failure, so observers must
     * check the value's type.
     */
    private val resultLiveData: MutableLiveData<Any> = MutableLiveData()

    private fun reportRechargeEvent(money: Double, orderId: String) {
        // GlobalScope keeps this report running even after the view model is cleared once the page
        // closes.
        GlobalScope.launchBackground {
            safeCoroutine {
                val responseBean = UserApiService2.serviceB().getUserPayFlag(RequestParams.build())
                if (responseBean.isSuccessful) {
                    val map = responseBean.data
                    map?.run {
                        val jsonObj = JSONObject(this.toString())
                        // optInt returns 0 for a missing key, so an absent flag sends nothing; the
                        // two flags are checked separately and both events can fire.
                        if (jsonObj.optInt("firstPayFlag") == 1) {
                            EventTracking.eventRechargeSuccess("ug_recharge_succeed", money, orderId)
                        }
                        if (jsonObj.optInt("firstRegisterAndPayFlag") == 1) {
                            //注册购买成功
                            EventTracking.eventRechargeSuccess("ug_recharge_registration", money, orderId)
                        }
                    }
                }
            }
        }
    }

    private fun onRechargeResult(rechargeResult: RechargeSuccessBean?, status: Int, tradeNo: String) {
        when (status) {
            1 -> {
                rechargeResult!!.run {
                    // Any other rechargeStatus leaves resultReported false, so a later poll can
                    // still report the order.
                    if (this.rechargeStatus == 1) {
                        //充值成功, 关闭充值页
                        if (!resultReported) {
                            resultReported = true
                            //通知关闭web页面
                            LiveEventBus.get<Boolean>("web_close_event").post(true)
                            clickAnalytics(
                                JJEventAnalytics.EventLabel.EL_CLICK_RECHARGE,
                                JJEventAnalytics.EventCategory.EC_RECHARGE,
                                mapOf("status" to "成功", "recharge_id" to this.tradeNo)
                            )
                            reportRechargeEvent(incomeAmount, this.tradeNo) //上报首充
                            EventTracking.eventPurchase(incomeAmount, this.tradeNo)
                            resultLiveData.postValue(this)
                        }
                    }
                }
            }
            // Status 0 means the response had no data or was unsuccessful; it posts true instead
            // of a bean.
            0 -> {
                if (!resultReported) {
                    resultReported = true
                    //通知关闭web页面
                    LiveEventBus.get<Boolean>("web_close_event").post(true)
                    clickAnalytics(
                        JJEventAnalytics.EventLabel.EL_CLICK_RECHARGE,
                        JJEventAnalytics.EventCategory.EC_RECHARGE,
                        mapOf("status" to "失败", "recharge_id" to tradeNo)
                    )
                    resultLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * Sends one request per call; repeating the poll is up to the caller, and the resultReported
     * guard absorbs extra calls.
     */
    fun pollPurchaseResult(tradeNo: String) {
        launchUI {
            safeCoroutine {
                val paramsMap = mapOf("tradeNo" to tradeNo)
                val result = UserApiService2.serviceB().getRechargePayInfo(RequestParams.build(paramsMap))
                val data  = result.data as RechargeSuccessBean?
                if (data != null && result.isSuccessful) {
                    onRechargeResult(data, 1, tradeNo)
                } else {
                    onRechargeResult(null, 0, tradeNo)
                }
            }
            onFail {
                // Status 2 matches no branch in onRechargeResult, so a thrown request reports
                // nothing and a later poll can still report.
                onRechargeResult(null, 2, tradeNo)
            }
        }
    }
}
