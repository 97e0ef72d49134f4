/*
 * Stand-in for an Android device: the host of the README's start command. It starts the stand-in
 * backend (stubs/server), lets Robolectric create the app's Application from the manifest, starts
 * the manifest's LAUNCHER activity and follows each activity it starts, then leaves a PNG of the
 * screen it reached and prints the texts on it. It checks nothing: run it by name
 * (build/start.sh), never as part of the tests.
 */
package standin.host

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quamedex.libcommon.net.Api
import com.quamedex.libcommon.qiniu.QiNiuUploadManager
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    companion object {
        private var server: StandInServer? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = StandInServer.start()
            System.setProperty(Api.BASE_URL_PROPERTY, server!!.baseUrl)
            System.setProperty(QiNiuUploadManager.UPLOAD_HOST_PROPERTY, server!!.uploadUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server?.stop()
        }
    }

    /** Runs the main looper for a while, so that replies from the backend reach the screens. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers (androidx.startup's, which runs the
        // app's Initializers) as the process starts; Robolectric does not, so the host does.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var hops = 0
        while (intent != null && hops++ < 10) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            println("start: ${cls.name}")
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Android hands its sticky connectivity broadcast to the receivers a page registers
            // once the page is up (Robolectric would call them inside registerReceiver).
            @Suppress("DEPRECATION")
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            settle(1500)
            intent = shadowOf(app).nextStartedActivity
        }
        val out = File(System.getProperty("start.out", "target/start"))
        out.mkdirs()
        val screen = activity ?: return File(out, "screen.txt").writeText("no activity was started\n")
        settle(3000)
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = ArrayList<String>()
        collectTexts(root, texts)
        File(out, "screen.txt").writeText("screen: ${screen.javaClass.name}\n" + texts.joinToString("\n") + "\n")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
