/*
 * Abstract Application base that subclasses complete with a version name, a package name and a
 * CustomFunctionView; the lifecycle methods use these to decide what to set up in each process.
 * attachBaseContext and onCreate act only in processes whose name contains providePackageName().
 * onCreate does further setup only in the process whose name equals packageName exactly. The
 * companion accessors reach the running instance through DFContextPotion, which onCreate
 * initialises first.
 */
package com.quamedex.libcommon

import android.app.Application
import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.view.Gravity

import com.ccj.client.android.analytics.e
import com.quamedex.libbase.cache.SPCache
import com.quamedex.libbase.cache.getAppCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.utils.SupportDeviceUtil
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.utils.ActivityLifecycleTracker
import com.getkeepsafe.relinker.ReLinker
import com.google.android.gms.common.util.ProcessUtils
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV

import logging.LogFactory

import functionview.CustomFunctionView

/**
 * 国际版抽象应用基类
 *
 * 提供应用初始化的通用流程
 */
abstract class InternationalApplication : Application() {

    /**
     * Whether rewarded videos can be shown now (a rewarded ad is loaded), which the seat detail's
     * video free trial needs; without them the detail page offers renting instead.
     */
    val isInAvailable: Boolean
        get() = com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .navigation(com.quamedex.modulecommonex.ads.AdsRouterService::class.java)?.isAdLoaded() == true

    /**
     * Each accessor casts DFContextPotion.currentApplication, so it throws ClassCastException if
     * the running Application does not extend this class.
     */
    companion object {
        /** The running application. */
        val instance: InternationalApplication get() = DFContextPotion.currentApplication as InternationalApplication

        /** The running application (the seat detail page's form). */
        fun instance(): InternationalApplication = instance

        /**
         * 获取当前应用实例的自定义功能视图
         */
        fun getCustomFunctionView(): CustomFunctionView {
            val app = DFContextPotion.currentApplication as InternationalApplication
            return app.resolveCustomFunctionView()
        }

        /**
         * 获取版本名称
         */
        fun getVersionName(): String {
            val app = DFContextPotion.currentApplication as InternationalApplication
            return app.provideVersionName()
        }
    }

    /**
     * ========== 抽象方法 ==========
     */

    /**
     * 设置版本名称
     *
     * @return 版本名称
     */
    abstract fun provideVersionName(): String

    /**
     * 提供应用包名（用于进程判断）
     */
    abstract fun providePackageName(): String


    /**
     * 设置自定义功能视图
     *
     * @return 自定义功能视图
     */
    abstract fun provideCustomFunctionView(): CustomFunctionView

    /**
     * 解析自定义功能视图
     */
    private fun resolveCustomFunctionView(): CustomFunctionView {
        return provideCustomFunctionView()
    }

    /**
     * 初始化 MMKV，并自行加载其 so 库
     */
    fun initMmkv() {
        // MMKV files go under filesDir/mmkv. The loader callback loads the native library through
        // ReLinker and logs a failure rather than rethrowing it.
        MMKV.initialize(this, filesDir.absolutePath + "/mmkv") {
            try {
                ReLinker.loadLibrary(this, it)
            } catch (throwable: Exception) {
                LogFactory.e(throwable, "Fail load MMKV .so")
            }
        }
    }

    /**
     * The toast uses the custom layout and is centred with zero offsets.
     */
    private fun initToast(application: Application) {
        ToastUtils.init(application)
        ToastUtils.setView(R.layout.layout_toast_custom_view)
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
    }

    /**
     * ========== 生命周期方法 ==========
     */

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        val currentProcessName = ProcessUtils.getMyProcessName()
        if (!TextUtils.isEmpty(currentProcessName)) {
            // contains matches the main process and also any process whose name extends the
            // package name, such as one with a :suffix.
            if (currentProcessName!!.contains(providePackageName())) {
                SupportDeviceUtil.fixOppoTimeoutException()
                // DFContextPotion.init runs only later, in onCreate, so this calls the instance
                // method directly instead of going through the companion accessors.
                val customFunctionView = resolveCustomFunctionView()
                @Suppress("KotlinConstantConditions")
                if (customFunctionView.shouldSetWebViewSuffix()) {
                    SupportDeviceUtil.setWebViewSuffix(base)
                }

            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before anything else, so the companion accessors and any code that reads
        // DFContextPotion.currentContext, such as AppComponent.createHttpClient, have an
        // application to use.
        DFContextPotion.init(this)
        val currentProcessName = ProcessUtils.getMyProcessName()
        if (!TextUtils.isEmpty(currentProcessName)) {
            if (currentProcessName!!.contains(providePackageName())) {
                initMmkv()
                getAppCache().put("application_pid", Process.myPid())
                getAppCache().put("app_is_Show_dialog", true)

                // Because this is an exact match, the lifecycle tracker, HighRiskSDKInitUtil and
                // the first_install flag are set up only in the main process. The toast and
                // LogManager setup below run in every matching process.
                if (packageName == currentProcessName) {
                    e.e("ModuleInit", "Application")

                    // 注册Activity生命周期回调
                    registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

                    HighRiskSDKInitUtil.initWhenApplicationCreated(this)

                    // first_install is written only when it is absent, so it is set once and never
                    // rewritten here.
                    if (!SPCache.getInstance().contains("first_install")) {
                        SPCache.getInstance().put("first_install", true)
                    }


                }
                initToast(this)


                LogManager.init()

                e.e("ModuleInit", "QuameDexApplication$currentProcessName")

            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
    }
}
