package com.quamedex.modulerent

import androidx.fragment.app.FragmentActivity
import com.quamedex.entity.ActivitiesDialogConfigBean
import com.quamedex.modulerent.ui.rent.dialog.ActivitiesDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rentrouter.RentRouterProvider

@RunWith(RobolectricTestRunner::class)
class ActivitiesDialogTest : RentTestBase() {

    @Test
    fun thePromoDialogOpensThroughTheRentServiceHandsItsActionBackAndCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bean = ActivitiesDialogConfigBean(popupId = "p1", popUpBusiness = 2)
        val shown = mutableListOf<ActivitiesDialogConfigBean>()
        val acted = mutableListOf<ActivitiesDialogConfigBean>()
        RentRouterProvider.get()!!.openActivityDialog(host.supportFragmentManager, bean, { shown += it }, { acted += it })
        waitUntil { host.supportFragmentManager.fragments.any { it is ActivitiesDialog } }
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<ActivitiesDialog>().single()
        waitUntil { dialog.isShowing() }
        assertEquals(listOf(bean), shown)

        dialog.binding().pageImage.performClick()
        assertEquals(listOf(bean), acted)
        dialog.binding().closeButton.performClick()
        waitUntil { host.supportFragmentManager.fragments.none { it is ActivitiesDialog } }
    }
}
