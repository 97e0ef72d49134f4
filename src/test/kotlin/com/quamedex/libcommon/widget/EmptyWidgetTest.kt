package com.quamedex.libcommon.widget

import android.view.View
import android.widget.TextView
import com.quamedex.libcommon.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyWidgetTest {
    @Test
    fun descriptionComesFromTheLayoutAndTheButtonOnlyWithALabel() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.EmptyWidget_des, "No orders yet").build()
        val widget = EmptyWidget(RuntimeEnvironment.getApplication(), attrs)
        assertEquals("No orders yet", widget.findViewById<TextView>(R.id.tv_des).text.toString())

        widget.setButton("Go shopping") {}
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.btn_go).visibility)
        widget.setButton("") {}
        assertEquals(View.GONE, widget.findViewById<View>(R.id.btn_go).visibility)
    }
}
