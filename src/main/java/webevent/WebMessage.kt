package webevent

/** The web screens' other name for the JS bridge's message. */
typealias WebMessage = event.WebMessageEvent
