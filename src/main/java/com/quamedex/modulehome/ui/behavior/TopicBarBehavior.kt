/*
 * Fades the attached view in once its AppBarLayout sibling has scrolled at least a toolbar height,
 * and out again below that. Each bar move runs updateTopicVisibility. The nested listeners show
 * the view on a gray background as a fade-in starts, and set it gone on a transparent background
 * when a fade-out ends.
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
 * 自定义behavior实现Appbar滑动到一定高度时显示title图标跟着显示
 */
class TopicBarBehavior(
    val context: Context,
    attr: AttributeSet?
) :
    CoordinatorLayout.Behavior<View>(context, attr) {

    private val indicatorHeight =
        context.resources.getDimensionPixelSize(R.dimen.dp40)
    private val statusBarHeight = getStatusBarHeight()
    private val toolbarHeight =
        context.resources.getDimensionPixelSize(R.dimen.toolbar_height)

    // Banner完全展开时高度
    private val expandedBannerHeight =
        context.resources.getDimensionPixelSize(R.dimen.home_banner_expanded_height)

    // Banner完全收缩时高度
    private val collapsedBannerHeight =
        context.resources.getDimensionPixelSize(R.dimen.home_banner_collapsed_height)

    // Banner完全收缩时距离顶部的高度
    private val topPinY = statusBarHeight + toolbarHeight + indicatorHeight

    private fun updateTopicVisibility(child: View, dependency: View) {
        val ablHeight = dependency.height
        val ablScrollableHeight = ablHeight - topPinY
        // Clamping the bottom at topPinY keeps scroll within 0..ablScrollableHeight. Example:
        // height 900 and topPinY 300 allow 0..600; with a toolbar of 150, a scroll of 200 fades in
        // and 100 fades out.
        val scroll = ablHeight - max(dependency.bottom, topPinY)
        val threshold = toolbarHeight

        // A view that is already visible is never faded in again, and one that is already gone is
        // never faded out. During a fade-out the view is still visible, so this branch cannot
        // start a fade-in until the view is gone.
        if (scroll in threshold..ablScrollableHeight && child.visibility != View.VISIBLE
        ) {
            child.animate().alpha(1f).setListener(TopicBarShowListener(child, this)).start()
        } else if (scroll in 0 until toolbarHeight &&
            child.visibility == View.VISIBLE
        ) {
            child.animate().alpha(0f).setListener(TopicBarHideListener(child, this)).start()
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
        updateTopicVisibility(child, dependency)
        // Returns false because only alpha, background and visibility change, not the child's size
        // or position.
        return false
    }

    class TopicBarShowListener(
        private val view: View,
        private val behavior: TopicBarBehavior
    ) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            view.setBackgroundColor(behavior.context.getCompatColor(R.color.color_df_gray_level5))
            view.visibility = View.VISIBLE
        }
    }

    class TopicBarHideListener(
        private val view: View,
        private val behavior: TopicBarBehavior
    ) : AnimatorListenerAdapter() {

        /**
         * Hiding happens only at the end, so the view stays visible while it fades.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.setBackgroundColor(behavior.context.getCompatColor(R.color.color_df_transparent))
            view.visibility = View.GONE
        }
    }
}
