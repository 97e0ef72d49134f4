// A stand-in for com.noober.background (BackgroundLibrary): DrawableCreator builds the
// GradientDrawable its setters describe, and the state list the bl_* attributes describe.
package com.noober.background.drawable

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.noober.background.R

class DrawableCreator {
    enum class Shape(val value: Int) {
        Rectangle(GradientDrawable.RECTANGLE), Oval(GradientDrawable.OVAL),
        Line(GradientDrawable.LINE), Ring(GradientDrawable.RING)
    }

    class Builder {
        private var shape = Shape.Rectangle
        private var radii: FloatArray? = null
        private var solid: Int? = null
        private var strokeColor: Int? = null
        private var strokeWidth = 0f
        private var gradient: IntArray? = null
        private var angle = 0
        private var unFocused: Drawable? = null

        fun setShape(shape: Shape) = apply { this.shape = shape }
        fun setCornersRadius(radius: Float) = setCornersRadius(radius, radius, radius, radius)
        fun setCornersRadius(radius: Int) = setCornersRadius(radius.toFloat())

        /** Corners clockwise from the top left. */
        fun setCornersRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) = apply {
            radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }
        fun setSolidColor(color: Int) = apply { solid = color }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }
        fun setStrokeWidth(width: Float) = apply { strokeWidth = width }
        fun setStrokeWidth(width: Int) = setStrokeWidth(width.toFloat())
        fun setGradientColor(start: Int, end: Int) = apply { gradient = intArrayOf(start, end) }

        /** Degrees, a multiple of 45: 0 runs left to right, 90 bottom to top. */
        fun setGradientAngle(angle: Int) = apply { this.angle = angle }

        /** The drawable for the not-focused state: build() then gives a state list holding it. */
        fun setUnFocusedDrawable(drawable: Drawable?) = apply { unFocused = drawable }

        fun build(): Drawable = unFocused?.let { d ->
            StateListDrawable().apply { addState(intArrayOf(-android.R.attr.state_focused), d) }
        } ?: GradientDrawable().apply {
            shape = this@Builder.shape.value
            radii?.let { cornerRadii = it }
            gradient?.let {
                colors = it
                orientation = orientations[((angle % 360 + 360) % 360) / 45]
            } ?: solid?.let { setColor(it) }
            strokeColor?.let { setStroke(strokeWidth.toInt(), it) }
        }
    }

    companion object {
        private val orientations = GradientDrawable.Orientation.values().let {
            arrayOf(it[6], it[5], it[4], it[3], it[2], it[1], it[0], it[7])
        }

        /**
         * The background the bl_* attributes of a view describe, or null when it sets none. The
         * state colours (pressed, selected, checked, enabled and their "un" forms) give a state list.
         */
        fun fromAttributes(a: TypedArray): Drawable? {
            if (a.indexCount == 0) return null
            fun base() = Builder().apply {
                setShape(Shape.values()[a.getInt(R.styleable.background_bl_shape, 0)])
                val r = a.getDimension(R.styleable.background_bl_corners_radius, 0f)
                setCornersRadius(
                    a.getDimension(R.styleable.background_bl_corners_topLeftRadius, r),
                    a.getDimension(R.styleable.background_bl_corners_topRightRadius, r),
                    a.getDimension(R.styleable.background_bl_corners_bottomRightRadius, r),
                    a.getDimension(R.styleable.background_bl_corners_bottomLeftRadius, r))
                if (a.hasValue(R.styleable.background_bl_solid_color)) setSolidColor(a.getColor(R.styleable.background_bl_solid_color, 0))
                if (a.hasValue(R.styleable.background_bl_stroke_color)) setStrokeColor(a.getColor(R.styleable.background_bl_stroke_color, 0))
                setStrokeWidth(a.getDimension(R.styleable.background_bl_stroke_width, 0f))
                if (a.hasValue(R.styleable.background_bl_gradient_startColor)) setGradientColor(
                    a.getColor(R.styleable.background_bl_gradient_startColor, 0),
                    a.getColor(R.styleable.background_bl_gradient_endColor, 0))
                setGradientAngle(a.getInt(R.styleable.background_bl_gradient_angle, 0))
            }
            val states = listOf(
                android.R.attr.state_pressed to R.styleable.background_bl_pressed_solid_color,
                -android.R.attr.state_pressed to R.styleable.background_bl_unPressed_solid_color,
                android.R.attr.state_selected to R.styleable.background_bl_selected_solid_color,
                -android.R.attr.state_selected to R.styleable.background_bl_unSelected_solid_color,
                android.R.attr.state_checked to R.styleable.background_bl_checked_solid_color,
                -android.R.attr.state_checked to R.styleable.background_bl_unChecked_solid_color,
                android.R.attr.state_enabled to R.styleable.background_bl_enabled_solid_color,
                -android.R.attr.state_enabled to R.styleable.background_bl_unEnabled_solid_color,
            ).filter { a.hasValue(it.second) }
            if (states.isEmpty()) return base().build()
            return StateListDrawable().apply {
                states.forEach { (state, index) -> addState(intArrayOf(state), base().setSolidColor(a.getColor(index, 0)).build()) }
                addState(intArrayOf(), base().build())
            }
        }

        /** The text colours bl_selected_textColor / bl_unSelected_textColor describe, or null. */
        fun textColors(a: TypedArray): ColorStateList? {
            if (!a.hasValue(R.styleable.background_bl_selected_textColor)) return null
            return ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(
                a.getColor(R.styleable.background_bl_selected_textColor, 0),
                a.getColor(R.styleable.background_bl_unSelected_textColor, 0)))
        }
    }
}
