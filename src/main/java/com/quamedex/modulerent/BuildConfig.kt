package com.quamedex.modulerent

import com.quamedex.libcommon.net.Api

/** The rent module's build settings: its backend address is the app's one setting (Api.getBaseUrl). */
object BuildConfig {
    @JvmStatic
    val BASE_URL: String get() = Api.getBaseUrl()
}
