package com.quamedex.libcommon.widget.titilebar

/** Other names callers use for the title bar's listener. */
typealias TitleBarClickListener = TitleBarListener
typealias OnTitleBarListener = TitleBarListener
