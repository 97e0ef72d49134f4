package com.quamedex.modulerent

import android.content.Intent
import android.os.Looper
import java.time.Duration
import com.quamedex.libcommon.utils.SearchHistoryStore
import com.quamedex.modulerent.adapter.RentSearchListAdapter
import com.quamedex.modulerent.ui.search.GameSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameSearchTest : RentTestBase() {

    @Test
    fun aSearchIsSavedAndShowsTheMatchesAndAWordWithoutMatchesShowsRecommendations() {
        val intent = Intent(app, GameSearchActivity::class.java).putExtra("keywords", "").putExtra("sourceFrom", "")
        val page = Robolectric.buildActivity(GameSearchActivity::class.java, intent).setup().get()
        val list = { page.binding.dataRcy.adapter as RentSearchListAdapter }

        page.binding.etSearch.setText("Layla")
        page.binding.tvSearch.performClick()
        val matches = store.seats.values.filter { it.accountSeatStatus != -1 && it.accountTitle.contains("Layla") }
        waitUntil { list().data.isNotEmpty() }
        assertEquals("Layla", SearchHistoryStore.read("app_search_goods_history").first())
        assertTrue(list().data.all { it.accountTitle!!.contains("Layla") || it.gameId == "101" })
        assertTrue(list().data.map { it.accountSeatId }.containsAll(matches.map { it.accountSeatId }))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding.etSearch.setText("no such account")
        page.binding.tvSearch.performClick()
        waitUntil { list().data.firstOrNull()?.isSearchNoneRecommend() == true }
        assertTrue(list().data.size > 1)
        assertEquals(listOf("no such account", "Layla"), SearchHistoryStore.read("app_search_goods_history").take(2))
    }
}
