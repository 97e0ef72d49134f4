package com.quamedex.libcommon.widget.web.system

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's WebView: JavaScript and DOM storage on, scroll changes told to a listener, reload of a given URL. */
class SystemWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var scrollListener: WebViewScrollChangeListener? = null

    init {
        @Suppress("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setWebViewScrollChangeListener(listener: WebViewScrollChangeListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(l, t)
    }

    /** Loads [url] afresh (the page it shows may have another address by now). */
    fun reloadUrl(url: String) = loadUrl(url)
}
