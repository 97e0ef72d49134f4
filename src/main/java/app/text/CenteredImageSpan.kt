package app.text

/** The span of an image centred on the text line: the one in package span. */
typealias CenteredImageSpan = span.CenteredImageSpan
