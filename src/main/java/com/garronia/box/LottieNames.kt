package com.garronia.box

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

// The box's names for LottieAnimationView's calls.

/** cancelAnimation */
fun LottieAnimationView.k() = cancelAnimation()

/** addAnimatorListener */
fun LottieAnimationView.i(listener: Animator.AnimatorListener) = addAnimatorListener(listener)
