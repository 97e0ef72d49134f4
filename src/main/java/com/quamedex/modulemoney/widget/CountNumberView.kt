/*
 * Shows a number that counts up or down to a target value. It does this by letting an
 * ObjectAnimator drive the `number` property, whose setter formats each frame. `animateTo` starts
 * from the value now on screen, or from the last `number` if the text doesn't parse. When the
 * animation ends, the caller's exact string replaces the rounded frame text. Both the frames and
 * the final text pass through `textSizeStyle`.
 */
package com.quamedex.modulemoney.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import styles.TextSizeStyler

class CountNumberView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    /**
     * Formats with no decimal places and a minimum width of one, so a frame value of 12.6 is shown
     * as "13".
     */
    val FLOATREGEX = "%1\$01.0f"
    private val animDuration = 1500
    var textSizeStyle: TextSizeStyler = TextSizeStyler()

    /**
     * The animator reaches this property by its name "number" through the generated setter, so
     * renaming it would stop the animation from updating the text.
     */
    var number: Float = 0.00f
        set(value) {
            field = value
            text = textSizeStyle.format(String.format(FLOATREGEX, value))
        }

    fun animateTo(financeCny: String?) {
        // Null or empty input returns before any animation, which is what makes the later `!!`
        // hold; a non-numeric string still throws in `toFloat`.
        if (TextUtils.isEmpty(financeCny)) return
        val objectAnimator =
            ObjectAnimator.ofFloat(this, "number", getText().toString().toFloatOrNull() ?: number, financeCny!!.toFloat())
        objectAnimator.duration = animDuration.toLong()
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.start()
        objectAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
               // Frames are rounded, so the last frame may read "13" while the final text restores
               // the caller's string, such as "12.50".
               setText(textSizeStyle.format(financeCny))
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
    }
}
