package push

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.push.PushRouterService

/** The push service ARouter provides, under the name callers use. */
object PushRouterProvider {
    val service: PushRouterService? get() = ARouter.getInstance().navigation(PushRouterService::class.java)
}
