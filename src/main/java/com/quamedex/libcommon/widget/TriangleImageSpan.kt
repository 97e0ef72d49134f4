package com.quamedex.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

/** An image of [sizeDp] by [sizeDp] put in place of text, centred on the line. */
class TriangleImageSpan(context: Context, resId: Int, sizeDp: Int) : ImageSpan(
    ContextCompat.getDrawable(context, resId)!!.apply {
        val px = (sizeDp * context.resources.displayMetrics.density).toInt()
        setBounds(0, 0, px, px)
    }
) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        canvas.translate(x, top + (bottom - top - d.bounds.height()) / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
