package injection

import com.alibaba.android.arouter.launcher.ARouter

/** Fills a screen's @Autowired fields from its intent extras, through ARouter. */
class Injector private constructor() {

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    companion object {
        private val injector = Injector()

        @JvmStatic
        fun getInstance(): Injector = injector
    }
}
