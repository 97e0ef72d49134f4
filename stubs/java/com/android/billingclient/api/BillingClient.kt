// A stand-in for Google Play Billing (com.android.billingclient:billing, not on Maven Central):
// only the members the app calls. It connects at once, but a purchase is never paid: the billing
// flow ends as cancelled. Tests (src/test only) may set standInPaid to get a paid purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.UUID

class BillingResult(val responseCode: Int, val debugMessage: String = "")

/** A purchase: the recharge's tradeNo travels as the obfuscated account id. */
class Purchase(val orderId: String, val purchaseToken: String, val products: List<String>, val obfuscatedAccountId: String?)

fun interface PurchasesUpdatedListener { fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) }
fun interface PurchasesResponseListener { fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) }
fun interface ConsumeResponseListener { fun onConsumeResponse(result: BillingResult, purchaseToken: String) }

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

/** BillingFlowParams: what to buy and for which account. */
class l_2 private constructor(val sku: String, val obfuscatedAccountId: String?) {
    class Builder {
        private var sku = ""
        private var account: String? = null
        fun setSku(value: String) = apply { sku = value }
        fun setObfuscatedAccountId(value: String) = apply { account = value }
        fun build() = l_2(sku, account)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(value: String) = apply { token = value }
        fun build() = ConsumeParams(token)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode { const val OK = 0; const val USER_CANCELED = 1 }
    object ProductType { const val INAPP = "inapp" }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(value: PurchasesUpdatedListener) = apply { listener = value }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    private var ready = false

    fun isReady() = ready

    fun startConnection(stateListener: BillingClientStateListener) {
        ready = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /** Shows no store sheet: unpaid, the flow ends as cancelled; paid (tests), the purchase is owned. */
    fun launchBillingFlow(activity: Activity, params: l_2): BillingResult {
        if (!standInPaid) {
            listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "not paid"), null)
        } else {
            val p = Purchase("GPA." + UUID.randomUUID(), UUID.randomUUID().toString(), listOf(params.sku), params.obfuscatedAccountId)
            owned += p
            listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(p))
        }
        return BillingResult(BillingResponseCode.OK)
    }

    /** The purchases paid and not yet consumed. */
    fun queryPurchasesAsync(productType: String, l: PurchasesResponseListener) =
        l.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), owned.toList())

    fun consumeAsync(params: ConsumeParams, l: ConsumeResponseListener) {
        owned.removeAll { it.purchaseToken == params.purchaseToken }
        l.onConsumeResponse(BillingResult(BillingResponseCode.OK), params.purchaseToken)
    }

    companion object {
        private val owned = ArrayList<Purchase>()

        /** False: every purchase stays unpaid. Only tests set it. */
        @JvmStatic
        var standInPaid = false

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
