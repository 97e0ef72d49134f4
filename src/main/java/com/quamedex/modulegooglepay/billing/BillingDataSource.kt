package com.quamedex.modulegooglepay.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.l_2
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulegooglepay.api.GooglePayService
import logging.LogFactory

/** The pay screen's name for a billing-flow result. */
typealias BaseData = BillingFlowEntity

interface BillingDataSourceListener {
    /** A recharge ended: true once the server credited it. */
    fun onBillingConnected(success: Boolean)

    /** Purchases Google Play reports paid and not yet credited. */
    fun onPurchasesUpdated(purchasesList: List<Purchase>)
}

/**
 * Google Play recharges: the server opens a recharge (its tradeNo goes with the purchase), Play
 * takes the payment, the server credits it on the purchase token, then the purchase is consumed.
 */
object BillingDataSource : LifecycleObserver {
    private var client: BillingClient? = null
    private var listener: BillingDataSourceListener? = null

    fun initConnect(context: Context) {
        client = BillingClient.newBuilder(context).setListener { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                listener?.onPurchasesUpdated(purchases)
            } else {
                LogFactory.log("billing flow ended: ${result.responseCode} ${result.debugMessage}")
            }
        }.enablePendingPurchases().build().also {
            it.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    LogFactory.log("billing connected: ${result.responseCode}")
                }

                override fun onBillingServiceDisconnected() {
                    client = null
                }
            })
        }
    }

    fun setOnBillingDataSourceListener(l: BillingDataSourceListener?) {
        listener = l
    }

    /** Opens a recharge of [productId] on the server and gives the billing parameters for it. */
    suspend fun purchaseProduct(productId: String, total: String, rechargeFrom: Int): BaseData {
        val resp = GooglePayService.service.pay(
            RequestParams.create(mapOf("sku" to productId, "rechargeFrom" to rechargeFrom))
        )
        val tradeNo = resp.data?.tradeNo
        if (!resp.isSuccessful || tradeNo.isNullOrEmpty()) return BillingFlowEntity(false, resp.message)
        return BillingFlowEntity(true, params = l_2.newBuilder().setSku(productId).setObfuscatedAccountId(tradeNo).build())
    }

    fun launchBillingFlow(activity: Activity, params: l_2) {
        if (client == null) initConnect(activity.applicationContext)
        client?.launchBillingFlow(activity, params)
    }

    /** Lets the server credit [purchase]; a credited one is consumed. Tells the listener the outcome. */
    suspend fun processPurchase(purchase: Purchase) {
        val tradeNo = purchase.obfuscatedAccountId.orEmpty()
        val resp = GooglePayService.service.rechargeCallback(RequestParams.create(mapOf(
            "tradeNo" to tradeNo, "purchaseToken" to purchase.purchaseToken, "productId" to purchase.products.firstOrNull().orEmpty()
        )))
        val credited = resp.isSuccessful && resp.data?.rechargeStatus == 1
        if (credited) {
            client?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { _, _ -> }
        } else {
            GooglePayService.service.reportAppLog(RequestParams.create(mapOf(
                "tradeNo" to tradeNo, "orderId" to purchase.orderId, "message" to resp.message.orEmpty()
            )))
        }
        listener?.onBillingConnected(credited)
    }

    /** Hands purchases paid but not yet credited (an earlier run ended early) to the listener. */
    fun refreshPurchases(fromUser: Boolean) {
        client?.queryPurchasesAsync(BillingClient.ProductType.INAPP) { _, purchases ->
            if (purchases.isNotEmpty()) listener?.onPurchasesUpdated(purchases)
            else if (fromUser) LogFactory.log("no purchase to restore")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = refreshPurchases(false)
}
