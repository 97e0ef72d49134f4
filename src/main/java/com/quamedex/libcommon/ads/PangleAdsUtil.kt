/*
 * Maps the build's channel to fixed Pangle app and slot ids and AdMob ad-unit ids, starts the
 * Pangle SDK off the caller's thread, and lets screens move past an ad step. Every lookup is a
 * first-match when chain, so a context that matches several channel checks gets the earliest
 * branch's value. initPangleSdk resolves the app id first and then hands it to the SDK inside a
 * background coroutine, and the optional success callback is the only signal back to the caller.
 */
package com.quamedex.libcommon.ads

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.quamedex.libbase.coroutine.launchBackground
import com.quamedex.libbase.extension.isFirstChannel
import com.quamedex.libbase.extension.isFourthChannel
import com.quamedex.libbase.extension.isSecondChannel
import com.quamedex.libbase.extension.isThirdChannel
import com.quamedex.libcommon.manager.LogManager
import kotlinx.coroutines.GlobalScope

object PangleAdsUtil {

    /**
     * Has no fourth-channel branch, so a fourth-channel build falls through to the else id here,
     * while the AdMob lookups give it its own unit.
     */
    private fun getAppId(context: Context): String {
        return when {
            isFirstChannel(context) -> "YOUR_PANGLE_APP_ID_1"
            isSecondChannel(context) -> "YOUR_PANGLE_APP_ID_2"
            isThirdChannel(context) -> "YOUR_PANGLE_APP_ID_3"
            else -> "YOUR_PANGLE_APP_ID_4"
        }
    }

    /**
     * 广告单元id
     * @param context Context
     * @return String
     */
    fun getAdUnitId(context: Context): String {
        // The fourth-channel check sits before the second and third, so this order decides the id
        // whenever two checks hold; a build matching no channel gets the fixed else unit.
        return when {
            isFirstChannel(context) -> "YOUR_ADMOB_AD_UNIT_ID_1"
            isFourthChannel(context) -> "YOUR_ADMOB_AD_UNIT_ID_2"
            isSecondChannel(context) -> "YOUR_ADMOB_AD_UNIT_ID_3"
            isThirdChannel(context) -> "YOUR_ADMOB_AD_UNIT_ID_4"
            else -> "ca-app-pub-3940256099942544/2247696110"
        }
    }

    fun getRewardAdUnitId(context: Context): String {
        return when {
            isFirstChannel(context) -> "YOUR_ADMOB_AD_UNIT_ID_5"
            isFourthChannel(context) -> "YOUR_ADMOB_AD_UNIT_ID_6"
            isSecondChannel(context) -> "YOUR_ADMOB_AD_UNIT_ID_7"
            isThirdChannel(context) -> "YOUR_ADMOB_AD_UNIT_ID_8"
            else -> "ca-app-pub-3940256099942544/9257395921"
        }
    }

    /**
     * pangle广告的id
     * @param context Context
     * @return String
     */
    fun getPangleSlotId(context: Context): String {
        return when {
            isFirstChannel(context) -> "YOUR_PANGLE_SLOT_ID_1"
            isSecondChannel(context) -> "YOUR_PANGLE_SLOT_ID_2"
            isThirdChannel(context) -> "YOUR_PANGLE_SLOT_ID_3"
            else -> "YOUR_PANGLE_SLOT_ID_4"
        }
    }


    /**
     * 初始化pangle sdk
     */
    fun initPangleSdk(
        context: Context,
        callbackSuccess: (() -> Unit)?
    ) {
        // Resolved before launching so the coroutine only captures the string; GlobalScope ties
        // the init to no screen, so it keeps running after the caller is gone.
        val appId = getAppId(context)
        GlobalScope.launchBackground {
            // 初始化pangle
            val pAGConfig: PAGConfig = PAGConfig.Builder()
                .appId(appId)
                .debugLog(false)
                .build()
            PAGSdk.init(context, pAGConfig, object : PAGSdk.PAGInitCallback {
                // On failure only a log line is written and callbackSuccess is not called, so a
                // caller waiting on it gets no signal.
                override fun fail(status: Int, message: String) {
                    LogManager.log("PangleAdsUtil", "pangle init fail:status===$status  message====$message ")
                }

                override fun success() {
                    callbackSuccess?.invoke()
                    LogManager.log("PangleAdsUtil", "pangle init success: ")
                }
            })
        }
    }

    /**
     * 直接继续后续流程
     * @param currentActivity Activity
     * @param loadAdsBefore Function0<Unit>
     * @param loadAdsBack Function0<Unit>
     * @param callbackNext Function0<Unit>
     */
    fun showAdsOrContinue(
        currentActivity: Activity,
        loadAdsBefore: () -> Unit,
        loadAdsBack: () -> Unit,
        callbackNext: () -> Unit
    ) {
        // Calls only callbackNext, at once on the calling thread, so the caller goes straight to
        // its next step.
        callbackNext()
    }
}
