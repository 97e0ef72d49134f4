package com.quamedex.libcommon.manager

import android.app.Application
import android.content.Context
import com.ccj.client.android.analytics.e
import com.ccj.client.android.analytics.bean.EventAnalyticsBean
import com.ccj.client.android.analytics.bean.GoodsExposureBean

/**
 * Collects the app's report events (exposures, conversions, game events) and hands them to the
 * analytics log in batches: when [MAX_BATCH] are waiting or on [flush].
 */
object EventReportManager {
    private const val MAX_BATCH = 20
    private val pending = mutableListOf<String>()

    @JvmStatic
    fun init(application: Application) {
        e.e("ModuleInit", "EventReportManager ${application.packageName}")
    }

    @JvmStatic
    fun reportEvent(context: Context?, name: String, params: Map<String, Any?>) = add("$name $params")

    @JvmStatic
    fun report(context: Context?, name: String, params: Map<String, Any?>) = reportEvent(context, name, params)

    @JvmStatic
    fun report(bean: EventAnalyticsBean) = add(bean.toString())

    @JvmStatic
    fun reportExposure(bean: EventAnalyticsBean) = report(bean)

    @JvmStatic
    fun reportGoodsExposure(bean: GoodsExposureBean) = add(bean.toString())

    @JvmStatic
    fun reportGameEvent(orderId: Any?, gameId: Any?, nodeType: Int, gameBit: Int, isSandbox: Boolean, gameVersion: Any?) =
        add("game orderId=$orderId gameId=$gameId node=$nodeType bit=$gameBit sandbox=$isSandbox version=$gameVersion")

    @JvmStatic
    fun flush() {
        val batch = synchronized(pending) { pending.toList().also { pending.clear() } }
        batch.forEach { e.c("EventReport", it) }
    }

    private fun add(event: String) {
        val full = synchronized(pending) { pending.add(event); pending.size >= MAX_BATCH }
        if (full) flush()
    }
}
