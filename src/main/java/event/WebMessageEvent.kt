package event

/** A message from the web page's JS bridge to its screen, e.g. ("updateTitle", title). */
data class WebMessageEvent(val type: String?, val data: String?)
