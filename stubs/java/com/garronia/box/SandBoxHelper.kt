// A stand-in for the sandbox engine's helper (com.garronia.box.SandBoxHelper over app.dofunbox.BoxSDK,
// which can't be had): no sandbox core is installed, so it reports no sandbox game and every caller
// takes its normal path.
package com.garronia.box

import android.app.Application
import android.content.Context
import com.quamedex.entity.OrderComplaintBean

/** Told when the sandbox finds the device's environment unfit to run a game. */
interface EnvironmentAbnormalListener {
    fun onEnvironmentAbnormalNotification(code: Int, bean: OrderComplaintBean)
}

object SandBoxHelper {
    private var listener: EnvironmentAbnormalListener? = null
    private var coreReady = false

    /** Without the engine the core stays absent. */
    @JvmStatic fun initSandboxCore(context: Context, hostPackage: String, pluginPackage: String) {
        coreReady = false
    }

    @JvmStatic fun initBoxCore(application: Application) {}

    @JvmStatic fun initialize(context: Context) {}

    @JvmStatic fun setResultListener(l: EnvironmentAbnormalListener?) { listener = l }

    /** No engine, so no version: empty name and code 0. */
    @JvmStatic fun getSdkVersionName(): String = ""

    @JvmStatic fun getSdkVersionCode(): Int = 0

    /** Nothing to check without a sandbox: the environment is never reported abnormal. */
    @JvmStatic fun checkEnvironment(context: Context) {}

    /** No game runs in a sandbox, so there is none to stop. */
    @JvmStatic fun killAllApps2() {}

    /** No game's resources are installed in a sandbox: version 0. */
    @JvmStatic fun getFfLocalVersion(context: Context, gameId: String): String = "0"
}
