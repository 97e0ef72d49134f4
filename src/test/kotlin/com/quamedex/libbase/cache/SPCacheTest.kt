package com.quamedex.libbase.cache

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SPCacheTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun startApp() = MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv") {}

    @Test
    fun valuesPutAreReadBackAndSurviveAReopen() {
        startApp()
        appCache.put("select_countryId", 66).put("is_country_selected", true)
        userCache.put("user_token", "t-1").put("user_money", 12.5)
        assertEquals(66, getAppCache().int("select_countryId", 0))
        assertEquals("t-1", userCache.string("user_token"))

        startApp()
        assertEquals(66, appCache.int_("select_countryId", 1))
        assertTrue(appCache.boolean("is_country_selected"))
        assertEquals("t-1", getUserCache().string("user_token"))
        assertEquals(12.5, userCache.double("user_money"), 0.0)
        assertFalse(appCache.contains("user_token"))

        userCache.delete("user_token")
        startApp()
        assertEquals("", userCache.string("user_token"))
        assertEquals(1, userCache.get(key = "recharge_1", 1))
    }
}
