package com.quamedex.libcommon.widget

import android.view.View
import android.widget.TextView
import com.quamedex.libcommon.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CountDownViewTest {
    @Test
    fun secondsLeftShowAsHoursMinutesSecondsAndDaysOnlyWhenThereAreAny() {
        val view = CountDownView(RuntimeEnvironment.getApplication())
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

        view.initCountDownTime(3 * 3600 + 5 * 60 + 9)
        assertEquals(listOf("03", "05", "09"), listOf(text(R.id.tvHour), text(R.id.tvMinute), text(R.id.tvSecond)))
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvDay).visibility)

        view.setTickTime(((2 * 24 + 1) * 3600 + 60) * 1000L)
        assertEquals(listOf("02", "01", "01", "00"), listOf(text(R.id.tvDay), text(R.id.tvHour), text(R.id.tvMinute), text(R.id.tvSecond)))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvDay).visibility)
    }
}
