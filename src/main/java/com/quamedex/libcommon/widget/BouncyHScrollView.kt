/*
 * A horizontal scroll view that lets its content scroll past either edge by a fixed margin of 50
 * density-independent pixels. Each constructor stores the context and then turns that margin into
 * pixels for the current screen. overScrollBy then uses this pixel value as the horizontal
 * over-scroll allowance.
 */
package com.quamedex.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class BouncyHScrollView : HorizontalScrollView {
    private var overScrollLimit = 0
    private lateinit var context: Context


    private fun initOverScrollLimit() {
        val density = context.resources.displayMetrics.density
        // Example: at density 2.0 the limit is 100 px; at 2.625 it is 131.25, which toInt
        // truncates to 131.
        overScrollLimit = (50 * density).toInt()
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
    ): Boolean {
        // Only the horizontal allowance is replaced, so the maxOverScrollX the caller passed is
        // ignored; every other argument passes through unchanged.
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            overScrollLimit,
            maxOverScrollY,
            isTouchEvent
        )
    }

    constructor(context: Context) : super(context) {
        this.context = context
        initOverScrollLimit()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initOverScrollLimit()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        this.context = context
        initOverScrollLimit()
    }

    companion object
}
