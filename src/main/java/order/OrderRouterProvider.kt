package order

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.order.OrderRouterService

/** The order service ARouter provides, under each name callers use. */
object OrderRouterProvider {
    @JvmStatic fun get(): OrderRouterService? = ARouter.getInstance().navigation(OrderRouterService::class.java)
    @JvmStatic fun getService() = get()
    @JvmStatic fun getOrderService() = get()
    @JvmStatic fun getOrderRouterService() = get()
    @get:JvmName("serviceProperty") val service get() = get()
}
