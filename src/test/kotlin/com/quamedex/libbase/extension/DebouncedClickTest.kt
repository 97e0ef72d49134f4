package com.quamedex.libbase.extension

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DebouncedClickTest {
    @Test
    fun aSecondTapInsideTheWindowIsIgnoredAndOneAfterItIsTaken() {
        val view = View(RuntimeEnvironment.getApplication())
        var taps = 0
        view.clickWithDebounce { taps++ }

        view.performClick()
        view.performClick()
        assertEquals(1, taps)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLICK_WINDOW))
        view.performClick()
        assertEquals(2, taps)
    }
}
