package com.quamedex.modulelogin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.cache.userCache
import com.quamedex.modulelogin.ui.AuthBindPhoneActivity
import com.quamedex.modulelogin.ui.LoginActivity
import com.quamedex.modulelogin.ui.PhoneLoginActivity
import login.LoginRouterProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class LoginTest : LoginTestBase() {
    class GatedPage : Activity()

    /** The SMS code the stand-in server sent (and printed) to [phone], asked for on [page]. */
    private fun smsCode(page: Activity, phone: String): String {
        page.findViewById<EditText>(R.id.et_phone).setText(phone)
        page.findViewById<View>(R.id.tv_get_code).performClick()
        waitUntil { server.store.smsCodes[phone] != null }
        return server.store.smsCodes[phone]!!
    }

    @Test
    fun phoneLoginSavesTheServersTokenThenTheGateLetsTheRouteThroughAndLogoutClearsIt() {
        ARouter.getInstance().addRouteGroup {
            it["/gate/page"] = RouteMeta.build(RouteType.ACTIVITY, GatedPage::class.java, "/gate/page", "gate", null, -1, 2)
        }
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent().putExtra("param_postCardPath", "/gate/page").putExtra("source", "test")).setup().get()
        login.findViewById<View>(R.id.tv_phone_login).performClick()
        val phonePage = Robolectric.buildActivity(PhoneLoginActivity::class.java, nextStarted()).setup().get()

        val code = smsCode(phonePage, "0812345678")
        phonePage.findViewById<EditText>(R.id.et_code).setText(code)
        phonePage.findViewById<View>(R.id.btn_bind).performClick()
        waitUntil { userCache.string("user_token").isNotEmpty() }

        assertEquals("0812345678", server.store.userByToken(userCache.string("user_token"))!!.phone)
        assertEquals(GatedPage::class.java.name, nextStarted().component!!.className)

        LoginRouterProvider.getService()!!.logout()
        assertEquals("", userCache.string("user_token"))
    }

    @Test
    fun googleSignInOnADeviceWithoutGoogleServicesIsCancelledAndTheLoginPageStaysUsable() {
        shadowOf(app).checkActivities(true)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("source", "test")).setup().get()
        login.findViewById<View>(R.id.googleLogin).performClick()
        val signIn = nextStarted()
        val hub = Robolectric.buildActivity(Class.forName(signIn.component!!.className).asSubclass(Activity::class.java), signIn).create().get()
        assertTrue(hub.isFinishing)
        shadowOf(login).receiveResult(signIn, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(hub).resultCode)
        assertNull(ShadowToast.getLatestToast())
        assertFalse(login.isFinishing)
        login.findViewById<View>(R.id.tv_phone_login).performClick()
        assertEquals(PhoneLoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun bindPhoneWithTheSentCodeBindsItToTheSignedInUser() {
        userCache.put("user_token", Store.SEED_TOKEN)
        val page = Robolectric.buildActivity(AuthBindPhoneActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.et_code).setText(smsCode(page, "0899999999"))
        page.findViewById<View>(R.id.btn_bind).performClick()
        waitUntil { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("0899999999", server.store.userByToken(Store.SEED_TOKEN)!!.phone)
    }
}
