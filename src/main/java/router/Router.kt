package router

/** The app's other names for ARouter. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter
typealias AppRouter = com.alibaba.android.arouter.launcher.ARouter
typealias RouteNavigator = com.alibaba.android.arouter.launcher.ARouter
