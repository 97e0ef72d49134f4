package com.quamedex.moduleweb

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.net.Uri
import android.os.Environment
import com.quamedex.components.ui.dialog.DialogBasicStyle
import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.AppComponent
import com.quamedex.modulecommonex.web.WebViewJsBridge
import com.quamedex.modulelogin.LoginTestBase
import com.quamedex.modulerent.ui.gamelist.config.NewOrRankListActivity
import com.quamedex.moduleweb.ui.VnPayWebViewUrlActivity
import com.quamedex.moduleweb.ui.WebViewUrlActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class WebPageTest : LoginTestBase() {
    @Test
    fun theWebPageLoadsWithTheTokenAndItsJsBridgeHandsTheToken() {
        userCache.put("user_token", Store.SEED_TOKEN)
        ARouter.getInstance().build("/web/system_web").withString("title", "Help").withString("url", server.baseUrl + "help?x=1").navigation()
        val page = Robolectric.buildActivity(WebViewUrlActivity::class.java, nextStarted()).setup().get()

        val webView = page.binding.systemWebview
        val loaded = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(Store.SEED_TOKEN, loaded.getQueryParameter("token"))
        assertEquals("4000", loaded.getQueryParameter("from_type"))
        assertEquals(AppComponent.getDeviceInfo().getDeviceId(), loaded.getQueryParameter("l"))
        val bridge = shadowOf(webView).getJavascriptInterface("android") as WebViewJsBridge
        assertEquals(Store.SEED_TOKEN, bridge.getUserToken())
    }

    @Test
    fun aLinkOpensOnlyTheAppsOwnPagesAndHandsTheTokenToNoOtherSite() {
        userCache.put("user_token", Store.SEED_TOKEN)
        val loaded = { route: String, url: String ->
            ARouter.getInstance().build(Uri.parse("applink://en.applink.example$route?url=" + Uri.encode(url))).navigation()
            val next = nextStarted()
            val web = if (route == "/web/system_web") Robolectric.buildActivity(WebViewUrlActivity::class.java, next).setup().get().binding.systemWebview
            else Robolectric.buildActivity(VnPayWebViewUrlActivity::class.java, next).setup().get().binding.systemWebview
            Uri.parse(shadowOf(web).lastLoadedUrl)
        }
        for (route in listOf("/web/system_web", "/web/system_web2")) {
            val own = loaded(route, server.baseUrl + "help")
            assertEquals(Uri.parse(server.baseUrl).host, own.host)
            assertEquals(Store.SEED_TOKEN, own.getQueryParameter("token"))
            assertEquals(null, loaded(route, "https://other.example/page").host)
        }
    }

    @Test
    fun aTopicLinkFromThePageShowsTheGamesNameDecoded() {
        ARouter.getInstance().build("/web/system_web").withString("title", "Help").withString("url", server.baseUrl + "help").navigation()
        val page = Robolectric.buildActivity(WebViewUrlActivity::class.java, nextStarted()).setup().get()
        val bridge = shadowOf(page.binding.systemWebview).getJavascriptInterface("android") as WebViewJsBridge
        bridge.gotoNativeActivity("appscheme://en.portal.example/rent/game_topic_list?topicType=0&type=0&gameId=101" +
            "&gameName=Mobile%20Legends&gameAttributeDataId=10111&configType=-1")
        val topic = Robolectric.buildActivity(NewOrRankListActivity::class.java, nextStarted()).setup().get()
        assertEquals("Mobile Legends", topic.binding.titleBar.titleView.text.toString())
    }

    @Test
    fun anApkLinkOnTheVnPayPageQueuesItsDownload() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ARouter.getInstance().build("/web/system_web2").withString("title", "Pay").withString("url", server.baseUrl + "help").navigation()
        val page = Robolectric.buildActivity(VnPayWebViewUrlActivity::class.java, nextStarted()).setup().get()
        val apk = server.baseUrl + "files/game.apk"
        shadowOf(page.binding.systemWebview).downloadListener
            .onDownloadStart(apk, "", "attachment; filename=\"game.apk\"", "application/vnd.android.package-archive", 1024)

        // On mobile data the page asks first; the user goes ahead.
        var ask: DialogBasicStyle? = null
        waitUntil { page.supportFragmentManager.fragments.filterIsInstance<DialogBasicStyle>().firstOrNull()?.also { ask = it }?.dialog != null }
        (ask!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val downloads = shadowOf(page.getSystemService(DownloadManager::class.java))
        waitUntil { downloads.requestCount == 1 }
        assertEquals(apk, shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
