package h0

import android.app.Application
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import routing.RouteTables

/** ARouter under its minified name: d() = getInstance, b(path) = build, a(uri) = build(uri), e(app) = init. */
class a_2 private constructor() {
    fun b(path: String): Postcard = ARouter.getInstance().build(path)
    fun a(uri: Uri): Postcard = ARouter.getInstance().build(uri)

    companion object {
        private val instance = a_2()
        @JvmStatic fun d() = instance
        @JvmStatic fun e(app: Application) = RouteTables.init(app)
    }
}
