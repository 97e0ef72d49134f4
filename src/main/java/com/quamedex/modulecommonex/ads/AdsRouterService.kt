/*
 * Declares the ad service that ARouter resolves as a provider. It covers loading by set and unit
 * id, a loaded check, four ways to show ads that report through callbacks, and release.
 */
package com.quamedex.modulecommonex.ads

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface AdsRouterService : IProvider {
    fun loadAd(context: Context, setId:String, adUnitId: String, callback: ((Boolean, String) -> Unit))
    fun isAdLoaded(): Boolean
    fun showSplashAd(activity: Activity, callback: ((DFAdResult) -> Unit))
    fun showInterstitialAd(activity: Activity, callback: ((DFAdResult) -> Unit))
    fun showRewardAd(activity: Activity, onCallBackSuccess: ((DFAdResult) -> Unit))
    fun showVideoAd(fm: FragmentManager, videoNum: Int, cb: ((Boolean) -> Unit))
    fun release()
}
