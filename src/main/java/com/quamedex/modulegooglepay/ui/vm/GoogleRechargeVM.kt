/*
 * Drives the Google Play recharge screen by exposing the product list, the cached balance,
 * purchase parameters and connection state as LiveData for the UI to observe. On creation it
 * registers itself as the listener of the shared BillingDataSource object, posts the cached
 * user_money balance and requests the product list from GooglePayService. recharge asks
 * BillingDataSource for purchase data and posts its l_2 params, and launchBillingFlow forwards an
 * Activity with such params to BillingDataSource. Purchase results come back through
 * onPurchasesUpdated, and each purchase is handed to processPurchase.
 */
package com.quamedex.modulegooglepay.ui.vm

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.l_2
import com.quamedex.entity.GooglePayEntity
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulegooglepay.R
import com.quamedex.modulegooglepay.api.GooglePayService
import com.quamedex.modulegooglepay.billing.BaseData
import com.quamedex.modulegooglepay.billing.BillingDataSource
import com.quamedex.modulegooglepay.billing.BillingDataSourceListener

/**
 * google 充值【谷歌充值，支持google商店充值】
 */
class GoogleRechargeVM : QuameDexBaseViewModel(), BillingDataSourceListener {
    //充值金额列表
    val products = MutableLiveData<List<GooglePayEntity>>()

    /** 余额*/
    val balance = MutableLiveData<Double>()

    /** l_2参数*/
    val billingParams = MutableLiveData<l_2>()

    /** 连接状态*/
    val billingConnected = MutableLiveData<Boolean>()

    /** BillingDataSource 作为生命周期观察者*/
    fun lifecycleObserver(): LifecycleObserver {
        // Returns the BillingDataSource object itself, so the observer the UI attaches to a
        // lifecycle is the same instance this view model listens to.
        return BillingDataSource
    }

    init {
        //绑定连接listener
        BillingDataSource.setOnBillingDataSourceListener(this)
        balance.postValue(userCache.double("user_money"))
        //获取充值列表
        loadProductList()
    }

    /** 加载商品列表*/
    private fun loadProductList() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                GooglePayService.service.getInAppProducts(RequestParams.build())
                    .data?.run {
                        // Only a non-null data payload is posted; a null data leaves products
                        // unchanged and shows no toast.
                        products.postValue(items)
                    }
            }
            onFail {
                showNonEmptyToast(it.message)
            }
        }
    }

    /** 连接状态*/
    override fun onBillingConnected(success: Boolean) {
        billingConnected.postValue(success)
    }

    /**
     *  当Google play调用之后
     */
    override fun onPurchasesUpdated(purchasesList: List<Purchase>) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                // Purchases go to processPurchase one at a time in list order, and an empty list
                // does nothing beyond the loading UI.
                purchasesList.forEach { purchase ->
                    BillingDataSource.processPurchase(purchase)
                }
            }
            onFail {
                showToastResId(R.string.str_recharge_failure)
            }
        }
    }

    /**
     * 拉取google充值页面
     * @param activity Activity
     * @param params l_2
     */
    fun launchBillingFlow(activity: Activity, params: l_2) {
        BillingDataSource.launchBillingFlow(activity, params)
    }

    /**
     * 立即充值
     * @param productId String
     * @param total String
     */
    fun recharge(productId: String, total: String, rechargeFrom: Int) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val payData: BaseData =
                    BillingDataSource.purchaseProduct(productId, total, rechargeFrom)
                // A result that is not ok shows its message instead of posting, while an ok result
                // with null params posts nothing and shows no toast.
                if (payData.isOk) {
                    payData.params?.let {
                        billingParams.postValue(it)
                    }
                } else {
                    showNonEmptyToast(payData.message)
                }
            }
            onFail {
                showToastResId(R.string.str_recharge_failure)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // BillingDataSource is a shared object that outlives this view model, so without
        // unregistering, its callbacks would keep posting into a cleared instance.
        BillingDataSource.setOnBillingDataSourceListener(null)
    }

    fun refreshPurchases() {
        // Passes true to BillingDataSource.refreshPurchases and does not post any LiveData here.
        BillingDataSource.refreshPurchases(true)
    }

}
