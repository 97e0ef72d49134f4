/*
 * Fetches a payment method code from the server and publishes it through methods. When the server
 * returns zero, a code chosen from local device checks is used instead. openRechargeMethod runs
 * the request in a UI coroutine wrapped by safeCoroutine, so thrown failures land in onFail and
 * appear as a toast rather than reaching observers.
 */
package com.quamedex.modulegooglepay.ui.vm

import androidx.lifecycle.MutableLiveData
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.net.TokenApiService
import com.quamedex.libcommon.utils.DeviceModeUtils

class RechargeMethodVM : QuameDexBaseViewModel() {

    // 支付方式代码
    val methods = MutableLiveData<Int>()

    fun openRechargeMethod() {
        launchUI {
            safeCoroutine {
                // Both version values are fixed here and sent unchanged with every request.
                val versionType = "4000"
                val versionCode = 413
                val params = mutableMapOf(
                    "versionType" to versionType,
                    "versionCode" to versionCode
                )

                val response = TokenApiService.instance()
                    .fetchPayMethods(RequestParams.create(params))
                if (response.isSuccessful) {
                    response.data?.let {
                        var payVia = it.payViaCode
                        // Only a zero code is replaced, and the checks run in order, so an
                        // emulator that is also rooted yields 9004, not 9005.
                        if (payVia == 0) {
                            //风控
                            payVia = when {
                                DeviceModeUtils.isEmulator() -> 9004 //云手机
                                DeviceModeUtils.isRooted() || DeviceModeUtils.isHooked() -> 9005 //root
                                else -> 9006  //正常支付
                            }
                        }
                        // A null data body posts nothing, so observers keep whatever value they
                        // last received.
                        methods.postValue(payVia)
                    }
                } else {
                    showNonEmptyToast(response.message)
                }
            }
            onFail {
                showNonEmptyToast(it.message)
            }
        }
    }
}
