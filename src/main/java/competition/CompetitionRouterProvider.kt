package competition

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.competition.CompetitionRouterService

/** The contest service ARouter provides, under the name callers use. */
object CompetitionRouterProvider {
    @JvmStatic fun get(): CompetitionRouterService? = ARouter.getInstance().navigation(CompetitionRouterService::class.java)
}
