package com.quamedex.moduleweb

import android.net.Uri
import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.AppComponent
import com.quamedex.modulecommonex.web.WebViewJsBridge
import com.quamedex.modulelogin.LoginTestBase
import com.quamedex.moduleweb.ui.WebViewUrlActivity
import h0.a_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class WebPageTest : LoginTestBase() {
    @Test
    fun theWebPageLoadsWithTheTokenAndItsJsBridgeHandsTheToken() {
        userCache.put("user_token", Store.SEED_TOKEN)
        a_2.d().b("/web/system_web").withString("title", "Help").withString("url", server.baseUrl + "help?x=1").navigation()
        val page = Robolectric.buildActivity(WebViewUrlActivity::class.java, nextStarted()).setup().get()

        val webView = page.binding.systemWebview
        val loaded = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(Store.SEED_TOKEN, loaded.getQueryParameter("token"))
        assertEquals("4000", loaded.getQueryParameter("from_type"))
        assertEquals(AppComponent.getDeviceInfo().getDeviceId(), loaded.getQueryParameter("l"))
        val bridge = shadowOf(webView).getJavascriptInterface("android") as WebViewJsBridge
        assertEquals(Store.SEED_TOKEN, bridge.getUserToken())
    }
}
