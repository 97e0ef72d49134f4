/*
 * Paints the attached view white once its AppBarLayout sibling has collapsed to the pinned line,
 * and transparent at any other position. Each time the bar moves, onDependentViewChanged calls
 * updateToolbarBackground, which measures how far the bar's bottom has travelled. The pinned line
 * is the status bar, toolbar and indicator heights added together, all read once when the behavior
 * is built.
 */
package com.quamedex.modulehome.ui.behavior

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
 * 自定义Behavior实现AppBarLayout偏移时Toolbar跟着变
 */
class AppBarBehavior(
    private val context: Context,
    attr: AttributeSet?
) :
    CoordinatorLayout.Behavior<View>(context, attr) {

    private val indicatorHeight =
        context.resources.getDimensionPixelSize(R.dimen.home_indicator_height)
    private val statusBarHeight = getStatusBarHeight()
    private val toolbarHeight =
        context.resources.getDimensionPixelSize(R.dimen.toolbar_height)

    // 内容完全展开时高度
    private val expandedHeight =
        context.resources.getDimensionPixelSize(R.dimen.home_content_expanded_height)

    // 内容完全收缩时高度
    private val collapsedHeight =
        context.resources.getDimensionPixelSize(R.dimen.home_content_collapsed_height)

    // 整个布局完全收起时顶点值
    private val topPinY = statusBarHeight + toolbarHeight + indicatorHeight

    private fun updateToolbarBackground(child: View, dependency: View) {
        val ablHeight = dependency.height
        val ablScrollableHeight = ablHeight - topPinY
        println("TAG    animateToolBar  ->>   ablHeight : $ablHeight")
        println("TAG    animateToolBar  ->>   ablScrollableHeight : $ablScrollableHeight")
        println("TAG    animateToolBar  ->>   topPinY : $topPinY")
        // max clamps the bottom at topPinY, so offsetY never exceeds ablScrollableHeight and
        // equals it only when the bar is fully collapsed. Example: height 1000 and topPinY 300
        // give 700; a bottom of 300 or less yields 700 and white, while a bottom of 600 yields 400
        // and transparent.
        val offsetY = ablHeight - max(dependency.bottom, topPinY)
        println("TAG    animateToolBar  ->>   dependency.bottom : ${dependency.bottom}")
        println("TAG    animateToolBar  ->>   offsetY : $offsetY")

        when (offsetY) {
            ablScrollableHeight -> {
                child.setBackgroundColor(context.getCompatColor(R.color.color_df_white))
            }

            else -> {
                child.setBackgroundColor(context.getCompatColor(R.color.color_df_transparent))
            }
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        println("TAG    animateToolBar  ->>   dependency : $dependency")
        println("TAG    animateToolBar  ->>   child : $child")
        // Only AppBarLayout siblings trigger onDependentViewChanged for this child.
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        updateToolbarBackground(child, dependency)
        return true
    }
}
