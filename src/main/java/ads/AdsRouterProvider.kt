package ads

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.ads.AdsRouterService

/** The ads service ARouter provides, under the name callers use. */
object AdsRouterProvider {
    @JvmStatic fun get(): AdsRouterService? = ARouter.getInstance().navigation(AdsRouterService::class.java)
}
