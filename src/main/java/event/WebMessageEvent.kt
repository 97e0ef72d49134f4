package event

/** A message from the web page's JS bridge to its screen, e.g. ("updateTitle", title); action/value are its other names. */
data class WebMessageEvent(val type: String?, val data: String?) {
    val action get() = type
    val value get() = data
}
