/*
 * Extends TextView so that its left, right and top compound drawables get explicit pixel sizes,
 * read from XML attributes or set to 20dp by default. Construction parses the attributes, sets
 * each drawable's bounds to its stored size and installs the drawables. Each setter replaces one
 * drawable and repeats that step, so sizes from XML also apply to drawables set in code. No bottom
 * drawable is ever set.
 */
package com.quamedex.libcommon.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import com.quamedex.libcommon.R

@SuppressLint("AppCompatCustomView")
class TextDrawable @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(mContext, attrs, defStyleAttr) {
    private var leftDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null
    private var topDrawable: Drawable? = null

    /**
     * Sizes are in pixels; they stay 0 only until parseAttributes overwrites them with the
     * attribute value or the 20dp default.
     */
    private var leftDrawableWidth = 0
    private var rightDrawableWidth = 0
    private var topDrawableWidth = 0

    private var leftDrawableHeight = 0
    private var rightDrawableHeight = 0
    private var topDrawableHeight = 0


    /**
     * This runs after the field initializers above because it is declared below them; if the
     * fields were moved after this block, their initializers would reset the parsed values to null
     * and 0.
     */
    init {
        parseAttributes(mContext, attrs)
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextDrawable)
        leftDrawable = typedArray.getDrawable(R.styleable.TextDrawable_leftDrawable)
        rightDrawable = typedArray.getDrawable(R.styleable.TextDrawable_rightDrawable)
        topDrawable = typedArray.getDrawable(R.styleable.TextDrawable_topDrawable)

        leftDrawableWidth = typedArray.getDimensionPixelOffset(
            R.styleable.TextDrawable_leftDrawableWidth,
            dpToPx(context, 20f)
        )
        leftDrawableHeight = typedArray.getDimensionPixelOffset(
            R.styleable.TextDrawable_leftDrawableHeight,
            dpToPx(context, 20f)
        )
        rightDrawableWidth = typedArray.getDimensionPixelOffset(
            R.styleable.TextDrawable_rightDrawableWidth,
            dpToPx(context, 20f)
        )
        rightDrawableHeight = typedArray.getDimensionPixelOffset(
            R.styleable.TextDrawable_rightDrawableHeight,
            dpToPx(context, 20f)
        )
        topDrawableWidth = typedArray.getDimensionPixelOffset(
            R.styleable.TextDrawable_topDrawableWidth,
            dpToPx(context, 20f)
        )
        topDrawableHeight = typedArray.getDimensionPixelOffset(
            R.styleable.TextDrawable_topDrawableHeight,
            dpToPx(context, 20f)
        )

        typedArray.recycle()
        applyDrawables()
    }

    /**
     * setCompoundDrawables uses each drawable's existing bounds, so the bounds must be set first,
     * or the drawable has zero size and does not show; a null drawable leaves that side empty.
     */
    private fun applyDrawables() {
        leftDrawable?.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight)
        rightDrawable?.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight)
        topDrawable?.setBounds(0, 0, topDrawableWidth, topDrawableHeight)
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, null)
    }

    /**
     * dp to px
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 20dp at
        // density 2.75 gives 55.5, which becomes 55, and at density 1.5 it gives 30.5, which
        // becomes 30.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun setDrawableLeft(drawableLeft: Drawable?) {
        this.leftDrawable = drawableLeft
        applyDrawables()
    }

    fun setDrawableRight(drawableRight: Drawable?) {
        rightDrawable = drawableRight
        applyDrawables()
    }

    fun setDrawableTop(drawableTop: Drawable?) {
        this.topDrawable = drawableTop
        applyDrawables()
    }

    /**
     * Loads the resource through the context given at construction, then applies the stored left
     * size to the new drawable.
     */
    fun setDrawableLeft(drawableLeftRes: Int) {
        this.leftDrawable =
            mContext.resources.getDrawable(drawableLeftRes)
        applyDrawables()
    }

    fun setDrawableRight(drawableRightRes: Int) {
        this.rightDrawable =
            mContext.resources.getDrawable(drawableRightRes)
        applyDrawables()
    }

    fun setDrawableTop(drawableTopRes: Int) {
        this.topDrawable =
            mContext.resources.getDrawable(drawableTopRes)
        applyDrawables()
    }
}
