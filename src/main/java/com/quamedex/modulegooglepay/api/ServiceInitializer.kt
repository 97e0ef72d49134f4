package com.quamedex.modulegooglepay.api

import com.quamedex.libcommon.net.ApiServiceFactory

/** The pay module's name for the one service factory. */
@Suppress("FunctionName")
fun ServiceInitializer(): GooglePayService = ApiServiceFactory.create()
