package com.quamedex.moduleuser

import com.quamedex.libbase.cache.userCache
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import com.quamedex.moduleuser.ui.activity.FacebookShareHelperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import user.UserRouterProvider

@RunWith(RobolectricTestRunner::class)
class UserRouterServiceTest {
    @Test
    fun theServiceSyncsTheUserInfoAndAFacebookShareIsNotDone() {
        UserTestSupport.signIn()
        me.nickName = "Synced player"
        me.usableMoney = 42.0
        val service = UserRouterProvider.getService()!!
        service.clearUserSession()
        // The fields are cached one after another, the name first.
        waitUntil { userCache.string("user_name") == "Synced player" && userCache.double("user_money") == 42.0 }

        service.shareToFacebook("#game", "https://share.example/seat/1", "Come and play")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FacebookShareHelperActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(FacebookShareHelperActivity::class.java, intent).create().get()
        assertTrue(page.isFinishing)
    }
}
