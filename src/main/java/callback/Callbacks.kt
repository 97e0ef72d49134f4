package callback

/** A list row's callback: each adapter passes its own three values (view, item, position ...). */
typealias ChildClickCallback = (Any?, Any?, Any?) -> Unit

/** The web page's recharge request: order amount, coupon id, recharge id, recharge source, open as a page. */
typealias WebViewCallback = (Double, String, String, String, Boolean) -> Unit
