package com.quamedex.moduleorder

import android.app.AlertDialog
import android.content.Intent
import com.garronia.box.GamePackageResolver
import com.quamedex.autologin.qrscan.floatx.data.QRScanType
import com.quamedex.autologin.qrscan.ui.ScanQRActivity
import com.quamedex.cloudgame.CloudGameActivity
import com.quamedex.components.ui.dialog.DialogBasicStyle
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.moduleorder.ui.detail.OrderDetailActivity
import com.quamedex.moduleorder.ui.detail.OrderSuccessActivity
import com.quamedex.moduleorder.ui.detail.RentPlaceOrderActivity
import com.quamedex.moduleorder.ui.dialog.ClearTextPasswordTutorialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.server.Order
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OrderSuccessTest : OrderTestBase() {
    @Test
    fun afterAnOrderTheSuccessPageShowsTheServersTimesPricesAndAccount() {
        if (user.usableMoney < 50) store.credit(user, 50.0, 3, "top-up", null)
        // A game whose account is logged in with its password (login type 2): the page shows it. Its
        // price takes the user's ฿1 coupon, whose label shows an arrow once it has arrived.
        val seat = store.seats.values.first { it.accountSeatStatus == 0 && it.depositMoney == 0.0 && it.game.loginType == 2 && it.rentMoney * it.rentTimeMin >= 5.0 }
        val page = Robolectric.buildActivity(RentPlaceOrderActivity::class.java, Intent().putExtra("hid", seat.accountSeatId)).setup().get()
        val submit = page.findViewById<android.view.View>(R.id.tvSubmit)
        waitUntil { submit.isEnabled && page.findViewById<android.widget.TextView>(R.id.tv_discount).compoundDrawables[2] != null }
        submit.performClick()

        lateinit var next: Intent
        waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == OrderSuccessActivity::class.java.name }?.also { next = it } != null }
        val order = store.orders.last { it.user == user && it.seat == seat }
        assertEquals(order.orderId, next.getStringExtra("orderId"))

        val success = Robolectric.buildActivity(OrderSuccessActivity::class.java, next).setup().get()
        waitUntil { success.binding.tvRentHours.text.isNotEmpty() }
        val b = success.binding
        assertEquals(order.hours.toString(), b.tvRentHours.text.toString())
        assertEquals(SimpleDateFormat("HH:mm").format(Date(order.beginTime)), b.tvStartTime.text.toString())
        assertEquals(SimpleDateFormat("HH:mm").format(Date(order.endTime)), b.tvEndTime.text.toString())
        assertTrue(b.tvTotalPay.text.toString().endsWith(PriceFormatUtils.formatPrice(order.paidMoney, ".")))
        // A user without VIP: the coupon is taken off once, as the coupon, and no member discount.
        assertEquals(1.0, order.couponMoney, 1e-9)
        assertTrue(b.tvCouponMoney.text.toString().endsWith(PriceFormatUtils.formatPrice(order.couponMoney, ".")))
        assertTrue(b.tvMemberDiscount.text.toString().endsWith(PriceFormatUtils.formatPrice(0.0, ".")))
        assertTrue(b.tvOrderNumber.text.toString().contains(order.orderId))
        assertEquals(seat.account, b.tvAccount.text.toString())
        assertEquals(seat.password, b.tvPassword.text.toString())
        assertTrue(listOf(b.tvAccount, b.tvTotalPay, b.tvStartTime).all { shownWithArea(it) })
    }

    /** The order's detail page, once it shows the order and its game's package is known, with "Start game" tapped. */
    private fun startFromDetail(order: Order): OrderDetailActivity {
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", order.orderId)).setup().get()
        waitUntil { detail.binding.tvOrderId.text.isNotEmpty() && GamePackageResolver.packageNameOf(app, order.seat.game.gameId) != null }
        detail.binding.btnOrderStartgame.performClick()
        return detail
    }

    @Test
    fun theQrLoginStartedFromTheDetailPageListensToTheGamesPackage() {
        ShadowSettings.setCanDrawOverlays(true)
        val order = serverOrder(4)
        startFromDetail(order)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ScanQRActivity::class.java.name, next.component?.className)
        val type = next.getSerializableExtra("KEY_AUTO_LOGIN") as QRScanType
        assertEquals(order.seat.game.gamePackage, type.listenPkg)
        assertEquals(order.orderId, type.orderId)
    }

    @Test
    fun aSandboxStartFromTheDetailPageShowsTheClearTextTutorial() {
        val order = serverOrder(1)
        val detail = startFromDetail(order)
        waitUntil { detail.supportFragmentManager.fragments.any { it is ClearTextPasswordTutorialDialog } }
        val tutorial = detail.supportFragmentManager.fragments.filterIsInstance<ClearTextPasswordTutorialDialog>().single()
        assertEquals(order.seat.account, tutorial.binding.tvAccount.text.toString())
        assertEquals(order.seat.password, tutorial.binding.tvPassword.text.toString())
    }

    @Test
    fun cloudOrdersStartedFromTheDetailPageOpenTheCloudGameAfterTheWifiNotice() {
        for (loginType in listOf(3, 31, 32)) {
            val order = serverOrder(loginType)
            val detail = startFromDetail(order)
            waitUntil { detail.supportFragmentManager.fragments.any { it is DialogBasicStyle } }
            val notice = detail.supportFragmentManager.fragments.filterIsInstance<DialogBasicStyle>().single()
            (notice.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            lateinit var next: Intent
            waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            assertEquals(CloudGameActivity::class.java.name, next.component?.className)
            assertEquals(order.orderId, next.getStringExtra("orderId"))
        }
    }

    @Test
    fun cancellingTheWifiNoticeOfACloudOrderOpensNoCloudGame() {
        val detail = startFromDetail(serverOrder(3))
        waitUntil { detail.supportFragmentManager.fragments.any { it is DialogBasicStyle } }
        val notice = detail.supportFragmentManager.fragments.filterIsInstance<DialogBasicStyle>().single()
        (notice.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Long enough for the router to open the cloud game, were it asked to.
        idleFor(2_000)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aWifiNoticeShowingWhenThePageIsReCreatedClosesInsteadOfComingBackEmpty() {
        val detail = startFromDetail(serverOrder(3))
        waitUntil { detail.supportFragmentManager.fragments.any { it is DialogBasicStyle } }
        detail.recreate()
        idleFor(1_000)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun theRentProcessLinkOfAnOrderThatFailedToLoadDoesNothing() {
        // The server has no such order: the page's load fails with its message.
        val success = Robolectric.buildActivity(OrderSuccessActivity::class.java,
            Intent().putExtra("orderId", "404").putExtra("goodsId", "")).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Order not found" }
        success.binding.tvLookRentProcess.performClick()
        assertTrue(success.supportFragmentManager.fragments.none { it is ClearTextPasswordTutorialDialog })
    }
}
