package com.quamedex.libcommon.tracking

import android.content.Context
import android.os.Bundle
import com.ccj.client.android.analytics.AnalyticsLogger
import com.quamedex.libbase.cache.getUserCache

/**
 * Named app events for the tracking SDKs. The SDKs are not part of this build: each event, with its
 * parameters, goes to the analytics log.
 */
object EventTracking {
    private var userId = ""

    @JvmStatic
    @JvmOverloads
    fun eventReport(name: String, params: Map<String, Any?>? = null, bundle: Bundle? = null) {
        val extras = bundle?.keySet()?.associateWith { bundle.get(it) }.orEmpty()
        AnalyticsLogger.e("EventTracking", "$name user=$userId ${params.orEmpty() + extras}")
    }

    /** Tags later events with the logged-in user (or none after logout). */
    @JvmStatic
    fun setUserIdToTrackingLibs() {
        userId = getUserCache().string("user_id")
    }

    @JvmStatic fun eventFirstOpen() = eventReport("first_open")
    @JvmStatic fun eventUpgrade() = eventReport("ug_click_upgrade")
    @JvmStatic fun eventSearch(keyword: String?) = eventReport("search", mapOf("search_term" to keyword))
    @JvmStatic fun eventBrowseGoodsDetail(goodsId: Any?) = eventReport("ug_browse_goods_detail", mapOf("goodsId" to goodsId))
    @JvmStatic fun eventEnterShopDetail(goodsId: Any?) = eventReport("ug_enter_shop_detail", mapOf("goodsId" to goodsId))
    @JvmStatic fun eventShopDetailOrder(goodsId: Any?) = eventReport("ug_shop_detail_order", mapOf("goodsId" to goodsId))
    @JvmStatic fun eventShopConfirmOrder(goodsId: Any?) = eventReport("ug_shop_confirm_order", mapOf("goodsId" to goodsId))
    @JvmStatic fun eventClickOrderBtn(goodsId: Any?) = eventReport("ug_click_order", mapOf("goodsId" to goodsId))
    @JvmStatic fun eventClickOrderBtnConfirm(goodsId: Any?) = eventReport("ug_click_order_confirm", mapOf("goodsId" to goodsId))
    @JvmStatic fun eventClickCollectBtn(goodsId: Any?) = eventReport("ug_click_collect", mapOf("goodsId" to goodsId))
    @JvmStatic fun eventClickRentDetailInsurance(goodsId: Any?) = eventReport("ug_click_rent_detail_insurance", mapOf("goodsId" to goodsId))
    @JvmStatic fun eventClickRentDetailSlidePic(goodsId: Any?) = eventReport("ug_click_rent_detail_slide_pic", mapOf("goodsId" to goodsId))

    @JvmStatic
    fun eventClickRentDetailStayTime(goodsId: Any?, stayMillis: Long) =
        eventReport("ug_rent_detail_stay_time", mapOf("goodsId" to goodsId, "stayTime" to stayMillis))

    @JvmStatic
    fun eventRechargeSuccess(name: String, money: Any?, orderId: Any?) =
        eventReport(name, mapOf("money" to money, "orderId" to orderId))

    @JvmStatic
    fun eventPurchase(amount: Any?, tradeNo: Any?) = eventReport("purchase", mapOf("value" to amount, "transaction_id" to tradeNo))

    @JvmStatic fun reportGoodsBrowse(params: Map<String, Any?>) = eventReport("goods_browse", params)
    @JvmStatic fun reportStatistic(params: Map<String, Any?>) = eventReport("statistic", params)
    @JvmStatic fun videoStreamMiddleSuccessCreateOrder(params: Map<String, Any?>) = eventReport("video_stream_middle_create_order", params)

    /** A step of the shelf-to-order funnel ([nodeType] is a GoodsNodeType). */
    @JvmStatic
    @JvmOverloads
    fun huoJiaLiuLiangAnalyse(nodeType: Any?, goodsId: Any?, orderId: Any?, source: Any?, extra: Map<String, Any?>? = null) =
        eventReport("goods_flow", mapOf("node" to nodeType, "goodsId" to goodsId, "orderId" to orderId, "source" to source) + extra.orEmpty())

    /** A goods-to-order conversion ([report] is a GoodsToOrderReportBean). */
    @JvmStatic
    fun goodsToOrderStatistic(context: Context?, report: Any) = eventReport("goods_to_order", mapOf("report" to report))
}
