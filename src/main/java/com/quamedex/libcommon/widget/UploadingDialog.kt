/*
 * Dialog fragment that inflates a layout with a loading image and plays the anim_circle_rotate
 * animation on it when startRotateAnimation is called. The dialog is centred, uses the bottom
 * dialog window animation, and is not closed by taps outside it.
 */
package com.quamedex.libcommon.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libcommon.R
import com.quamedex.libcommon.databinding.DialogUploadingBinding

class UploadingDialog : QuameDexAppDialogFragment<DialogUploadingBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUploadingBinding {
        return DialogUploadingBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
    }

    override fun startRotateAnimation() {
        setDialogGravity(Gravity.CENTER)
        setWindowAnimations(R.style.QuameDex_Dialog_Bottom_Anim)
        val rotateAnimation =
            AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate).apply {
                // The linear interpolator keeps the animation's rate constant instead of easing in
                // and out.
                interpolator = LinearInterpolator()
            }
        binding.ivLoading.startAnimation(rotateAnimation)
    }


    override fun onStart() {
        super.onStart()
        // dialog is null until the fragment has created it; in onStart it already exists, so the
        // outside-tap setting takes effect.
        dialog?.apply {
            this?.setCanceledOnTouchOutside(false)
        }
    }
}
