// A stand-in for WheelView (com.github.gzuliyujiang:WheelView, not served): a wheel of the items it
// is given, on the platform's NumberPicker; the listener hears each item the wheel settles on.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {
    private var items: List<*> = emptyList<Any>()
    private var listener: OnWheelChangedListener? = null

    init {
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, newVal -> listener?.onWheelSelected(this, newVal) }
        setOnScrollListener { _, state -> listener?.onWheelScrollStateChanged(this, state) }
    }

    /** The items shown; the first becomes the current one. */
    fun setData(data: List<*>) {
        items = data
        displayedValues = null
        minValue = 0
        maxValue = (data.size - 1).coerceAtLeast(0)
        if (data.isNotEmpty()) displayedValues = data.map { it.toString() }.toTypedArray()
        value = 0
    }

    val data: List<*> get() = items

    /** The item the wheel is on, or null when it has none. */
    val currentItem: Any? get() = items.getOrNull(value)

    fun setOnWheelChangedListener(l: OnWheelChangedListener?) {
        listener = l
    }
}
