package com.quamedex.modulerent

import android.content.Intent
import com.quamedex.modulerent.ui.gamevideo.GameVideoAdapter
import com.quamedex.modulerent.ui.gamevideo.GameVideoListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameVideoListTest : RentTestBase() {

    @Test
    fun theVideoStreamShowsTheServersSeatsStartingWithTheOpenedOne() {
        val from = store.seats.getValue("10003")
        val intent = Intent(app, GameVideoListActivity::class.java)
            .putExtra("accountSeatId", from.accountSeatId).putExtra("gameId", from.game.gameId)
        val page = Robolectric.buildActivity(GameVideoListActivity::class.java, intent).setup().get()
        val list = { page.binding.rvVideoList.adapter as GameVideoAdapter }
        waitUntil { list().data.isNotEmpty() }

        val live = store.seats.values.filter { it.accountSeatStatus != -1 }
        assertEquals(minOf(10, live.size), list().data.size)
        assertEquals(from.accountSeatId, list().data[0].accountSeatId)
        assertEquals(from.accountTitle, list().data[0].accountTitle)
        assertTrue(list().data.all { r -> live.any { it.accountSeatId == r.accountSeatId } })
    }
}
