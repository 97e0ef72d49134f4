package com.quamedex.libcommon.manager

import android.content.pm.ApplicationInfo
import com.quamedex.libbase.context.DFContextPotion
import logging.LogFactory

/**
 * The app's tagged log lines (log / info / debug, Logger.log / print), written through the app's
 * logger. [init] turns the network log on for a debuggable build.
 */
object LogManager {
    private var enabled = false

    @JvmStatic
    fun init() {
        enabled = DFContextPotion.currentApplication.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun isLogEnabled(): Boolean = enabled

    @JvmStatic
    fun log(tag: String, message: String?) = LogFactory.tag(tag).d(message)

    @JvmStatic
    fun info(tag: String, message: String?) = LogFactory.tag(tag).print(message)

    @JvmStatic
    fun debug(tag: String, message: String?) = LogFactory.tag(tag).debug(message)

    val logger = Logger

    object Logger {
        @JvmStatic
        fun log(tag: String, message: String?) = LogFactory.tag(tag).d(message)

        @JvmStatic
        fun print(tag: String, message: String?) = LogFactory.tag(tag).print(message)
    }
}
