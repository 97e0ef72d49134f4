package routing

/** The app's other names for ARouter. */
typealias ARouter = com.alibaba.android.arouter.launcher.ARouter
typealias PageRouter = com.alibaba.android.arouter.launcher.ARouter
typealias Router = com.alibaba.android.arouter.launcher.ARouter

object AppRouter {
    fun instance(): ARouter = ARouter.getInstance()
}
