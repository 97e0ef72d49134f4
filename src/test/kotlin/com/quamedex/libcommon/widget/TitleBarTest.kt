package com.quamedex.libcommon.widget

import android.app.Activity
import android.view.View
import com.quamedex.libcommon.widget.titilebar.TitleBar
import com.quamedex.libcommon.widget.titilebar.TitleBarClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleBarTest {
    @Test
    fun backFinishesTheScreenUntilAListenerTakesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = TitleBar(activity)
        val clicks = mutableListOf<String>()
        bar.setTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) { clicks += "back" }
            override fun onSearchClick(v: View) { clicks += "search" }
        })
        bar.getLeftView().performClick()
        bar.rightView.performClick()
        assertEquals(listOf("back", "search"), clicks)
        assertFalse(activity.isFinishing)

        bar.setup(null)
        bar.leftView.performClick()
        assertTrue(activity.isFinishing)
    }
}
