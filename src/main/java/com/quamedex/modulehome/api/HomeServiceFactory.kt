package com.quamedex.modulehome.api

import com.quamedex.libcommon.net.ApiServiceFactory

/** The home module's name for the one service factory. */
inline fun <reified T> sJavaService(): T = ApiServiceFactory.create<T>()
