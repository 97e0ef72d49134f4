package com.quamedex.moduleuser.api

/** The user module's name for the one service factory. */
typealias RetrofitCreator = com.quamedex.libcommon.net.ApiServiceFactory
