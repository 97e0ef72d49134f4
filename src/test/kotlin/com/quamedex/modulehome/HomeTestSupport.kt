package com.quamedex.modulehome

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import java.time.Duration
import com.quamedex.libcommon.net.Api
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer

/** The stand-in backend the home tests talk to, and waiting for the app's replies on the main thread. */
object HomeTestSupport {
    lateinit var server: StandInServer

    /**
     * The stand-in backend for a test class. The API services keep the first base URL of the
     * process, so the classes share one port (the login tests' one).
     */
    fun startServer() {
        server = StandInServer.start(System.getProperty("login.test.port")?.toInt() ?: 0)
        System.setProperty("login.test.port", server.port.toString())
        System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl)
    }

    /**
     * Installs the manifest's content providers as Android does at start
     * (Robolectric leaves that out): androidx.startup's provider then runs the Initializers.
     */
    fun startApp() {
        val app = RuntimeEnvironment.getApplication()
        com.quamedex.libcommon.utils.forgetLastTap()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // A new process has no activities: forget those earlier tests left open.
        val tracker = com.quamedex.libbase.context.DFContextPotion.getActivityTracker()
        (tracker.javaClass.getDeclaredField("activities").apply { isAccessible = true }.get(tracker) as MutableList<*>).clear()
        // ARouter starts once per JVM and keeps the first test's Application for context-less
        // navigation; each test has a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The next activity the app starts (ARouter starts them after its interceptors, off the main thread). */
    fun nextStarted(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Starts [cls] with [intent] and waits for the activity it starts in turn; gives its intent. */
    fun <A : Activity> startAndFollow(cls: Class<A>, intent: Intent): Pair<A, Intent> {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        var next: Intent? = null
        waitUntil { (shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)?.also { next = it } != null }
        return activity to next!!
    }

    /** The launcher's activity as Android starts it, followed to the home page it opens. */
    fun <A : Activity> launchToHome(home: Class<A>): Pair<Activity, ActivityController<A>> {
        val app = RuntimeEnvironment.getApplication()
        val (splash, next) = startAndFollow(launcherClass(), app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        check(next.component!!.className == home.name) { "splash opened ${next.component}" }
        val controller = Robolectric.buildActivity(home, next).setup()
        // Android hands its sticky connectivity broadcast to a receiver the page registers once
        // the page is up (Robolectric would call it inside registerReceiver, during onCreate).
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        return splash to controller
    }

    @Suppress("UNCHECKED_CAST")
    private fun launcherClass(): Class<Activity> {
        val app = RuntimeEnvironment.getApplication()
        return Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className) as Class<Activity>
    }
}
