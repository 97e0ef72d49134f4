package com.quamedex.libcommon.net

import android.app.Application
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestParamsTest {
    @Test
    fun mapsHoldingListsBecomeJsonArraysAndNullsAreLeftOut() {
        val body = RequestParams.create(
            mapOf(
                "pageNum" to 2,
                "rentMoneyList" to listOf(mapOf("rentMoneyBegin" to 0, "rentMoneyEnd" to 50), mapOf("rentMoneyBegin" to 500)),
                "keyword" to null,
            )
        )
        val json = JSONObject(Buffer().also { body.writeTo(it) }.readUtf8())
        assertEquals("application/json; charset=utf-8", body.contentType().toString())
        assertEquals(2, json.getInt("pageNum"))
        val ranges = json.getJSONArray("rentMoneyList")
        assertEquals(50, ranges.getJSONObject(0).getInt("rentMoneyEnd"))
        assertEquals(500, ranges.getJSONObject(1).getInt("rentMoneyBegin"))
        assertFalse(json.has("keyword"))
        assertTrue(JSONObject(RequestParams.build().toString()).length() == 0)
    }
}
