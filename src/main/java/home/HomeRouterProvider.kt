package home

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.home.HomeRouterService

/** The home service ARouter provides (/home/provider_service), under each name callers use. */
object HomeRouterProvider {
    @JvmStatic fun get(): HomeRouterService? = ARouter.getInstance().navigation(HomeRouterService::class.java)
    @JvmStatic fun getService() = get()
}

object ServiceProviderManager {
    @JvmStatic fun getHomeRouterProvider() = HomeRouterProvider.get()
}
