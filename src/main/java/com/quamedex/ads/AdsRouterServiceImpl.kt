package com.quamedex.ads

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.quamedex.modulecommonex.ads.AdsRouterService
import com.quamedex.modulecommonex.ads.DFAdResult

/**
 * The ads provider (AdsRouterProvider). Ads load through Google's ad loader; it keeps no full-screen
 * ad, so every show call reports NOT_SHOWN: a reward that needs a watched video is not granted, and
 * the "watch another video?" question is answered no.
 */
@Route(path = "/ads/provider_service")
class AdsRouterServiceImpl : AdsRouterService {
    private var loaded = false

    override fun init(context: Context?) {}

    override fun loadAd(context: Context, setId: String, adUnitId: String, callback: (Boolean, String) -> Unit) {
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { loaded = true; callback(true, "") }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    loaded = false
                    callback(false, error.code.toString())
                }
            })
            .build().loadAd(AdRequest.Builder().build())
    }

    override fun isAdLoaded() = loaded

    override fun showSplashAd(activity: Activity, callback: (DFAdResult) -> Unit) = callback(NOT_SHOWN)

    override fun showInterstitialAd(activity: Activity, callback: (DFAdResult) -> Unit) = callback(NOT_SHOWN)

    override fun showRewardAd(activity: Activity, onCallBackSuccess: (DFAdResult) -> Unit) = onCallBackSuccess(NOT_SHOWN)

    override fun showVideoAd(fm: FragmentManager, videoNum: Int, cb: (Boolean) -> Unit) = cb(loaded)

    override fun release() {
        loaded = false
    }

    companion object {
        const val NOT_SHOWN: DFAdResult = -1
    }
}
