package com.quamedex.modulehome.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides the fragment's newcomer login view when an animation ends. Setting it GONE also removes
 * the view from the layout.
 */
class HideOnAnimationEndListener(private val fragment: HomeTabFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.binding.newcomerActivitiesLogin.visibility = View.GONE
    }
}
