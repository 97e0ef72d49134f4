/*
 * A Jetpack App Startup Initializer that starts Google Mobile Ads and then the Pangle SDK from the
 * given context. dependencies lists AppModuleInit, so App Startup runs that initializer before
 * this one.
 */
package com.quamedex.ads

import android.content.Context
import androidx.startup.Initializer
import com.ccj.client.android.analytics.e
import com.quamedex.libcommon.AppModuleInit
import com.quamedex.libcommon.ads.PangleAdsUtil
import com.quamedex.libcommon.manager.LogManager
import com.google.android.gms.ads.MobileAds

// 广告组件初始化
class AdsModuleInit : Initializer<Unit> {
    val tag: String = "ModuleInit"
    override fun create(context: Context) {
        e.e(tag, "广告组件初始化")
        // The completion callback is empty, so create does not wait for Mobile Ads to finish
        // before starting the Pangle initialization.
        MobileAds.initialize(context.applicationContext) {
        }
        initPangleSdk(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            AppModuleInit::class.java
        )
    }

    private fun initPangleSdk(context: Context) {
        PangleAdsUtil.initPangleSdk(context) {
            LogManager.log(tag, "pangle init success: ")
        }
    }

}
