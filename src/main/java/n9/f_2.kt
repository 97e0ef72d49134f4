package n9

import logging.LogFactory

/** The app's logger under its short name: c = debug, f = print, e = error, g(tag) = tagged logger. */
object f_2 {
    fun c(message: String?) = LogFactory.d(message)
    fun f(message: String?) = LogFactory.log(message)
    fun e(error: Throwable?, message: String?) = LogFactory.e(error, message)
    fun g(tag: String) = Tagged(LogFactory.tag(tag))

    class Tagged(private val logger: LogFactory.Logger) {
        fun g(error: Throwable?, message: String?) = logger.e(error, message)
    }
}
