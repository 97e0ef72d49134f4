/*
 * Fades a title bar in when its AppBarLayout sibling has scrolled past a threshold, and out again
 * below it. Every bar move runs updateTitleVisibility. The nested listeners make the view visible
 * on a gray background as a fade-in starts, and set it gone on a transparent background once a
 * fade-out ends. titleHiding is shared between the two, so a fade-out interrupted by a fade-in
 * does not hide the view when it ends.
 */
package com.quamedex.modulehome.ui.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.quamedex.libbase.extension.getCompatColor
import com.quamedex.libbase.extension.getStatusBarHeight
import com.quamedex.modulehome.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max

/**
 * 自定义Behavior实现AppBarLayout偏移到一定高度时显示标题栏
 */
class TitleBarBehavior(
    val context: Context,
    attr: AttributeSet?
) :
    CoordinatorLayout.Behavior<View>(context, attr) {

    private val indicatorHeight =
        context.resources.getDimensionPixelSize(R.dimen.home_indicator_height)
    private val statusBarHeight = getStatusBarHeight()
    private val toolbarHeight =
        context.resources.getDimensionPixelSize(R.dimen.toolbar_height)

    // Banner完全展开时高度
    private val expandedBannerHeight =
        context.resources.getDimensionPixelSize(R.dimen.home_banner_expanded_height)

    // Banner完全收缩时高度
    private val collapsedBannerHeight =
        context.resources.getDimensionPixelSize(R.dimen.home_banner_collapsed_height)

    // 整个首页完全收起时顶点值
    private val topPinY = statusBarHeight + toolbarHeight + indicatorHeight

    // Whether the latest fade started is a fade-out
    private var titleHiding = false

    private fun updateTitleVisibility(child: View, dependency: View) {
        val ablHeight = dependency.height
        val ablScrollableHeight = ablHeight - topPinY
        // scroll runs from 0 to ablScrollableHeight because the bottom is clamped at topPinY.
        val scroll = ablHeight - max(dependency.bottom, topPinY)
        // 可滚动高度不超过展开高度时以收缩高度为阈值
        val threshold =
            if (ablScrollableHeight <= expandedBannerHeight) {
                collapsedBannerHeight
            } else {
                expandedBannerHeight
            }

        // Example: scrollable 700, expanded 500 and collapsed 200 give threshold 500, so a scroll
        // of 550 fades in and 300 fades out; with scrollable 400 the threshold drops to 200. The
        // titleHiding clause lets a fade-in replace a fade-out still running on a visible view.
        if (scroll in threshold..ablScrollableHeight &&
            (child.visibility != View.VISIBLE || titleHiding)
        ) {
            titleHiding = false
            child.animate().alpha(1f).setListener(TitleBarShowListener(child, this)).start()
        } else if (scroll in 0 until threshold &&
            child.visibility == View.VISIBLE
        ) {
            titleHiding = true
            child.animate().alpha(0f).setListener(TitleBarHideListener(child, this)).start()
        }
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        updateTitleVisibility(child, dependency)
        // Returns false because only alpha, background and visibility change, not the child's size
        // or position.
        return false
    }

    class TitleBarShowListener(
        private val view: View,
        private val behavior: TitleBarBehavior
    ) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            view.setBackgroundColor(behavior.context.getCompatColor(R.color.color_df_gray_level5))
            view.visibility = View.VISIBLE
        }
    }

    class TitleBarHideListener(
        private val view: View,
        private val behavior: TitleBarBehavior
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Skips hiding if a fade-in has started since this fade-out began.
            if (!behavior.titleHiding) return
            view.setBackgroundColor(behavior.context.getCompatColor(R.color.color_df_transparent))
            view.visibility = View.GONE
        }
    }
}
