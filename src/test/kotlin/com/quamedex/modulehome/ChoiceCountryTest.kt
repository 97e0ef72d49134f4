package com.quamedex.modulehome

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.quamedex.libbase.cache.appCache
import com.quamedex.libcommon.AppComponent
import com.quamedex.modulehome.HomeTestSupport.waitUntil
import com.quamedex.modulehome.ui.HomePageActivity
import com.quamedex.modulehome.ui.country.ChoiceCountryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChoiceCountryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = HomeTestSupport.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = HomeTestSupport.server.stop()
    }

    @Before
    fun start() = HomeTestSupport.startApp()

    private fun open(): ChoiceCountryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChoiceCountryActivity::class.java)
        val activity = Robolectric.buildActivity(ChoiceCountryActivity::class.java, intent).setup().get()
        waitUntil { activity.choiceCountryAdapter.itemCount == 6 && activity.binding.recyclerCountry.findViewHolderForAdapterPosition(2) != null }
        return activity
    }

    @Test
    fun chosenCountryIsSavedAndSentWithTheNextRequest() {
        val first = open()
        // The backend answers the caller's region (no country header yet: its first, Vietnam).
        assertEquals("251", first.mCountryDataListsNet.single { it.isSelect }.countryId)

        first.binding.recyclerCountry.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("Thailand", first.mCountryDataListsNet.single { it.isSelect }.name)
        first.binding.buttonSure.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getCustomView().findViewById<android.view.View>(R.id.button_sure).performClick()

        assertTrue(appCache.boolean("is_country_selected"))
        assertEquals("227", appCache.string("select_countryId"))
        assertEquals("227", AppComponent.deviceInfo.countryId)
        assertEquals(HomePageActivity::class.java.name, HomeTestSupport.nextStarted().component!!.className)

        // The next request carries the country: the backend now answers Thailand as the region.
        val second = open()
        assertEquals("227", second.mCountryDataListsNet.single { it.isSelect }.countryId)
    }

    @Test
    fun theCountryListIsShownOnceAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(ChoiceCountryActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChoiceCountryActivity::class.java)).setup()
        waitUntil { controller.get().choiceCountryAdapter.itemCount == 6 }
        val answer = controller.get().viewModel.countryData().value
        controller.recreate()
        // The kept answer is shown again, then the new request's answer replaces it.
        waitUntil { controller.get().viewModel.countryData().value !== answer }
        assertEquals(6, controller.get().choiceCountryAdapter.itemCount)
    }
}
