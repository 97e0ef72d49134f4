package com.quamedex.modulerent

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulerent.adapter.NewOrRankListAdapter
import com.quamedex.modulerent.adapter.RentGameAccountStaggerComposingAdapter
import com.quamedex.modulerent.ui.gamelist.config.NewOrRankListActivity
import com.quamedex.modulerent.ui.homepage.HotGameFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rentrouter.RentRouterProvider

@RunWith(RobolectricTestRunner::class)
class TopicListTest : RentTestBase() {

    @Test
    fun anEquipmentTopicOpenedThroughTheRentServiceListsTheSeatsWithThatEquipment() {
        RentRouterProvider.get()!!.openGameDetail(0, 0, 101, "Layla", "Mobile Legends", "10111", -1, "test", 18)
        var started: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(NewOrRankListActivity::class.java.name, started!!.component!!.className)
        val page = Robolectric.buildActivity(NewOrRankListActivity::class.java, started).setup().get()
        val withLayla = store.seats.values.filter { it.accountSeatStatus != -1 && "10111" in it.dataIds }.map { it.accountSeatId }.toSet()
        waitUntil { (page.binding.recyclerView.adapter as? NewOrRankListAdapter)?.data?.isNotEmpty() == true }
        assertEquals(withLayla, (page.binding.recyclerView.adapter as NewOrRankListAdapter).data.map { it.accountSeatId }.toSet())
    }

    @Test
    fun theHomesHotGameTabShowsThatGamesSeats() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/rent/home_hot_game2").withString("gameId", "202").navigation() as HotGameFragment
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, tab).commitNow()
        val seats = store.seats.values.filter { it.game.gameId == "202" && it.accountSeatStatus != -1 && it.tradeType == 0 }.map { it.accountSeatId }.toSet()
        waitUntil { (tab.binding.recyclerView.adapter as RentGameAccountStaggerComposingAdapter).data.size == seats.size }
        assertEquals(seats, (tab.binding.recyclerView.adapter as RentGameAccountStaggerComposingAdapter).data.map { it.accountSeatId }.toSet())
    }
}
