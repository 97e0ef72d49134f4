package com.quamedex.libbase.extension

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** Default time in milliseconds after a taken tap during which further taps are ignored. */
const val CLICK_WINDOW = 500L

private val lastClicks = WeakHashMap<View, Long>()

/** True (and the tap is recorded) unless the view took a tap less than [window] ms ago. */
fun View.clickAllowed(window: Long = CLICK_WINDOW): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClicks[this]
    if (last != null && now - last < window) return false
    lastClicks[this] = now
    return true
}

/** Sets a click listener that runs [block] for a tap, ignoring taps within [window] ms of the last. */
fun View.singleClick(window: Long = CLICK_WINDOW, block: (View) -> Unit) =
    setOnClickListener { if (it.clickAllowed(window)) block(it) }

fun View.click(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.clickCallback(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.clickDebounce(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.clickNoRepeat(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.clickThrottle(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.clickWithDebounce(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.clickWithDelay(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.debounceClick(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.onClick(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.onClickDebounce(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.onClickThrottled(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.onDebounceClick(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.onDebouncedClick(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.onSingleClick(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.setOnDebouncingClickListener(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.setOnSafeClick(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.setOnSingleClick(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)
fun View.throttleClick(window: Long = CLICK_WINDOW, block: (View) -> Unit) = singleClick(window, block)

/** A click listener whose onLazyClick gets only the taps that singleClick would take. */
fun interface LazyClickListener : View.OnClickListener {
    fun onLazyClick(v: View?)

    override fun onClick(v: View?) {
        if (v == null || v.clickAllowed()) onLazyClick(v)
    }
}
