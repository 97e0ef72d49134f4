package functionview

import android.content.Context
import com.quamedex.libbase.utils.SpanUtils

/** What the Application supplies per app (InternationalApplication.provideCustomFunctionView). */
interface CustomFunctionView {
    /** Whether the WebView data directory gets this process's suffix at start. */
    fun shouldSetWebViewSuffix(): Boolean

    /** A price: currency symbol and number, each sized, coloured and bolded as asked (-1 keeps the default). */
    fun buildSpan(context: Context, price: Double, integerFontSize: Int, color: Int, decimalFontSize: Int,
                  isBold: Boolean, isHandleSpace: Boolean): SpanUtils
}

abstract class BaseCustomFunctionView : CustomFunctionView {
    override fun shouldSetWebViewSuffix() = false
}
