package user

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.user.UserRouterService

/** The user service ARouter provides (/user/provider_service), under each name callers use. */
object UserRouterProvider {
    @JvmStatic fun get(): UserRouterService? = ARouter.getInstance().navigation(UserRouterService::class.java)
    @JvmStatic fun getService() = get()
    @JvmStatic fun service() = get()
    @JvmStatic fun newInstance() = get()
}
