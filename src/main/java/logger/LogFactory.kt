package logger

/** Another name for the app's logger, logging.LogFactory. */
typealias LogFactory = logging.LogFactory

fun logd(message: String?) = logging.LogFactory.d(message)

fun loge(error: Throwable?, message: String? = null) = logging.LogFactory.e(error, message)
