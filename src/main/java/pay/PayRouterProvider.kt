package pay

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.pay.GooglePayRouterService
import com.quamedex.modulecommonex.pay.PayRouterService

/** The recharge-dialog service ARouter provides, under each name callers use. */
object PayRouterProvider {
    @JvmStatic fun get(): PayRouterService? = ARouter.getInstance().navigation(PayRouterService::class.java)
    @JvmStatic fun getService() = get()
}

/** The Google Play pay service ARouter provides (/billing/provider_service). */
object PayServiceHolder {
    @JvmStatic fun getService(): GooglePayRouterService? = ARouter.getInstance().navigation(GooglePayRouterService::class.java)
}
