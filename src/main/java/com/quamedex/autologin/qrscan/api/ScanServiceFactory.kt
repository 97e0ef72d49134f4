package com.quamedex.autologin.qrscan.api

import com.quamedex.libcommon.net.ApiServiceFactory

/** The scan module's name for the one service factory. */
fun createScanService(): ScanApiService = ApiServiceFactory.create()
