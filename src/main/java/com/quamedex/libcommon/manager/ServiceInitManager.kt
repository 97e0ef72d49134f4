package com.quamedex.libcommon.manager

import android.app.Application
import com.quamedex.libcommon.AppComponent

/** Start-up of the app's services: fills the device information every request carries. */
object ServiceInitManager {
    @JvmStatic
    fun init(application: Application) {
        AppComponent.initDeviceInfo(application)
    }
}
