package com.quamedex.modulerent

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.cache.userCache
import com.quamedex.modulerent.databinding.RentFragmentPersonFavouriteBinding
import com.quamedex.modulerent.ui.favourite.PersonFavouriteAdapter
import com.quamedex.modulerent.ui.favourite.PersonFavouriteFragmentProvider
import com.quamedex.modulerent.ui.rent.GameVideoRentDetailActivity
import com.quamedex.libbase.base.QuameDexAppFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class FavouritesTest : RentTestBase() {

    @Test
    fun theFavouritesAndFootprintsTabsShowTheUsersSeatsFromTheServer() {
        val user = store.logins["seed"]!!
        userCache.put("user_token", Store.SEED_TOKEN).put("user_id", user.userId)
        val (liked, seen) = store.seats.keys.take(2)
        user.collections[liked] = store.now()
        user.footprints.clear()
        user.footprints[seen] = store.now()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        for ((status, seat) in listOf("0" to liked, "1" to seen)) {
            @Suppress("UNCHECKED_CAST")
            val page = ARouter.getInstance().build("/rent/person_favourite").withString("favorite_status", status)
                .navigation() as QuameDexAppFragment<*, RentFragmentPersonFavouriteBinding>
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, page as Fragment).commitNow()
            waitUntil { (page.binding.rvDetails.adapter as? PersonFavouriteAdapter)?.data?.isNotEmpty() == true }
            assertEquals(listOf(seat), (page.binding.rvDetails.adapter as PersonFavouriteAdapter).data.map { it.accountSeatId })
        }
    }

    @Test
    fun theHistoryTabListsTheSeatsTheUserViewed() {
        val user = store.logins["seed"]!!
        userCache.put("user_token", Store.SEED_TOKEN).put("user_id", user.userId)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = ARouter.getInstance().build("/user/favourite").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, tabs).commitNow()

        // The user views a seat, then opens the History tab.
        val seat = store.seats.keys.last()
        Robolectric.buildActivity(GameVideoRentDetailActivity::class.java,
            Intent(app, GameVideoRentDetailActivity::class.java).putExtra("id", seat)).setup()
        waitUntil { user.footprints.keys.lastOrNull() == seat }
        texts(tabs.requireView()).first { it.text == app.getString(R.string.str_footprint) }.performClick()
        val history = { tabs.childFragmentManager.fragments.filterIsInstance<PersonFavouriteFragmentProvider>()
            .firstOrNull { it.arguments?.getString("favorite_status") == "1" }?.view?.findViewById<RecyclerView>(R.id.rvDetails)?.adapter as? PersonFavouriteAdapter }
        waitUntil { history()?.data?.map { it.accountSeatId } == user.footprints.keys.reversed() }
        // The seat is a PC game's: its row reads the PC icon (drawn over the "0"), a gap, then its title.
        val rows = history()!!.recyclerView
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val title = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_rent_introduce).text.toString()
        assertTrue(title, title.matches(Regex("0 +" + Regex.escape(store.seats[seat]!!.accountTitle))))
    }

    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
}
