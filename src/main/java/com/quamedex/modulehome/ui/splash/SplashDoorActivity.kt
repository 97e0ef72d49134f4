/*
 * Runs the launch splash screen. On create it finishes a duplicate launcher instance, reports the
 * first open once and reads a Firebase dynamic link, storing its "uid" query parameter in
 * AppComponent.appKey. In initView it asks HomeTabVM for the config check and observes
 * checkUpdateLiveData. A null result goes straight home; otherwise the ad channel settings are
 * cached in appCache and, when ado is 1, a Google app open ad or a Pangle open ad is loaded. Load
 * failures, show failures and dismissals all end in navigateToHome, which routes to the home page
 * and waits for a bus event before this screen finishes.
 */
package com.quamedex.modulehome.ui.splash

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.quamedex.entity.AdChannelSimpleResponseParam
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.base.bindLifecycle
import com.quamedex.libbase.cache.SPCache
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.matchesPrimarySlot
import com.quamedex.libbase.extension.matchesSecondarySlot
import com.quamedex.libbase.extension.matchesTertiarySlot
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.GlobalMemoryDataHelper
import com.quamedex.libcommon.HighRiskSDKInitUtil
import com.quamedex.libcommon.ads.PangleAdsUtil
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.utils.LanguageHelper
import com.quamedex.modulehome.R
import com.quamedex.modulehome.databinding.ActivitySplashDoorBinding
import com.quamedex.modulehome.ui.HomeTabVM
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.launcher.ARouter

/**
 * App 启动开屏广告页
 */
class SplashDoorActivity : BaseAppCompatActivity<QuameDexBaseViewModel, ActivitySplashDoorBinding>() {

    companion object {
        const val TAG = "SplashDoorActivity"
    }

    /**
     * Both are read from appCache in initView and default to 1 when no value is stored.
     */
    private var localPrivacyVersion = 0
    private var serverPrivacyVersion = 0

    /**
     * Lazy, so the ViewModel is created and bound to this activity's lifecycle on first use in
     * initView.
     */
    private val homeViewModel by lazy {
        ViewModelProvider(this).get(HomeTabVM::class.java).also { it.bindLifecycle(this) }
    }

    override fun isSlideBackEnabled() = false

    override fun initEvent() {

    }

    override fun initView() {
        super.initView()
        GlobalMemoryDataHelper.onSplashStart()
        // Only a stored, non-empty user token triggers a profile refresh.
        if (userCache.string("user_token").isNotEmpty()) {
            homeViewModel.refreshUserInfo()
        }
        localPrivacyVersion = appCache.int_("app_privacy_local_version", 1)
        serverPrivacyVersion = appCache.int_("app_privacy_server_version", 1)
        homeViewModel.checkUpdateLiveData.observe(this) { value ->
            if (value == null) {
                navigateToHome()
            } else {
                LogManager.log("PBL-Splash", "value===$value")
                // Each missing adType falls back to channel 2. For example, adChannels holding
                // only adType 3 with channel 1 stores 2, 1 and 2 under the message, insert and
                // motivate keys.
                appCache.put("pangle_open_key", value.ado == 1)
                appCache.put("ads_message_key", (value.adChannels?.find { it.adType == 2 }
                    ?: AdChannelSimpleResponseParam(2, 2)).adChannel)
                appCache.put("ads_insert_key", (value.adChannels?.find { it.adType == 3 }
                    ?: AdChannelSimpleResponseParam(3, 2)).adChannel)
                appCache.put("ads_motivate_key", (value.adChannels?.find { it.adType == 4 }
                    ?: AdChannelSimpleResponseParam(4, 2)).adChannel)
                // The open ad is shown only when ado is 1. A missing adType 1 entry defaults to
                // channel 1, which loads the Google ad; any other channel value loads Pangle.
                if (value.ado == 1) {
                    when ((value.adChannels?.find { adChannel -> adChannel.adType == 1 }
                        ?: AdChannelSimpleResponseParam(1, 1)).adChannel) {
                        1 -> {
                            loadAppOpenAd()
                        }
                        else -> {
                            loadPangleSplashAd()
                        }
                    }
                } else {
                    navigateToHome()
                }
            }
        }
        // Starts the request whose result reaches the observer registered above.
        homeViewModel.checkUpdate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 非任务栈根部时，从桌面图标再次启动则关闭当前页
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory("android.intent.category.LAUNCHER")
                    && "android.intent.action.MAIN" == action
                ) {
                    finish()
                }
            }
        }
        // These still run when finish() was called above, because the check does not return early.
        checkFirstInstall()
        processDynamicLink()
    }

    override fun getViewBinding(): ActivitySplashDoorBinding {
        return ActivitySplashDoorBinding.inflate(layoutInflater)
    }

    /**
     * 导航到home 页面
     */
    private fun navigateToHome() {
        LanguageHelper.applyLanguage("vi", "TH", this)
        HighRiskSDKInitUtil.initWhenSplashFinish(applicationContext)
        // This screen finishes only when a "home_splash_door_close" event arrives, not right after
        // routing. The observer is tied to this activity's lifecycle.
        LiveEventBus.get("home_splash_door_close", Boolean::class.java).observe(this) { value ->
            run {
                onCloseSplash(value)
            }
        }
        // Forwards the launch intent's "linkUri" parcelable and all its extras as "fcmExtra", with
        // no transition animation.
        ARouter.getInstance().build("/home/app_homepage")
            .withBoolean("from_splash", true)
            .withParcelable("linkUri", intent.getParcelableExtra<Parcelable>("linkUri"))
            .withBundle("fcmExtra", intent.extras)
            .withTransition(0, 0)
            .navigation(this)

    }

    /**
     * 处理关闭开机启动
     */
    private fun onCloseSplash(closed: Boolean?) {
        finish()
        // Exit plays launch_advert_close, with -1 passed as the enter resource.
        overridePendingTransition(-1, R.anim.launch_advert_close)
    }

    /**
     * 处理firebase dynamicLink
     */
    private fun processDynamicLink() {
        // The listeners are registered with this activity, so the Task drops them when the
        // activity stops.
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                pendingDynamicLinkData?.let {
                    deepLink = pendingDynamicLinkData.link
                    Log.i("PBL", "getDynamicLink: $deepLink")
                    // Only a link carrying "uid" changes the key. For example, a link ending
                    // "?uid=abc" sets AppComponent.appKey to "abc".
                    deepLink?.getQueryParameter("uid")?.let {
                        AppComponent.appKey = it
                    }
                }

            }
            .addOnFailureListener(this) { e ->
                Log.w("PBL", "getDynamicLink:onFailure", e)
            }
    }

    /**
     * 检查app是否为第一次安装并上报事件
     */
    private fun checkFirstInstall() {
        // Fires only when "first_install" is stored and true, then writes false so later launches
        // skip it. A missing key counts as not a first install.
        if (SPCache.getInstance().contains("first_install") && SPCache.getInstance()
                .boolean("first_install", false)
        ) {
            EventTracking.eventFirstOpen()
            SPCache.getInstance().put("first_install", false)
        }
    }

    /**
     * 加载谷歌开屏广告
     */
    private fun loadAppOpenAd() {
        // Failing to load goes home at once; after loading, both dismissal and a failed show go
        // home.
        val request = AdRequest.Builder().build()
        AppOpenAd.load(this,
            PangleAdsUtil.getRewardAdUnitId(this),
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("PBL-Splash", loadAdError.message)
                    navigateToHome()
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    Log.d("PBL-Splash", "Ad was loaded")
                    // The callback is attached before show() so that dismissal and show failure
                    // are both caught.
                    appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            navigateToHome()
                            Log.d(TAG, "onAdDismissedFullScreenContent: ")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                            Log.d(TAG, "onAdFailedToShowFullScreenContent: ")
                            navigateToHome()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(TAG, "onAdShowedFullScreenContent: ")
                        }
                    }
                    appOpenAd.show(this@SplashDoorActivity)
                }
            })


    }

    /**
     * 根据当前应用选择 Pangle 开屏广告位
     */
    private fun resolveSlotId(context: Context): String {
        // Checks run in order and the first match wins; if none match, the last id is used.
        if (context.matchesPrimarySlot()) {
            return "890076097"
        }
        if (context.matchesSecondarySlot()) {
            return "890076049"
        }
        if (context.matchesTertiarySlot()) {
            return "890078210"
        }
        return "890075772"
    }

    /**
     * 加载Pangle开屏广告
     */
    private fun loadPangleSplashAd() {
        val pangleAppOpenRequest = PAGAppOpenRequest()
        // Limits the Pangle load to 5000 ms before onError is expected.
        pangleAppOpenRequest.setTimeout(5000)
        val slotId = resolveSlotId(this)
        Log.d(TAG, "slotId:==>${slotId}")
        PAGAppOpenAd.loadAd(slotId, pangleAppOpenRequest, object : PAGAppOpenAdLoadListener {
            override fun onError(code: Int, message: String?) {
                // Any load error skips the ad and continues home.
                navigateToHome()
                Log.d(TAG, "onError: code===>$code  message===>$message")
            }

            override fun onAdLoaded(appOpenAd: PAGAppOpenAd?) {
                // Only dismissal, by skip or auto-close, leads home; showing and clicking only
                // log.
                appOpenAd?.setAdInteractionListener(object : PAGAppOpenAdInteractionListener {
                    override fun onAdDismissed() {
                        // 广告开屏广告点击跳过或者自动关闭之后的回调
                        navigateToHome()
                        Log.d(TAG, "onAdDismissed: ")
                    }

                    override fun onAdShowed() {
                        //广告展示回调
                        Log.d(TAG, "onAdShowed: ")
                    }

                    override fun onAdClicked() {
                        //广告点击后的回调
                        Log.d(TAG, "onAdClicked: ")
                    }
                })
                appOpenAd?.show(this@SplashDoorActivity)
            }
        })

    }

}
