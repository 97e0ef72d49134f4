package com.quamedex.moduleindonesiapay.ui.vm

import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.RechargeSuccessBean
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleindonesiapay.api.PhoneCardPayApi
import com.quamedex.moduleindonesiapay.vo.PhonecardPayInfo
import com.quamedex.moduleindonesiapay.vo.RechargePayWayVO

/** Phone-card recharge: loads the pay way, submits a card and polls the recharge it made. */
class RechargeVM : QuameDexBaseViewModel() {

    val payWay = MutableLiveData<RechargePayWayVO>()

    /** The recharge the server recorded for a submitted card (its tradeNo is polled). */
    val submitResult = MutableLiveData<RechargeSuccessBean>()

    /** Each poll's answer. */
    val rechargeStatus = MutableLiveData<RechargeSuccessBean>()

    fun loadPayWay() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val response = PhoneCardPayApi.get().getPayWay(RequestParams.create())
                if (response.isSuccessful && response.data != null) {
                    payWay.postValue(response.data)
                } else {
                    showNonEmptyToast(response.message)
                }
            }
            onFail {
                showNonEmptyToast(it.message)
            }
        }
    }

    fun submit(payInfo: PhonecardPayInfo) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                // The raw values (amount, operator code) go to the server, not the display texts.
                val params = mapOf(
                    "payCode" to payInfo.code,
                    "currency" to payInfo.currency,
                    "amount" to payInfo.amount,
                    "operatorCode" to payInfo.operatorCode,
                    "cardNumber" to payInfo.cardNumber,
                    "cardSecret" to payInfo.cardSecret,
                )
                val response = PhoneCardPayApi.get().submitPhoneCard(RequestParams.create(params))
                if (response.isSuccessful && response.data != null) {
                    submitResult.postValue(response.data)
                } else {
                    showNonEmptyToast(response.message)
                }
            }
            onFail {
                showNonEmptyToast(it.message)
            }
        }
    }

    fun pollRechargeStatus(tradeNo: String) {
        launchUI {
            safeCoroutine {
                val response = PhoneCardPayApi.get().getRechargePayInfo(RequestParams.create(mapOf("tradeNo" to tradeNo)))
                if (response.isSuccessful && response.data != null) {
                    rechargeStatus.postValue(response.data)
                }
            }
        }
    }
}
