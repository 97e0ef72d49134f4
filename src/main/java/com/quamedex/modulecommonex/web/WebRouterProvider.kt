package com.quamedex.modulecommonex.web

import com.alibaba.android.arouter.launcher.ARouter

/** The web service ARouter provides, under each name callers use. */
object WebRouterProvider {
    @JvmStatic fun get(): WebRouterService? = ARouter.getInstance().navigation(WebRouterService::class.java)
    @JvmStatic fun service() = get()
}

typealias WebRouterHolder = WebRouterProvider
