/*
 * Grows and shrinks a banner inside an AppBarLayout between its first laid-out height and a
 * collapsed height from resources, and moves the bar's bottom edge along with it. onLayoutChild
 * captures the sizes once. After that, onNestedPreScroll turns an upward touch scroll on an
 * expanded bar into a collapse and a downward pull on the collapsed-banner bar into an expansion.
 * Every other scroll goes to the standard AppBarLayout handling, and while animateExpansion runs,
 * scroll deltas are swallowed.
 */
package com.quamedex.modulehome.ui.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.quamedex.libbase.extension.getDimenPixelSize
import com.quamedex.modulehome.R
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.Banner

/**
 * 自定义behavior实现滑动Appbar到顶部时的顶部View展开缩回动画效果<br/>
 * 1、在顶部时且手指继续向下滑动则展开
 * 2、在展开时且手指再向上滑动则收缩
 */
class AppBarZoomBehavior(
    private val context: Context,
    attr: AttributeSet?
) :
    AppBarLayout.Behavior(context, attr) {

    private var banner: Banner<*, *>? = null
    private var bannerHeight: Int = 0
    /**
     * The difference between the expanded and collapsed heights is how far both the banner and the
     * bar bottom travel in one animation.
     */
    private var expandedBannerHeight: Int = 0
    private var collapsedBannerHeight: Int = 0
    private var appBarHeight: Int = 0
    private var ablBottom: Int = 0
    private var scrolling: Boolean = false
    private var scrollOffset: Int = 0
    /**
     * Written at each animation end and also by the offset listener from onLayoutChild, which
     * keeps it true only while the bar bottom equals appBarHeight.
     */
    private var expanded: Boolean = false
    private var animator: ValueAnimator? = null
    private var initialized: Boolean = false

    /**
     * Calls made while an animation is running are ignored. Both directions scale a 0..1 fraction
     * over 300 ms by heightDiff. With 600 expanded and 200 collapsed, at 0.5 the banner is 400
     * tall either way, while the bar bottom is ablBottom + 200 when expanding or appBarHeight -
     * 200 when collapsing.
     */
    fun animateExpansion(abl: AppBarLayout, expand: Boolean) {
        if (animator?.isRunning == true) {
            return
        }

        val heightDiff = expandedBannerHeight - collapsedBannerHeight
        if (expand) {
            // Expand
            animator = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(300)
                .apply {
                    interpolator = DecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            expanded = true
                            callback?.invoke(true)
                            ablBottom = abl.bottom
                        }
                    })
                    addUpdateListener { animation ->
                        val value = (animation.animatedValue as Float) * heightDiff
                        bannerHeight = (collapsedBannerHeight + value).toInt()
                        banner?.apply {
                            val params = layoutParams
                            params.height = bannerHeight
                            layoutParams = params
                        }
                        // Sets the bottom edge directly, without a layout pass; ablBottom is the
                        // start value, refreshed when each animation ends.
                        abl.bottom = ablBottom + (value).toInt()
                    }
                }
        } else {
            // Collapse
            animator = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(300)
                .apply {
                    interpolator = LinearInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            expanded = false
                            callback?.invoke(false)
                            ablBottom = abl.bottom
                        }
                    })
                    addUpdateListener { animation ->
                        val value = (animation.animatedValue as Float) * heightDiff
                        bannerHeight = (expandedBannerHeight - (value)).toInt()
                        banner?.apply {
                            val params = layoutParams
                            params.height = bannerHeight
                            layoutParams = params
                        }
                        // Collapse measures from appBarHeight, so its last frame leaves the bottom
                        // at appBarHeight - heightDiff, the position the expand check in
                        // onNestedPreScroll waits for.
                        ablBottom = appBarHeight - (value).toInt()
                        abl.bottom = ablBottom
                    }
                }
        }
        animator?.start()
    }

    var callback: ((expanded: Boolean) -> Unit)? = null

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        val result = super.onLayoutChild(parent, abl, layoutDirection)
        // Sizes are read only on the first pass; afterwards the animations resize the banner, and
        // rereading its height would record the wrong expanded value.
        if (!initialized) {
            appBarHeight = abl.height
            banner = abl.findViewById<Banner<*, *>>(R.id.topExpandAdsXBanner).apply {
                collapsedBannerHeight =
                    abl.context.getDimenPixelSize(R.dimen.home_banner_collapsed_height)
                expandedBannerHeight = height
                bannerHeight = expandedBannerHeight
            }
            initialized = true
            abl.addOnOffsetChangedListener { mAppBarLayout, verticalOffset ->
                expanded = mAppBarLayout.bottom == appBarHeight
            }
        }


        return result
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        scrollOffset += dy
        // Reporting the whole delta as consumed keeps the scrolling child still while the banner
        // animates.
        if (animator?.isRunning == true) {
            consumed[1] = dy
        }

        // Flings and other non-touch scrolls never start an animation.
        if (type != ViewCompat.TYPE_TOUCH) {
            if (animator?.isRunning == true)
                return
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type)
        } else if (dy > 0) {
            if (expanded) {
                consumed[1] = dy
                animateExpansion(abl, false)
            } else {
                if (animator?.isRunning == true)
                    return
                super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type)

            }
        } else {
            // Expansion needs a downward pull with the bar bottom at appBarHeight - heightDiff and
            // a fully collapsed banner, which is the state a finished collapse leaves. A dy of
            // zero takes the default path.
            if (
                dy < 0 &&
                abl.bottom == (appBarHeight - (expandedBannerHeight - collapsedBannerHeight)) &&
                bannerHeight == collapsedBannerHeight
            ) {
                animateExpansion(abl, true)
            } else {
                if (animator?.isRunning == true)
                    return
                super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type)
            }
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll whatever its axis or type, so all of them reach
        // onNestedPreScroll.
        scrolling = true
        return true
    }

}
