package com.quamedex.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A [size] px line of [color] between the items of a list, inset by the margins at its two ends. */
class RecyclerViewDivider(context: Context, private val orientation: Int, private val size: Int, color: Int) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private var startMargin = 0
    private var endMargin = 0

    fun setMargin(start: Int, end: Int) {
        startMargin = start
        endMargin = end
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, size) else outRect.set(0, 0, size, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom.toFloat()
                c.drawRect((parent.paddingLeft + startMargin).toFloat(), top,
                    (parent.width - parent.paddingRight - endMargin).toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, (parent.paddingTop + startMargin).toFloat(), left + size,
                    (parent.height - parent.paddingBottom - endMargin).toFloat(), paint)
            }
        }
    }
}
