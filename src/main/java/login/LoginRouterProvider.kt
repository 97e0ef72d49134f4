package login

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.login.LoginRouterService

/** The login service ARouter provides (/login/provider_service), under each name callers use. */
object LoginRouterProvider {
    @JvmStatic fun get(): LoginRouterService? = ARouter.getInstance().navigation(LoginRouterService::class.java)
    @JvmStatic fun getService() = get()
    @JvmStatic fun service() = get()
    @JvmStatic fun getLoginService() = get()
}
