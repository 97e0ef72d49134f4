/*
 * Runs a security check before an order can go ahead and reports the outcome through two LiveData
 * fields. startSecurityDefenseCheck opens a loading dialog and calls SecurityManager.checkSecurity
 * on the IO dispatcher. Codes 0 and 10 are posted to securityCodeLiveData, code 7 shows a sandbox
 * toast, and any other code falls through to checkIsLimitOrder. That query posts the server result
 * to orderResultLiveData or shows a can't-order toast. reportOrderSuccessLog stands apart and only
 * publishes a JSON payload on an event bus key.
 */
package com.quamedex.moduleorder.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.entity.OrderResultVO
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.safetyLaunch
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.manager.SecurityManager
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.api.OrderApiService
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class SecurityDefenseVM : QuameDexBaseViewModel() {
    //安全防御检测结果
    val securityCodeLiveData = MutableLiveData<Int>()
    //下单结果
    val orderResultLiveData = MutableLiveData<OrderResultVO?>()

    //查询是否限购
    private fun checkIsLimitOrder() {
        // The regain block dismisses the dialog that startSecurityDefenseCheck left open for this
        // path, and a thrown error ends in the can't-order toast.
        safetyLaunch(
            scope = viewModelScope,
            dispatcher = Dispatchers.IO,
            error = { showToastResId(com.quamedex.libcommon.R.string.can_not_make_order) },
            regain = { defUI.dismissDialog.call() } //关闭加载等待框
        ) {
            val param: Map<String, Any> = mapOf<String, Any>(
                "deviceCode" to AppComponent.getDeviceInfo().getDeviceCode()
            )
            // The device code is the only request parameter.
            val result = OrderApiService.service.checkBanUserData(RequestParams.create(param))
            if (result.isSuccessful && result.data != null) {
                //limitStatus 为 0 时不能下单
                if (!(result.data != null && result.data?.limitStatus == 0)) {
                    // postValue is used because this block runs on the IO dispatcher.
                    orderResultLiveData.postValue(result.data) //可以下单继续
                } else {
                    showToastResId(R.string.can_not_make_order)
                }
            } else {
                showToastResId(R.string.can_not_make_order)
            }
        }
    }

    /**
     * 上报订单成功日志
     */
    fun reportOrderSuccessLog(
        orderId: String?,
        isSystemRoot: Boolean,
        gameId: String?,
        interceptStatus: Int
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("orderId", orderId)              //订单id
        jsonObject.put("isSystemRoot", isSystemRoot)    //是否系统已root
        jsonObject.put("gameId", gameId)                //游戏id
        jsonObject.put("interceptStatus", interceptStatus) //拦截状态
        jsonObject.put("interceptType", 1)              //拦截类型
        // Observers of the orderSuccessReportLog key receive this JSONObject, and interceptType is
        // always sent as 1.
        LiveEventBus.get<Any>("orderSuccessReportLog").post(jsonObject)
    }

    /**
     * 启动安全防御检测
     */
    fun startSecurityDefenseCheck(
        gameId: String,
        orderId: String = "",
        startGameType: Int = 2021
    ) {
        // The dialog opens before the launch so it covers the whole check until a branch below
        // closes it.
        defUI.showDialog.call() //显示加载等待框
        safetyLaunch(viewModelScope, Dispatchers.IO) {
            SecurityManager.checkSecurity(
                gameId,
                orderId,
                startGameType = startGameType
            ) { securityCode, securityMsg ->
                LogManager.logger.log(
                    "PBL",
                    "normal game security code: $securityCode, msg: $securityMsg"
                )
                when (securityCode) {
                    0 -> {  //正常 可以继续
                        defUI.dismissDialog.call() //关闭加载等待框
                        securityCodeLiveData.postValue(securityCode)
                    }
                    7 -> {  //沙盒安装的官方游戏，不能继续下单
                        defUI.dismissDialog.call() //关闭加载等待框
                        showToastResId(R.string.sandbox_install_official_game_tips)
                    }
                    10 -> { //可以继续
                        defUI.dismissDialog.call() //关闭加载等待框
                        securityCodeLiveData.postValue(securityCode)
                    }
                    else -> { //其余情况查询是否限购
                        // This branch leaves the dialog open, and the limit query's regain block
                        // closes it.
                        checkIsLimitOrder()
                    }
                }
            }
        }
    }
}
