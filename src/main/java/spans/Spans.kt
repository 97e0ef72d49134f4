package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.ReplacementSpan

/** Text in the given colour and size (pixels). */
class ColorSpan(private val color: Int, private val textSize: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
        paint.textSize = textSize
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.textSize = textSize
    }
}

/** The text drawn centred on a drawable of a set size (a countdown digit on its tile). */
class IconSpan(private val icon: Drawable) : ReplacementSpan() {
    private var width = icon.intrinsicWidth
    private var height = icon.intrinsicHeight
    private var textColor: Int? = null
    private var textSize: Float? = null

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun setTextColor(color: Int) { textColor = color }

    fun setTextSize(size: Float) { textSize = size }

    private fun textPaint(paint: Paint) = Paint(paint).apply {
        textColor?.let { color = it }
        this@IconSpan.textSize?.let { textSize = it }
        textAlign = Paint.Align.CENTER
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let {
            val metrics = textPaint(paint).fontMetricsInt
            val extra = (height - (metrics.descent - metrics.ascent)) / 2
            it.ascent = metrics.ascent - maxOf(extra, 0)
            it.descent = metrics.descent + maxOf(extra, 0)
            it.top = it.ascent
            it.bottom = it.descent
        }
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = textPaint(paint)
        val centreY = y + (p.fontMetrics.ascent + p.fontMetrics.descent) / 2
        val iconTop = (centreY - height / 2f).toInt()
        icon.setBounds(x.toInt(), iconTop, x.toInt() + width, iconTop + height)
        icon.draw(canvas)
        canvas.drawText(text, start, end, x + width / 2f, y.toFloat(), p)
    }
}
