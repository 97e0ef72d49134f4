package com.quamedex.libcommon.manager

/** Other names callers use for the app's event bus. */
typealias EventBusManager = ActivityManagerHolder
typealias LiveEventManager = ActivityManagerHolder
