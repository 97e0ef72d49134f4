package com.quamedex.modulerent

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.quamedex.libcommon.widget.pull
import com.quamedex.modulerent.adapter.RentGameAccountStaggerComposingAdapter
import com.quamedex.modulerent.ui.gamelist.GameListActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Seat

@RunWith(RobolectricTestRunner::class)
class GameListTest : RentTestBase() {

    @Test
    fun theShelfShowsTheGamesSeatsSortsThemByPriceAndEndsPaging() {
        val intent = Intent(app, GameListActivity::class.java).putExtra("gameId", "101").putExtra("gameName", "Mobile Legends")
        val page = Robolectric.buildActivity(GameListActivity::class.java, intent).setup().get()
        val list = { page.binding.recyclerView.adapter as? RentGameAccountStaggerComposingAdapter }
        val seats = store.seats.values.filter { it.game.gameId == "101" && it.accountSeatStatus != -1 }
        waitUntil { list()?.data?.size == seats.size }
        assertEquals(seats.map { it.accountSeatId }.toSet(), list()!!.data.map { it.accountSeatId }.toSet())

        page.binding.sortPanel.priceAscLayout.performClick()
        val cheapestFirst = seats.sortedBy { it.rentMoney }.map { it.rentMoney }
        waitUntil { list()?.data?.map { it.rentMoney } == cheapestFirst }

        list()!!.loadMoreModule.loadMoreToLoading()
        waitUntil { list()!!.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
    }

    @Test
    fun rentedSeatsStayRentedWhenTheirRowsAreReusedWhileScrolling() {
        // The three-picture seats (the stand-in gives every third seat six pictures), all rented.
        val rented = store.seats.values.filter { it.game.gameId == "101" && it.accountSeatId.toInt() % 3 != 0 }
        withRentedSeats(rented) { page, list ->
            repeat(2) { for (dy in listOf(20_000, -20_000)) { page.binding.recyclerView.scrollBy(0, dy); shadowOf(Looper.getMainLooper()).idle() } }
            val ids = rented.map { it.accountSeatId }
            assertEquals(ids.map { 1 }, list()!!.data.filter { it.accountSeatId in ids }.map { it.accountSeatStatus })
        }
    }

    @Test
    fun aRentedSeatsCountdownGoesOnFromTheTimeLeftWhenItsRowIsBoundAgain() {
        // The first three-picture and the first six-picture seat, each rented for an hour.
        val rented = store.seats.values.filter { it.game.gameId == "101" }.groupBy { it.accountSeatId.toInt() % 3 == 0 }.values.map { it.first() }
        withRentedSeats(rented) { page, list ->
            val looper = shadowOf(Looper.getMainLooper())
            for (seat in rented) {
                val position = list()!!.data.indexOfFirst { it.accountSeatId == seat.accountSeatId }
                page.binding.recyclerView.scrollToPosition(position)
                looper.idle()
                looper.idleFor(Duration.ofSeconds(10))
                list()!!.notifyItemChanged(position)
                looper.idle()
                val row = page.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
                val shown = row.findViewById<TextView>(R.id.rent_countdown_time).text.toString()
                assertTrue(shown, shown <= "00:59:51")
            }
        }
    }

    /** Rents [seats] for an hour, opens game 101's shelf once it lists its eight seats, and frees them after [check]. */
    private fun withRentedSeats(seats: List<Seat>, check: (GameListActivity, () -> RentGameAccountStaggerComposingAdapter?) -> Unit) {
        seats.forEach { it.accountSeatStatus = 1; it.rentedUntil = System.currentTimeMillis() + 3_600_000 }
        try {
            val intent = Intent(app, GameListActivity::class.java).putExtra("gameId", "101")
            val page = Robolectric.buildActivity(GameListActivity::class.java, intent).setup().get()
            val list = { page.binding.recyclerView.adapter as? RentGameAccountStaggerComposingAdapter }
            waitUntil { list()?.data?.size == 8 }
            check(page, list)
        } finally {
            seats.forEach { it.accountSeatStatus = 0; it.rentedUntil = 0 }
        }
    }

    @Test
    fun thePriceFilterOpensAgainAfterConfirm() {
        val intent = Intent(app, GameListActivity::class.java).putExtra("gameId", "101")
        val page = Robolectric.buildActivity(GameListActivity::class.java, intent).setup().get()
        val panel = page.binding.pricePanel.container
        val tap = { v: View -> v.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
        tap(page.binding.priceFilterLayout)
        assertEquals(View.VISIBLE, panel.visibility)
        tap(page.binding.pricePanel.confirmBtn)
        assertEquals(View.GONE, panel.visibility)
        tap(page.binding.priceFilterLayout)
        assertEquals(View.VISIBLE, panel.visibility)
    }

    @Test
    fun pullingDownAtTheTopReloadsTheShelf() {
        val intent = Intent(app, GameListActivity::class.java).putExtra("gameId", "101")
        val page = Robolectric.buildActivity(GameListActivity::class.java, intent).setup().get()
        val list = { page.binding.recyclerView.adapter as? RentGameAccountStaggerComposingAdapter }
        val seats = store.seats.values.filter { it.game.gameId == "101" && it.accountSeatStatus != -1 }
        waitUntil { list()?.data?.size == seats.size }
        val removed = seats.first()
        try {
            removed.accountSeatStatus = -1
            pull(page.binding.refreshLayout, 800f)
            waitUntil { list()?.data?.size == seats.size - 1 }
        } finally {
            removed.accountSeatStatus = 0
        }
    }
}
