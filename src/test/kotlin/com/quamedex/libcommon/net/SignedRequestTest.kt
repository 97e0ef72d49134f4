package com.quamedex.libcommon.net

import android.content.Context
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.InternationalApplication
import com.quamedex.libcommon.manager.ServiceInitManager
import com.quamedex.libcommon.utils.RC4Utils
import functionview.BaseCustomFunctionView
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Calls a service built by the app's factory (AppComponent's client) against a local server. */
@RunWith(RobolectricTestRunner::class)
class SignedRequestTest {
    private val server = MockWebServer()

    @Before
    fun start() {
        userCache.put("user_token", "t-9")
        ServiceInitManager.init(RuntimeEnvironment.getApplication())
        server.start()
        System.setProperty(Api.BASE_URL_PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private fun service() = ApiServiceFactory.create(TokenApiService::class.java)

    @Test
    fun ugEncodeDecodesToTheSignedParameters() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"errcode":0,"message":"ok","data":{"payViaCode":9006}}"""))
        val response = service().getPayMethod(RequestParams.create(mapOf("versionType" to "4000")))
        assertTrue(response.isSuccessful)
        assertEquals(9006, response.data.payViaCode)

        val request = server.takeRequest()
        assertEquals("""{"versionType":"4000"}""", request.body.readUtf8())
        val ugEncode = request.requestUrl!!.queryParameter("ug_encode")!!
        assertEquals(ugEncode.uppercase(), ugEncode)
        val form = URLDecoder.decode(RC4Utils.decry_RC4_string(ugEncode, "RC4_KEY_PLACEHOLDER"), "UTF-8")
        val params = form.split("&").associate { pair ->
            pair.substringBefore("=") to URLDecoder.decode(pair.substringAfter("="), "UTF-8")
        }
        assertEquals("413", params["app_version_code"])
        assertEquals("t-9", params["token"])
        assertEquals(AppComponent.deviceInfo.deviceInstanceId, params["android_app_id"])
        assertEquals(36, params["android_app_id"]!!.length)
        assertEquals(9, params["signature_nonce"]!!.length)
        assertTrue(params["timestamp"]!!.toLong() > 1_600_000_000L)
        assertEquals(s6.b_2.d(params - "signature"), params["signature"])
        assertFalse(s6.b_2.d(params - "signature" + ("timestamp" to "1")) == params["signature"])
        assertEquals("androidApp", request.getHeader("i-reqEndPoint"))
        assertEquals("t-9", request.getHeader("token"))
    }

    @Test
    fun tokenExpiryCodesPostTheExpiredEvent() = runBlocking {
        val posted = mutableListOf<Any>()
        LiveEventBus.get<Any>("token_expired_event").observeForever { posted.add(it) }
        for (code in listOf(1000, 1002, 1004, 0, 130014)) {
            server.enqueue(MockResponse().setBody("""{"errcode":$code,"message":"m"}"""))
            service().getAppConfig(RequestParams.create())
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("after errcode $code", if (code in listOf(1000, 1002, 1004)) 1 else 0, posted.size)
            posted.clear()
        }
    }
}
