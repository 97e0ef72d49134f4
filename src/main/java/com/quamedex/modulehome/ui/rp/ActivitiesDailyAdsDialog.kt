/*
 * Shows a daily activity ad held in DailyActivitiesAdsStore, either as a static bitmap or as a
 * Lottie animation, and closes itself when there is nothing to show. Tapping the ad or the close
 * button clears the stored ad before dismissing, so the store no longer offers the same ad.
 */
package com.quamedex.modulehome.ui.rp

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libcommon.R
import com.quamedex.modulehome.databinding.DialogActiviteDailyAdBinding

class ActivitiesDailyAdsDialog : QuameDexAppDialogFragment<DialogActiviteDailyAdBinding>() {

    private var onPositiveCallback: (() -> Unit)? = null
    private var onNegativeCallback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogActiviteDailyAdBinding {
        // Inflates against the container without attaching to it; the fragment adds the view
        // itself.
        return DialogActiviteDailyAdBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the dialog do not close it; only the ad or the close button does.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initViews() {

        if (arguments == null) {
            dismiss();return
        }
        val adsInfo = DailyActivitiesAdsStore.adsInfo
        if (adsInfo == null) {
            dismiss()
            return
        }
        // A bitmap takes precedence when both resources are set; with neither, the dialog
        // dismisses.
        if (adsInfo.adsResource != null) {
            binding.lottieView.setImageBitmap(adsInfo.adsResource)
        } else if (adsInfo.adsLottieResource != null) {
            binding.lottieView.setComposition(adsInfo.adsLottieResource)
            binding.lottieView.playAnimation()
        } else {
            dismiss()
            return
        }
        binding.apply {
            lottieView.setOnClickListener {
                DailyActivitiesAdsStore.adsInfo = null
                dismiss()
                onPositiveCallback?.invoke()
            }
            ivClose.setOnClickListener {
                DailyActivitiesAdsStore.adsInfo = null
                dismiss()
                onNegativeCallback?.invoke()
            }
        }
    }

    override fun initWindow() {
        setAnimationStyle(R.style.QuameDex_Dialog_Center_Anim)
    }

    companion object
}
