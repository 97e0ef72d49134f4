/*
 * onCreate builds the dialog: it centers the start-game loading layout with 40dp side margins,
 * stretches the window to match the parent, and starts a linear rotation on the ivLoading image,
 * which stopLoadingAnimation later clears.
 */
package com.garronia.box.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.quamedex.libbase.extension.dimenPx
import com.garronia.box.R

/**
 * Simple full-screen, non-cancelable loading dialog with a spinning indicator.
 */
class LoadingDialog(context: Context) :
    Dialog(context, R.style.BaseLoadingDialogStyle) {

    /**
     * Set only in onCreate; calling stopLoadingAnimation before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingView: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            rightMargin = (context.dimenPx(R.dimen.dp40)).toInt()
            leftMargin = (context.dimenPx(R.dimen.dp40)).toInt()
        }
        // With a null root the attach flag has no effect, so the inflated view is returned and
        // added with the layout params above.
        setContentView(
            layoutInflater.inflate(R.layout.dialog_sandbox_start_game_loading,
                null,
                true),
            layoutParams
        )
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        loadingView = findViewById(R.id.ivLoading)
        val rotateAnimation =
            AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate).apply {
                // A linear interpolator keeps the spin at a constant speed, without easing at each
                // repeat.
                interpolator = LinearInterpolator()
            }
        // Looking up ivLoading on loadingView returns loadingView itself, since findViewById
        // matches the view's own id first.
        loadingView.findViewById<ImageView>(R.id.ivLoading).startAnimation(rotateAnimation)
    }

    /**
     * Stops the loading animation.
     *
     * Clears the rotation animation on the spinner ImageView.
     */
    fun stopLoadingAnimation() {
        loadingView.clearAnimation()
    }
}
