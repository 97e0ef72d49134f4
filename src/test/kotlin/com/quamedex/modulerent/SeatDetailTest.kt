package com.quamedex.modulerent

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.modulerent.adapter.CommentsAdapter
import com.quamedex.modulerent.adapter.CouponTagAdapter
import com.quamedex.modulerent.adapter.GameVideoBannerAdapter
import com.quamedex.modulerent.ui.rent.GameVideoRentDetailActivity
import com.quamedex.modulerent.ui.rent.VideoFullActivity
import com.quamedex.entity.VideoUrls
import com.youth.banner.adapter.BannerAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class SeatDetailTest : RentTestBase() {
    private val seat get() = store.seats.getValue("10001")

    private fun open(): GameVideoRentDetailActivity {
        val intent = Intent(app, GameVideoRentDetailActivity::class.java).putExtra("id", seat.accountSeatId)
        val page = Robolectric.buildActivity(GameVideoRentDetailActivity::class.java, intent).setup().get()
        waitUntil { page.goodsDetail != null && texts(page.binding.root).any { it.startsWith("Rating") } }
        return page
    }

    private fun views(v: View): List<View> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun texts(v: View): List<String> = views(v).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun signIn() = store.logins["seed"]!!.also { userCache.put("user_token", Store.SEED_TOKEN).put("user_id", it.userId) }

    private fun routeOf(path: String) = ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination.name

    private fun nextStarted(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun passClickWindow() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun theDetailShowsTheServersSeatAndCollectTogglesOnTheServer() {
        val user = signIn()
        val page = open()
        val shown = texts(page.binding.root)
        assertTrue(seat.accountTitle in shown)
        assertTrue(seat.accountMemo in shown)
        val comments = store.comments.count { it.seat == seat }
        assertTrue(shown.any { it.endsWith("($comments comments)") })
        // The coupon row: each of the server's coupons for the seat with its spend and discount.
        waitUntil { (page.binding.couponRecycler.adapter as CouponTagAdapter).data.isNotEmpty() }
        val money = PriceFormatUtils.getCurrencySymbol()
        assertEquals(listOf("Min. spend ${money}5, ${money}1 off", "Min. spend ${money}20, ${money}3 off", "Min. spend ${money}30, ${money}5 off"),
            (page.binding.couponRecycler.adapter as CouponTagAdapter).data)

        page.binding.collectContainer.performClick()
        waitUntil { seat.accountSeatId in user.collections && page.binding.collectText.text == app.getString(R.string.str_favourite_complete) }
        passClickWindow()
        page.binding.collectContainer.performClick()
        waitUntil { seat.accountSeatId !in user.collections }
    }

    @Test
    fun theRatingOpensTheCommentsDialogWithTheSeatsComments() {
        val page = open()
        views(page.binding.root).first { (it as? TextView)?.text?.startsWith("Rating") == true }.performClick()
        val list = { page.commentsDialog?.view?.findViewById<RecyclerView>(R.id.commentsRv)?.adapter as? CommentsAdapter }
        val comments = store.comments.filter { it.seat == seat }.sortedByDescending { it.submitTime }.map { it.content }
        waitUntil { list()?.data?.map { it.content } == comments }
    }

    @Test
    fun theBannerAutoScrollsForAMinuteWithoutACrash() {
        val page = open()
        val seen = (1..60).map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            page.binding.banner.currentItem
        }
        // It went round: from the last of the seat's pictures past the end and back to the first.
        assertTrue(seen.zipWithNext().any { (a, b) -> b < a })
    }

    @Test
    fun eachBannerPictureOpensFullScreenOnThatPictureWithItsNumber() {
        val page = open()
        val pictures = page.binding.banner.adapter as GameVideoBannerAdapter
        // The looping banner's pages: item 0 stands for the last picture, item N for picture N-1.
        val pager = page.binding.banner.viewPager2.getChildAt(0) as RecyclerView
        for (index in 1 until pictures.realCount) {
            page.binding.banner.setCurrentItem(index + 1, false)
            shadowOf(Looper.getMainLooper()).idle()
            (pager.findViewHolderForAdapterPosition(index + 1) as GameVideoBannerAdapter.VideoBannerViewHolder).bannerImage.performClick()
            val full = Robolectric.buildActivity(VideoFullActivity::class.java, nextStarted()).setup().get()
            @Suppress("UNCHECKED_CAST")
            val shown = (full.binding.banner.adapter as BannerAdapter<VideoUrls, *>).getRealData(full.binding.banner.currentItem)
            assertEquals(pictures.getData(index).imgUrl, shown.imgUrl)
            assertEquals("${index + 1}/${pictures.realCount}", full.binding.tvIndicator.text.toString())
            passClickWindow()
        }
    }

    @Test
    fun rentGoesToLoginWhenSignedOutAndToThePlaceOrderPageWhenSignedIn() {
        val page = open()
        page.binding.rentLayout.performClick()
        assertEquals(routeOf("/login/fb_login"), nextStarted().component!!.className)

        signIn()
        passClickWindow()
        page.binding.rentLayout.performClick()
        val order = nextStarted()
        assertEquals(routeOf("/order/rent_place_order"), order.component!!.className)
        assertEquals(seat.accountSeatId, order.getStringExtra("hid"))
    }
}
