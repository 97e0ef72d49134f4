package logging

import android.util.Log

/**
 * The app's one logger. Every other logger name in the tree (logging.AppLogger, applog.AppLogger,
 * logger.LogFactory, log.LogFactory) leads here.
 */
object LogFactory {
    const val DEFAULT_TAG = "QuameDex"

    /** A logger for one tag; `tag`, `get` and `getLogger` are the names callers use for it. */
    class Logger(val tag: String) {
        fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
        fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
        fun print(message: String?) = write(Log.INFO, null, message, emptyArray())
        fun w(message: String?) = write(Log.WARN, null, message, emptyArray())
        fun e(error: Throwable?, message: String? = null) = write(Log.ERROR, error, message, emptyArray())
        fun error(error: Throwable?, message: String? = null) = e(error, message)
        fun error(message: String?) = write(Log.ERROR, null, message, emptyArray())

        private fun write(priority: Int, error: Throwable?, message: String?, args: Array<out Any?>) {
            // Arguments either fill "{%s}"-style placeholders or, when one is a Throwable, are logged
            // with it.
            var text = message.orEmpty()
            var thrown = error
            for (arg in args) {
                if (arg is Throwable && thrown == null) {
                    thrown = arg
                } else if (text.contains("%s")) {
                    text = text.replaceFirst("%s", arg.toString())
                }
            }
            if (thrown != null) text = text + '\n' + Log.getStackTraceString(thrown)
            Log.println(priority, tag, text)
        }
    }

    private val default = Logger(DEFAULT_TAG)

    fun tag(tag: String) = Logger(tag)
    fun get(tag: String) = Logger(tag)
    fun getLogger(tag: String) = Logger(tag)

    fun d(message: String?, vararg args: Any?) = default.d(message, *args)
    fun log(message: String?) = default.d(message)
    fun warn(message: String?) = default.w(message)
    fun e(error: Throwable?, message: String? = null) = default.e(error, message)
    fun logError(error: Throwable?, message: String? = null) = default.e(error, message)
    fun error(message: String?) = default.error(message)
}
