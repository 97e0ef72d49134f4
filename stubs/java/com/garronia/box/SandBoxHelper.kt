// A stand-in for the sandbox engine's helper (com.garronia.box.SandBoxHelper over app.dofunbox.BoxSDK,
// which can't be had): no sandbox core is installed, so it reports no sandbox game and every caller
// takes its normal path.
package com.garronia.box

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentManager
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

    @JvmStatic fun getResultListener(): EnvironmentAbnormalListener? = listener

    /** No game runs in a sandbox here: every game takes the normal (installed app) path. */
    @JvmStatic fun isSandboxGame(gameId: String?): Boolean = false

    @JvmStatic fun isSupportedSandboxGame(gameId: String?): Boolean = false

    /** The device's OS is not what keeps a game out of the sandbox. */
    @JvmStatic fun isSandboxOsSupported(): Boolean = true

    @JvmStatic fun stopAllGames() {}

    /** No account data was put into a sandbox, so there is none to clear. */
    @JvmStatic fun clearAccountData(context: Context, gameId: String?) {}

    /** Without the engine no sandbox game starts: nothing is opened. */
    @JvmStatic fun startGameWithData(activity: Activity, fm: FragmentManager, gameId: String?, accountDataUrl: String?,
                                     orderId: String?, hijackerType: Int, rentGiveMinute: Int, seatId: String?, source: String) {}

    @JvmStatic fun openSandBoxGame(activity: Activity, fm: FragmentManager, gameId: String?, accountDataUrl: String?,
                                   orderId: String?, hijackerType: Int, rentGiveMinute: Int, seatId: String?, source: String) {}

    /** No sandbox core to start the game in: the start is reported done at once, so the caller goes on to its next step. */
    @JvmStatic fun startSandboxGame(activity: Activity, orderId: String?, seatId: String?, gameId: String?, onStarted: () -> Unit) = onStarted()

    /** The engine's plug-in is never installed, so there is no install source to allow. */
    @JvmStatic fun handleInstallUnknownSource(activity: Activity) {}

    /** Nothing to copy without the engine; [onDone] is told at once. */
    @JvmStatic fun copyGameResource(context: Context, onDone: () -> Unit) = onDone()

    @JvmStatic fun hasStoragePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && android.os.Environment.isExternalStorageManager()

    @JvmStatic fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** The engine's 32-bit plug-in is absent, so no game runs as 32-bit. */
    @JvmStatic fun is32BitGameInstalled(context: Context, packageName: String): Boolean = false

    @JvmStatic fun isLauncherPackage(packageName: String?): Boolean = false
}
