/*
 * Uploads a risk report for a game in the background, again and again. A ticker fires at once and
 * then every 120000 ms, and each tick calls the SDK upload.
 */
package com.garronia.box.utils

import app.dofunbox.BoxSDK
import com.quamedex.libbase.coroutine.launchBackground
import com.garronia.box.SandBoxHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker

object UpLoadSandBoxLogHelper {


    fun uploadRiskReport(
        appVersionName: String,
        gamePkg: String,
        orderId: String
    ) {
        GlobalScope.launchBackground {
            safeCoroutine {
                // 创建一个计时器
                val ticker = ticker(120000, 0)
                ticker.consumeEach {
                    BoxSDK.getInstance().uploadRiskReport(
                        appVersionName,
                        gamePkg,
                        orderId
                    ) { success, message ->
                        if (!SandBoxHelper.isLauncherPackage(gamePkg)){
                            ticker.cancel()
                            cancel()
                        }
                    }
                }
            }
        }
    }

}
