/*
 * Application entry for this app. It starts the sandbox core while the base context is attached,
 * then in onCreate sets app credentials from the SDK version, registers itself as the
 * environment-abnormal listener and starts the box core. Exceptions from either setup step are
 * printed and swallowed, so the app keeps launching without them. It also supplies a fixed version
 * name and package name, and PriceSpanView for price rendering.
 */
package com.pelvetor.abroad.internation

import android.content.Context
import android.content.res.Configuration
import com.ccj.client.android.analytics.AnalyticsLogger
import com.quamedex.entity.OrderComplaintBean
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.InternationalApplication
import com.garronia.box.EnvironmentAbnormalListener
import com.garronia.box.SandBoxHelper
import functionview.CustomFunctionView
import order.OrderRouterProvider

class ThailandApplication : InternationalApplication(), EnvironmentAbnormalListener {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        try {
            // Runs in attachBaseContext so the sandbox core exists before onCreate starts the box
            // core.
            SandBoxHelper.initSandboxCore(base, "com.pelvetor.abroad.internation", "com.pelvetor.abroad.internation.plugin")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        try {
            AppComponent.setAppSecret(SandBoxHelper.getSdkVersionName())
            AppComponent.setAppToken(SandBoxHelper.getSdkVersionCode())
            // The listener is registered before initBoxCore, so notifications raised during that
            // start-up already reach this class.
            SandBoxHelper.setResultListener(this)
            SandBoxHelper.initBoxCore(this)
            AnalyticsLogger.e("ModuleInit", "IndonesiaApplication")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun provideVersionName(): String {
        return "2.4.0"
    }

    override fun providePackageName(): String {
        return "com.pelvetor.abroad.internation"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun provideCustomFunctionView(): CustomFunctionView {
        return PriceSpanView();
    }

    override fun onEnvironmentAbnormalNotification(code: Int, bean: OrderComplaintBean) {
        // With no current activity the notification is dropped, and a null router service also
        // shows nothing.
        val activity = DFContextPotion.currentActivity() ?: return
        OrderRouterProvider.getOrderRouterService()?.showComplaintDialog(activity, bean)
    }
}
