package i8

import android.content.Context
import com.getkeepsafe.relinker.ReLinker

/** ReLinker under its short name: a(context, lib) loads a native library. */
object b_2 {
    @JvmStatic
    fun a(context: Context, library: String) = ReLinker.loadLibrary(context, library)
}
