package com.quamedex.modulerent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.cache.userCache
import com.quamedex.modulerent.databinding.RentFragmentPersonFavouriteBinding
import com.quamedex.modulerent.ui.favourite.PersonFavouriteAdapter
import com.quamedex.libbase.base.QuameDexAppFragment
import org.junit.Assert.assertEquals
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
}
