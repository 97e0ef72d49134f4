package logging

/** Another name for the app's logger. */
typealias AppLogger = LogFactory
