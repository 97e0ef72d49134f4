package com.quamedex.modulerent.api

/** The rent module's name for the one service factory. */
typealias ApiServiceFactory = com.quamedex.libcommon.net.ApiServiceFactory
