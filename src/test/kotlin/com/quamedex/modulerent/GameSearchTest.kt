package com.quamedex.modulerent

import android.content.Intent
import android.os.Looper
import android.view.View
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

    @Test
    fun aPriceRangeTappedButNotConfirmedDoesNotFilterTheNextSort() {
        val intent = Intent(app, GameSearchActivity::class.java).putExtra("keywords", "").putExtra("sourceFrom", "")
        val page = Robolectric.buildActivity(GameSearchActivity::class.java, intent).setup().get()
        val list = { page.binding.dataRcy.adapter as RentSearchListAdapter }
        val tap = { v: View -> v.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
        page.binding.etSearch.setText("Layla")
        tap(page.binding.tvSearch)
        waitUntil { list().data.isNotEmpty() }
        val shown = list().data.map { it.accountSeatId }

        // The cheapest range is tapped, then the panel is closed through its tab without confirming.
        tap(page.binding.llPrice)
        val ranges = page.binding.layoutPriceFilter.rvPriceRange
        waitUntil { ranges.findViewHolderForAdapterPosition(0) != null }
        tap(ranges.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(page.binding.llPrice)
        tap(page.binding.llSort)
        tap(page.binding.layoutSortOptions.llSortPriceAsc)
        waitUntil { list().data.map { it.accountSeatId } != shown }
        assertEquals(shown.toSet(), list().data.map { it.accountSeatId }.toSet())
    }
}
