package routing

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts ARouter with the tables arouter-compiler generated (kapt, module "app") and arouter-api's
 * own. ARouter.init looks for its tables by scanning the APK's dex files, which finds nothing on
 * the JVM; when its cache (SharedPreferences "SP_AROUTER_CACHE") already holds the table class
 * names for the installed version, init reads them from there. This fills that cache, then inits.
 */
object RouteTables {

    private val tables = listOf("Root", "Providers", "Interceptors").flatMap { kind ->
        listOf("app", "arouterapi").map { "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$it" }
    }

    fun init(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", tables.filter { exists(it) }.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(app)
    }

    private fun exists(name: String) = runCatching { Class.forName(name, false, javaClass.classLoader) }.isSuccess
}
