/*
 * Registers with AndroidX App Startup and initialises the TikTok open SDK with the client key from
 * string resources, after AppModuleInit has run as declared by dependencies.
 */
package com.quamedex.modulelogin

import android.content.Context
import androidx.startup.Initializer
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.TikTokOpenConfig
import com.ccj.client.android.analytics.e
import com.quamedex.libcommon.AppModuleInit

class LoginModuleInit : Initializer<Unit> {

    fun initTikTok(context: Context) {
        e.e("ModuleInit", "登录组件初始化")
        val config = TikTokOpenConfig(context.getString(R.string.tiktok_client_key))
        TikTokOpenApiFactory.init(config)
    }

    override fun create(context: Context) {
        initTikTok(context)
    }

    /**
     * App Startup runs AppModuleInit's create before this initializer's create.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        //执行依赖其他Initializer
        return mutableListOf(AppModuleInit::class.java)
    }
}
