package q6

/** CustomFunctionView under its minified name. */
typealias b_2 = functionview.CustomFunctionView
