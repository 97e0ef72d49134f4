package com.quamedex.modulelogin.api

import com.quamedex.libcommon.net.ApiServiceFactory

/** The login module's names for the one service factory. */
fun createLoginApiService(): LoginApiService = ApiServiceFactory.create()

fun createLoginApiService2(): LoginApiService = ApiServiceFactory.create()
