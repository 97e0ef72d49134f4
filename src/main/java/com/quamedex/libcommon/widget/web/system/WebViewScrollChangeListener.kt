package com.quamedex.libcommon.widget.web.system

/** Told the web view's new scroll position (left, top) each time it scrolls. */
interface WebViewScrollChangeListener {
    fun onScrollChanged(l: Int, t: Int)
}
