/*
 * Loads the VIP configuration, submits a VIP purchase by config id and, when the server rejects
 * the purchase with errcode 130014, fetches pay-method data so the UI can offer a recharge.
 * Results reach observers only through the three LiveData fields. Each request runs in launchUI
 * with the loading UI shown, inside safeCoroutine.
 */
package com.quamedex.moduleuser.ui.vm

import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.VipInfoConfig
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.net.TokenApiService
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.moduleuser.api.UserApiService2
import com.quamedex.moduleuser.vo.OrderLackBalance

class VipInfoVM : QuameDexBaseViewModel() {

    /**
     * Updated only when the request succeeds with non-null data; otherwise the previous value is
     * kept.
     */
    val vipInfoConfig = MutableLiveData<VipInfoConfig>()
    /**
     * Posted only by openRechargeMethod, after a purchase was rejected with errcode 130014.
     */
    val orderLackBalance = MutableLiveData<OrderLackBalance>()
    /**
     * Only ever posted as true, so observers react to a new emission rather than to a false value.
     */
    val purchaseSuccess = MutableLiveData<Boolean>()

    fun loadVipInfoConfig() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
            UserApiService2.get().getVipInfoConfig(RequestParams.create(mutableMapOf<String, Any>())).apply {
                    if (isSuccessful && data != null) {
                        vipInfoConfig.postValue(data)
                    }
                }
            }
            // Left empty, so a failed config load shows no message.
            onFail {
            }
        }
    }

    /**
     * vipAmount is not sent with the purchase; it is only passed on to the recharge flow.
     */
    fun openVipUserPurchaseSave(configId: Long, vipAmount: Double) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
            UserApiService2.get().saveUserPurchase(RequestParams.create(mutableMapOf<String, Any>().apply {
                    put("configId", configId)
                })).apply {
                    if (isSuccessful) {
                        showNonEmptyToast("开通成功")
                        purchaseSuccess.postValue(true)
                    } else if (errcode == 130014) {
                        openRechargeMethod(vipAmount)
                    }
                }
            }
            onFail {
            }
        }
    }

    /**
     * Starts its own coroutine and loading UI, separate from the purchase request that called it.
     */
    private fun openRechargeMethod(vipAmount:Double) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
            TokenApiService.get().getPayMethod(
                    RequestParams.create(mapOf("versionType" to "4000", "versionCode" to 413))
                ).apply {
                    if (isSuccessful) {
                        // With a successful response but null data, nothing is posted and no toast
                        // is shown.
                        data?.apply {
                            orderLackBalance.postValue(
                                OrderLackBalance(
                                    vipAmount,
                                    userCache.double("user_money"),
                                    1000.0,
                                    // No pay channel from the server: pick one by device mode
                                    if (payViaCode == 0) {
                                        // A payViaCode of 0 falls back to the device checks in
                                        // order: with the 9004 check false and either 9005 check
                                        // true, the result is 9005; with all checks false, it is
                                        // 9006.
                                        if (DeviceModeUtils.isPayVia9004Device()) {
                                            9004
                                        } else {
                                            if (DeviceModeUtils.isPayVia9005Device() || DeviceModeUtils.isPayVia9005AltDevice()) {
                                                9005
                                            } else {
                                                9006
                                            }
                                        }
                                    } else {
                                        payViaCode
                                    }
                                )
                            )
                        }
                    } else {
                        showNonEmptyToast(message)
                    }
                }
            }
            // Unlike the other two requests, a failure here shows the exception message.
            onFail { showNonEmptyToast(it.message) }
        }
    }

}
