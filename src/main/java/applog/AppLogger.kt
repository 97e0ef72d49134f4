package applog

/** Another name for the app's logger, logging.LogFactory. */
typealias AppLogger = logging.LogFactory
