/*
 * Starts the Google Play billing connection during Jetpack App Startup by handing
 * BillingDataSource the application context, after AppModuleInit has been initialized.
 */
package com.quamedex.modulegooglepay

import android.content.Context
import androidx.startup.Initializer
import com.ccj.client.android.analytics.e
import com.quamedex.libcommon.AppModuleInit
import com.quamedex.modulegooglepay.billing.BillingDataSource

class GooglePayModuleInit : Initializer<Unit> {

    override fun create(context: Context) {
        e.e("ModuleInit", "谷歌支付组件初始化")
        // The application context is passed, so nothing tied to a single screen is handed to the
        // billing connection.
        BillingDataSource.initConnect(context.applicationContext)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // Listing AppModuleInit here makes App Startup run its create before this one.
        return mutableListOf(AppModuleInit::class.java)
    }
}
