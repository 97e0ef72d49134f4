package interfaces

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.quamedex.autologin.qrscan.floatx.enums.SidePattern

/** The float window's enter and exit animations. */
interface FloatAnimator {
    fun enterAnim(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern): Animator?
    fun exitAnim(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern): Animator?
}
