package com.quamedex.libcommon.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A finger pulling [layout] down by [distance] pixels and letting go. */
internal fun pull(layout: View, distance: Float) {
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to distance / 2, MotionEvent.ACTION_MOVE to distance,
        MotionEvent.ACTION_UP to distance).forEach { (action, y) ->
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 10f + y, 0))
    }
}

@RunWith(RobolectricTestRunner::class)
class QMUIPullRefreshLayoutTest {

    @Test
    fun aLongPullRefreshesUntilFinishedAShortOneDoesNot() {
        val layout = QMUIPullRefreshLayout(RuntimeEnvironment.getApplication())
        val child = View(layout.context)
        layout.addView(child)
        var refreshes = 0
        layout.setRefreshListener { refreshes++ }

        pull(layout, 20f)
        assertEquals(0, refreshes)
        assertEquals(0f, child.translationY)

        pull(layout, 800f)
        assertEquals(1, refreshes)
        assertTrue(layout.isRefreshing)
        layout.finishRefresh()
        assertFalse(layout.isRefreshing)
        assertEquals(0f, child.translationY)

        layout.setCanPullRefresh(false)
        pull(layout, 800f)
        assertEquals(1, refreshes)
    }
}
