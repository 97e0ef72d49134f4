/*
 * Runs this module's startup through App Startup. When the class is first loaded, the companion's
 * static block sets the default load-more view, the video player manager, and o9.a_2 with
 * ComponentRegistry. create then initialises routing, the JSON parse callback and three service
 * managers, in that order.
 */
package com.quamedex.libcommon

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.quamedex.libcommon.manager.ComponentRegistry
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.manager.ServiceInitManager
import com.quamedex.libcommon.widget.RecyclerLoadMoreView
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.ushareit.ift.recharge.entry.SPRechargeService

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * App 模块初始化器
 *
 * 负责初始化基础组件，使用 Android Jetpack App Startup 进行初始化
 */
public class AppModuleInit : Initializer<Unit> {

    companion object {
        init {
            LoadMoreModuleConfig.defLoadMoreView = RecyclerLoadMoreView()
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
            o9.a_2.b(ComponentRegistry::class.java)
        }
    }

    private fun initLibraries(application: Application) {
        routing.RouteTables.init(application)
    }

    /**
     * 执行初始化逻辑
     *
     * @param context 应用 Context
     */
    public override fun create(context: Context) {
        initialize(context)
    }

    /**
     * 定义初始化顺序，本初始化器没有依赖
     */
    public override fun dependencies(): List<Class<out Initializer<*>>> {
        // An empty list means App Startup runs this initializer without waiting for any other one.
        return mutableListOf()
    }

    /**
     * 执行初始化逻辑
     */
    fun initialize(context: Context) {
        com.ccj.client.android.analytics.e.e("ModuleInit", "基础组件初始化")

        // The cast means applicationContext must be an Application; that one instance is then
        // passed to every init call below.
        val application = context.applicationContext as Application
        initLibraries(application)
        AppComponent.registerJsonParseCallback()
        ServiceInitManager.init(application)
        SPRechargeService.init(application)
        EventReportManager.init(application)
    }


}
