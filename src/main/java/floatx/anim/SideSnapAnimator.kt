/*
 * Builds enter and exit animators that slide a floating window between its current position and a
 * point just past a screen edge. computeSlideTarget picks the axis and the off-screen coordinate
 * from the SidePattern and the window's distance to each display edge. createAnimator then runs a
 * ValueAnimator between that coordinate and the current one, in the direction that entering or
 * exiting needs. Each frame writes the value into the shared WindowManager.LayoutParams and
 * applies it with updateViewLayout, so the params passed in change while the animation runs.
 */
package floatx.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import com.quamedex.autologin.qrscan.floatx.enums.SidePattern
import interfaces.FloatAnimator
import utils.DisplayUtils
import kotlin.math.min

open class SideSnapAnimator : FloatAnimator {

    private fun createAnimator(
        windowContainer: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern,
        isExit: Boolean
    ): Animator {
        // The triple holds the off-screen coordinate first, the current coordinate second, and
        // whether X (true) or Y (false) is animated; entering runs first to second, exiting second
        // to first.
        val slideTarget = computeSlideTarget(windowContainer, params, windowManager, sidePattern)
        val positionAnimator = ValueAnimator.ofInt(
            if (isExit) slideTarget.second else slideTarget.first,
            if (isExit) slideTarget.first else slideTarget.second
        ).apply {
            addUpdateListener {
                updateWindowPosition(
                    slideTarget,
                    params,
                    windowManager,
                    windowContainer,
                    this,
                    it
                )
            }
        }
        return positionAnimator
    }

    /**
     * Updates the Y/X position of window while animation.
     */
    private fun updateWindowPosition(
        slideTarget: Triple<Int, Int, Boolean>,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        windowContainer: View,
        positionAnimator: ValueAnimator,
        it: ValueAnimator
    ) {
        try {
            val positionValue = it.animatedValue as Int
            // The third element picks the axis, so only one coordinate changes per frame.
            if (slideTarget.third) {
                params.x = positionValue
            } else {
                params.y = positionValue
            }
            windowManager.updateViewLayout(windowContainer, params)
        } catch (e: Exception) {
            // Stop animating once the window can no longer be updated.
            positionAnimator.cancel()
        }
    }

    private fun getScreenYOffset(windowContainer: View, params: WindowManager.LayoutParams): Int {
        val coordinates = IntArray(2)
        windowContainer.getLocationOnScreen(coordinates)
        var screenYOffset = 0
        // Only when the view's on-screen Y equals params.y is the bottom inset from DisplayUtils
        // added, pushing the bottom target further down; otherwise the offset is 0.
        if (coordinates[1] == params.y) {
            screenYOffset = DisplayUtils.INSTANCE.getBottomInset(windowContainer)
        }
        return screenYOffset
    }

    /**
     * 计算位置补间动画的取值范围
     */
    private fun computeSlideTarget(
        windowContainer: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Triple<Int, Int, Boolean> {
        val displaySize = Rect()
        windowManager.defaultDisplay.getRectSize(displaySize)
        // Right and bottom edges of the window in display coordinates, taking
        // windowContainer.right and bottom as its size; e.g. x 900 with right 150 gives 1050, so
        // on a 1080-wide display distanceRight is 30 and distanceLeft is 900.
        val actualX = params.x + windowContainer.right
        val actualY = params.y + windowContainer.bottom
        val distanceLeft = params.x
        val distanceRight = displaySize.right - actualX
        val distanceHorizontal = min(distanceLeft, distanceRight)
        val distanceTop = params.y
        val distanceBottom = displaySize.bottom - actualY
        val distanceVertical = min(distanceTop, distanceBottom)

        val isHorizontalSlide: Boolean
        val start: Int
        val end: Int
        when (sidePattern) {
            // 当前浮窗靠左，则需要向左移出屏幕
            SidePattern.LEFT, SidePattern.RESULT_LEFT -> {
                start = params.x
                // Moving to minus the view's right coordinate puts its right edge at 0, so the
                // window sits fully off the left side.
                end = -windowContainer.right
                isHorizontalSlide = true
            }
            // 当前浮窗靠右，则需要向右移出屏幕
            SidePattern.RIGHT, SidePattern.RESULT_RIGHT -> {
                start = params.x
                end = displaySize.right
                isHorizontalSlide = true
            }
            // 当前浮窗靠上，则需要向上移出屏幕
            SidePattern.TOP, SidePattern.RESULT_TOP -> {
                start = params.y
                end = -windowContainer.bottom
                isHorizontalSlide = false
            }
            // 当前浮窗靠下，则需要向下移出屏幕
            SidePattern.BOTTOM, SidePattern.RESULT_BOTTOM -> {
                start = params.y
                // Example: a display bottom of 2000 and an inset of 100 give a Y target of 2100.
                end = displaySize.bottom + getScreenYOffset(windowContainer, params)
                isHorizontalSlide = false
            }
            // 默认策略，根据浮窗靠那边屏幕边缘距离近，向邻近边缘方向移出屏幕
            SidePattern.AUTO_HORIZONTAL, SidePattern.RESULT_HORIZONTAL,
            SidePattern.DEFAULT -> {
                start = params.x
                isHorizontalSlide = true
                // The strict < sends ties to the right edge; with distances 900 and 30 the window
                // goes out on the right.
                end = if (distanceLeft < distanceRight) {
                    -windowContainer.right
                } else {
                    displaySize.right
                }
            }
            SidePattern.AUTO_VERTICAL, SidePattern.RESULT_VERTICAL -> {
                start = params.y
                isHorizontalSlide = false
                end = if (distanceTop < distanceBottom) {
                    -windowContainer.bottom
                } else {
                    getScreenYOffset(windowContainer, params) + displaySize.bottom
                }
            }
            // 根据浮窗边上最邻近的距离向邻近边缘方向移出屏幕
            else -> {
                // For the remaining patterns the nearer axis wins, and <= prefers horizontal on a
                // tie; e.g. a horizontal distance of 30 against a vertical 400 slides along X.
                if (distanceHorizontal <= distanceVertical) {
                    start = params.x
                    isHorizontalSlide = true
                    end = if (distanceLeft < distanceRight) {
                        -windowContainer.right
                    } else {
                        displaySize.right
                    }
                } else {
                    start = params.y
                    isHorizontalSlide = false
                    end = if (distanceTop < distanceBottom) {
                        -windowContainer.bottom
                    } else {
                        getScreenYOffset(windowContainer, params) + displaySize.bottom
                    }
                }
            }
        }
        return Triple(end, start, isHorizontalSlide)
    }

    override fun enterAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator {
        // Enter passes isExit false, so the window slides from off-screen back to its current
        // params position.
        return createAnimator(view, params, windowManager, sidePattern, false)
    }

    override fun exitAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator {
        // Exit animates from the current position to off-screen, and the last frame leaves that
        // off-screen coordinate in params.
        return createAnimator(view, params, windowManager, sidePattern, true)
    }

}
