package com.quamedex.libcommon.tracking

import android.graphics.Rect
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Item exposure of a list: an item counts as shown while at least half of it is on screen; when
 * it leaves the screen (or the page pauses) [mExposureCallback] gets its adapter position and how
 * long it was shown, in ms.
 */
class RVItemExposureTrack(private val recyclerView: RecyclerView) {
    @set:JvmName("exposureCallback")
    var mExposureCallback: ((Int, Long) -> Unit)? = null
    private val shownSince = HashMap<Int, Long>()
    private var active = false

    fun setMExposureCallback(callback: (Int, Long) -> Unit) {
        mExposureCallback = callback
    }

    fun startTrack(lifecycle: Lifecycle) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) = update()
        })
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener { update() }
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> { active = true; update() }
                Lifecycle.Event.ON_PAUSE -> { active = false; update() }
                else -> Unit
            }
        })
    }

    private fun update() {
        val now = SystemClock.elapsedRealtime()
        val visible = if (!active) emptySet() else (0 until recyclerView.childCount).mapNotNull { i ->
            val child = recyclerView.getChildAt(i)
            val rect = Rect()
            val shown = child.getLocalVisibleRect(rect) && rect.height() * 2 >= child.height && child.height > 0
            recyclerView.getChildAdapterPosition(child).takeIf { shown && it != RecyclerView.NO_POSITION }
        }.toSet()
        shownSince.keys.filter { it !in visible }.forEach { position ->
            mExposureCallback?.invoke(position, now - shownSince.remove(position)!!)
        }
        visible.forEach { shownSince.getOrPut(it) { now } }
    }
}
