package log

/** Another name for the app's logger, logging.LogFactory. */
typealias LogFactory = logging.LogFactory
