package rentrouter

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.rent.RentRouterService

/** The rent service ARouter provides (/rent/provider_service), under each name callers use. */
object RentRouterProvider {
    @JvmStatic fun get(): RentRouterService? = ARouter.getInstance().navigation(RentRouterService::class.java)
    @JvmStatic fun getService() = get()
}
