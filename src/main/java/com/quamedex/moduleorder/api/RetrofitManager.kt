package com.quamedex.moduleorder.api

/** The order module's names for the one service factory. */
typealias RetrofitManager = com.quamedex.libcommon.net.ApiServiceFactory
typealias JavaRetrofitManager = com.quamedex.libcommon.net.ApiServiceFactory
typealias SecondRetrofitManager = com.quamedex.libcommon.net.ApiServiceFactory
