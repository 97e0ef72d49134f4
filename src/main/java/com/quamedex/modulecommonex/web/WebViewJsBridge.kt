/*
 * Gives JavaScript in a WebView page native actions through @JavascriptInterface methods:
 * navigation, login, recharge callbacks, sharing, user and device values, and one audio player.
 * WebView calls these methods on a background thread, so work on activities, views or the player
 * is posted to the main thread, while reads and event-bus posts run in place. The audio methods
 * share a lazy ExoPlayer, loaded by setPlaySource and ended by releaseAudio. onNativeBack and
 * offNativeBack keep back-handling state whose callback name callMethodName can run in the page.
 */
package com.quamedex.modulecommonex.web

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.fragment.app.FragmentManager
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.dimensionPixelSize
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.utils.AppInfoUtils
import com.quamedex.libcommon.utils.ClipboardUtils
import com.quamedex.libcommon.utils.IntentUtils
import com.quamedex.libcommon.utils.MainLooper
import com.quamedex.modulecommonex.R
import com.jeremyliao.liveeventbus.LiveEventBus

import app.route.PageJumper
import app.route.UrlRouter

import callback.WebViewCallback

import event.WebMessageEvent
import login.LoginRouterProvider
import user.UserRouterProvider

import org.json.JSONObject

class WebViewJsBridge(webView: WebView, activity : Activity,
                      fragmentManager: FragmentManager ,
                      webViewCallback: WebViewCallback
) {
    val activity : Activity
    val webViewCallback : WebViewCallback
    val webView : WebView
    var mControlBackSwitch : Boolean = false//开关控制是否自行处理返回事件
    var mCallbackName : String = ""
    val fragmentManager : FragmentManager
    init {
        this.webView = webView
        this.activity = activity
        this.webViewCallback = webViewCallback
        this.fragmentManager = fragmentManager
    }

    private val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()
    /**
     * Every audio method first touches this inside runOnUiThread, so the player is built and
     * always used on the main thread, as ExoPlayer needs a single application thread; it also
     * pauses when output becomes noisy, such as unplugged headphones.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(activity).build().also {
            it.setAudioAttributes(audioAttributes,true)
            it.setHandleAudioBecomingNoisy(true)
        }
    }
    @JavascriptInterface
    public fun updateTitle(titleName : String?){
       // Changes no view here; the title goes out as an "updateTitle" WebMessageEvent for
       // observers of "web_messageEvent".
       LiveEventBus.get<WebMessageEvent>("web_messageEvent").post(WebMessageEvent("updateTitle",titleName))
    }
    /**
     * 上报充值结果
     */
    @JavascriptInterface
    public fun notifyRechargeState(state: String?) {
        // Null becomes an empty string, so observers always get a value.
        LiveEventBus.get<String>("web_notify_recharge_event").post(state ?: "")
        // Posted to the main thread and applied to whichever activity is current then, not the
        // activity field; RESULT_OK reaches a caller that started it for a result.
        MainLooper.getInstance().post {
            // 充值H5webview关闭
            DFContextPotion.currentActivity()?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
    @JavascriptInterface
    public fun getStatusBarHeight():Int{
        return statusBarHeight();
    }

    @JavascriptInterface
    public fun getTitleBarHeight() : Int{
        return dimensionPixelSize(DFContextPotion.getCurrentApplication() , R.dimen.toolbar_height)
    }

    /**
     * 根据路由地址打开原生Activity页面
     */
    @JavascriptInterface
    public fun openNativeActivity(json: String) {
        // Runs on the bridge thread, unlike gotoNativeActivity, which posts to the main thread.
        PageJumper.jump(json,fragmentManager)
    }

    @JavascriptInterface
    public fun openLoginPage(type: String?) {
        // A null type gives 0 and "2" gives 2; when no login service is found nothing opens.
        LoginRouterProvider.getService()?.openPhoneLoginActivity(
            JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
            "H5",
            type?.toInt() ?: 0
        )
    }

    @JavascriptInterface
    public fun showRechargeDialog(orderAmount: Double){
        // Same callback as showRechargeActivity, but with an empty recharge ID, fixed source "2"
        // and false as the last argument.
        webViewCallback.invoke(orderAmount,"","","2",false)
    }

    /**
     * 带着订单金额和充值ID跳转到充值页
     */
    @JavascriptInterface
    public fun showRechargeActivity(orderAmount: Double, rechargeId: String, rechargeFrom: String){
        webViewCallback.invoke(orderAmount,"", rechargeId ,rechargeFrom,true)
    }


    @JavascriptInterface
    public fun getUserToken() :String {
        return userCache.string("user_token")
    }

    /**
     *返回 版本号
     */
    @JavascriptInterface
    public fun getVersionCode() :Int {
        return 413
    }
    /**
     *返回系统版本
     */
    @JavascriptInterface
    fun getSystemVersion(): String {
        return AppInfoUtils.getSystemVersion().toString()
    }

    /**
     * 打开主播店铺页面
     * @param kolInfoId 主播Id
     */
    @JavascriptInterface
    fun goToShop(kolInfoId: String) {
         ARouter.getInstance().build("/user/mine_shop_game_path").withString("kolInfoId",kolInfoId).navigation()
    }

    /**
     * 根据路由地址打开原生Activity页面
     */
    @JavascriptInterface
    public fun gotoNativeActivity(url: String?) {
        // A null url is replaced via orDefault before UrlRouter picks web or native.
        MainLooper.getInstance().post {
            UrlRouter.goToWebOrNative(url.orDefault(), "")
        }
    }

    /**
     * 利用系统分享进行分享
     */
    @JavascriptInterface
    public fun shareFacebookLink(title: String?, linkUrl: String?, quote: String?) {
        MainLooper.getInstance().post {
            UserRouterProvider.getService()?.shareToFacebook(title, linkUrl, quote)
        }
    }

    @JavascriptInterface
    public fun getDeviceId() :String {
        return AppComponent.getDeviceInfo().getDeviceId()
    }

    /**
     * 主动控制关闭当前activity
     */
    @JavascriptInterface
    public fun finishActivity() {
        MainLooper.getInstance().post {
            // Uses onBackPressed rather than finish, so the current activity's own back handling
            // decides what closes; goBack does the same.
            DFContextPotion.currentActivity()?.onBackPressed()
        }
    }

    @JavascriptInterface
    public fun getInviteUID() :String {
        return AppComponent.getAppKey()
    }


    @JavascriptInterface
    public fun resumeAudio(){
        // Acts only when not playing; past position 0 it seeks to that same position, then plays.
        activity.runOnUiThread(Runnable { //注意需要在UI线程上执行
            if (!player.isPlaying){
                if (player.currentPosition>0){
                    player.seekTo(player.currentPosition)
                }
                player.play()}
        })
    }

    @JavascriptInterface
    public fun pauseAudio(){
        activity.runOnUiThread(Runnable { //注意需要在UI线程上执行
            if (player.isPlaying){
                player.pause()}
        })
    }

    @JavascriptInterface
    public fun playAudio(){
        activity.runOnUiThread(Runnable { //注意需要在UI线程上执行
            // No state check; a later setPlaySource sets playWhenReady back to false.
            player.play()
        })
    }

    @JavascriptInterface
    public fun stopAudio(){
        activity.runOnUiThread(Runnable { //注意需要在UI线程上执行
            // Pauses rather than stops, so media and position stay for playAudio or resumeAudio.
            player.pause()
        })
    }

    /**
     * Not exposed to JavaScript; the lazy property is not reset, so later audio calls reach this
     * released player.
     */
    public fun releaseAudio(){
        activity.runOnUiThread(Runnable { //注意需要在UI线程上执行
            player.stop()
            player.release()
        })
    }

    @JavascriptInterface
    public fun setPlaySource(url: String){
        activity.runOnUiThread(Runnable { //注意需要在UI线程上执行
            // Prepares with playWhenReady false, so the new media buffers but waits for playAudio
            // or resumeAudio; an IllegalArgumentException is only printed.
            try {
                player.setPlayWhenReady(false)
                player.stop()
                val mediaItem: MediaItem = MediaItem.fromUri(url)
                player.setMediaItem(mediaItem)
                player.prepare()
                player.setPlayWhenReady(false)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        })
    }

    @JavascriptInterface
    public fun onNativeBack(callbackName: String){
        // A later call replaces the name; offNativeBack clears only the switch and keeps the name.
        this.mCallbackName = callbackName
        mControlBackSwitch = true
    }

    @JavascriptInterface
    public fun offNativeBack(){
        mControlBackSwitch = false
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public fun goBack(){
        finishActivity()
    }

    /**
     * 分享内容
     */
    @JavascriptInterface
    public fun openShareLink(link: String){
        // The same formatted text is copied to the clipboard and handed to the share call, all on
        // the bridge thread.
        val text = activity.getString(R.string.invite_friends_diamond_tips, link)
        ClipboardUtils.copyText(activity, text)
        IntentUtils.shareText(activity, text, "Share Link")

    }

    @JavascriptInterface
    public fun getRechargeResult(rechargeAmount: Double, rechargeId: String) :String{
        val json = JSONObject()
        // Maps the cached status for the recharge ID onto a status and message; 2 gives
        // {"status":"2","message":"recharge_timeout"}, and a value outside 0 to 3 matches no
        // branch, returning "{}".
        when (userCache.get(key = rechargeId, 1) as Int) {
            0 -> {
                json.put("status", "0")
                json.put("message", "recharge_success")
            }
            1 -> {
                json.put("status", "1")
                json.put("message", "recharge_pending")
            }
            2 -> {
                json.put("status", "2")
                json.put("message", "recharge_timeout")
            }
            3 -> {
                json.put("status", "3")
                json.put("message", "recharge_unknow_error")
            }
        }
        return json.toString()
    }

    /**
     * "onBack" becomes "javascript:onBack()", run without arguments on the main thread, as
     * evaluateJavascript requires, against the webView argument rather than the field; the result
     * is ignored.
     */
    public fun callMethodName(webView: WebView, methodName:String) {
        var methodName = methodName
        methodName = "javascript:$methodName()"
        activity?.runOnUiThread(Runnable { //注意需要在UI线程上执行
            webView.evaluateJavascript(methodName) {}
        })
    }
}
