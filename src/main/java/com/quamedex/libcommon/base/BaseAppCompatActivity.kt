/*
 * Base screen that sets up theme, injection and the splash screen before the parent's onCreate,
 * then adds an optional right-swipe-to-close gesture and hides the keyboard when a tap lands
 * outside the focused text field. dispatchTouchEvent feeds each event to the gesture detector
 * built in onCreate when subclasses enable it, runs the keyboard checks on finger-down, and always
 * passes the event on to the parent. Subclasses steer this through the open hooks
 * isCustomThemeEnabled, isSlideBackEnabled and overrideStatusBar.
 */
package com.quamedex.libcommon.base

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewbinding.ViewBinding
import com.quamedex.libbase.base.QuameDexAppCompatActivity
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getDimension
import com.quamedex.libcommon.R
import com.quamedex.libcommon.widget.PasswordView
import com.quamedex.libcommon.widget.statusbar.StatusBarHelper
import injection.Injector
import theme.ThemeUtils

abstract class BaseAppCompatActivity<VM : QuameDexBaseViewModel, VB : ViewBinding> :
    QuameDexAppCompatActivity<VM, VB>() {

    /**
     * Created in onCreate and only touched when isSlideBackEnabled is true, so it must not be read
     * before onCreate runs.
     */
    private lateinit var mGestureDetector: GestureDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so an override must not depend on state the subclass sets up
        // in its own onCreate.
        if (isCustomThemeEnabled()) {
            ThemeUtils.applyTheme(this)
        }
        Injector.getInstance().inject(this)
        // The splash-screen library requires this call before super.onCreate.
        installSplashScreen()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Keeps the system from auto-darkening this window on Android 10 and later.
            this.window.decorView.isForceDarkAllowed = false
        }
        super.onCreate(savedInstanceState)

        mGestureDetector = GestureDetector(
            this, object :
                GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    event: MotionEvent?, e2: MotionEvent,
                    velocityX: Float, velocityY: Float
                ): Boolean {
                    // Finishes only on a rightward fling longer than slide_back_offset: with an
                    // offset of 100 px, a fling from rawX 20 to 300 moves 280 and closes the
                    // screen, while a leftward fling gives a negative difference and falls to the
                    // default.
                    if (e2.rawX - event!!.rawX > getDimension(R.dimen.slide_back_offset)) {
                        finish()
                        return true
                    }
                    return super.onFling(event, e2, velocityX, velocityY)
                }
            })
    }

    private val defaultScale = 1.0f

    // The base screen sets the status bar through setStatusBarStyle, which subclasses override.
    override fun setStatusBarStyle(isHideStatusBar: Boolean, is_M_LightMode: Boolean, color: Int) =
        overrideStatusBar(isHideStatusBar, is_M_LightMode, color)


    /**
     * 设置状态栏样式
     * @param isHideStatusBar 是否隐藏状态栏
     * @param is_M_LightMode 状态栏图标样式
     * @param color 状态栏颜色
     */
    protected open fun overrideStatusBar(
        isHideStatusBar: Boolean = false,
        is_M_LightMode: Boolean = true,
        color: Int = getColorCompat(R.color.color_df_white)
    ) {
        // From M the bar is either hidden or tinted with color and then its icons are set light or
        // dark; below M, isHideStatusBar and is_M_LightMode are ignored and only color goes to the
        // legacy helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isHideStatusBar) {
                StatusBarHelper.hideStatusBar(this, true)
            } else {
                StatusBarHelper.setStatusBarColor(this, color)
            }
            if (is_M_LightMode) {
                StatusBarHelper.setLightStatusBar(this)
            } else {
                StatusBarHelper.setDarkStatusBar(this)
            }
        } else {
            StatusBarHelper.setStatusBarColorLegacy(this, color, 80)
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isSlideBackEnabled()) { // 在dispatchTouchEvent中添加滑动处理逻辑
            // The detector's result is ignored, so the event is never consumed here and still
            // reaches the views even when a fling finishes the screen.
            mGestureDetector.onTouchEvent(ev)
        }
        // 点击其他区域收起键盘
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // The focused field's visible rectangle is compared with the touch point; a field
                // at (0,100)-(1080,250) and a tap at (500,400) is outside, so focus is dropped and
                // the keyboard hidden, while a tap inside keeps it open.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager //收起键盘
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }

        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            // Same outside-tap rule, applied to the custom password view.
            if (view is PasswordView) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager //收起键盘
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun isLogin(): Boolean {
        // A stored non-empty user_token counts as logged in; a missing key reads as the empty
        // default and gives false.
        return userCache.string("user_token", "").isNotEmpty()
    }

    /**
     * 自定义主题（默认开启自定义主题）
     *
     * 如果不想使用自定义主题，可在子类中重写此方法并返回 false。
     * @return true 开启自定义主题，false 关闭自定义主题
     */
    protected open fun isCustomThemeEnabled(): Boolean {
        return true
    }

    /**
     * 是否启用滑动立即返回功能。
     *
     * 默认返回 false，不启用。若需要启用，可重写此方法。
     *
     * @return 如果启用滑动立即返回功能，返回 true；否则返回 false。
     */
    protected open fun isSlideBackEnabled(): Boolean {
        // Read on every touch event, so an override may switch the gesture on or off at runtime.
        return false
    }
}
