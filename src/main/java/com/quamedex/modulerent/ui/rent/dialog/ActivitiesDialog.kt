/*
 * Shows a promotional popup driven by an ActivitiesDialogConfigBean stored in the arguments under
 * "config". newInstance puts the bean there, and the lazy config property reads it back. initView
 * loads the popup image from the first remote URL, or else from a drawable resource. It then
 * reports an exposure event, calls onShown and wires the click handlers. Tapping the image
 * branches on popUpBusiness: 2 hands the bean to onActionClick, 3 opens pageJumpUrl in a web view
 * and dismisses, and any other value routes the URL by type. Back presses and outside taps do not
 * close it; it closes through the close button, some image clicks, or a true value on
 * "close_activities_dialog".
 */
package com.quamedex.modulerent.ui.rent.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quamedex.entity.ActivitiesDialogConfigBean
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.singleClick
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.modulecommonex.web.WebRouterHolder
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.DialogActivitiesBinding
import app.route.PageJumper

class ActivitiesDialog : QuameDexAppDialogFragment<DialogActivitiesBinding>() {

    companion object {
        /**
         * Keeping the bean in the arguments bundle lets Android restore it with the fragment; the
         * "config" key must match the one config reads.
         */
        fun newInstance(config: ActivitiesDialogConfigBean): ActivitiesDialog {
            return ActivitiesDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("config", config)
                }
            }
        }
    }

    /**
     * A false flag is ignored, so only a true value dismisses.
     */
    private fun close(isClose: Boolean) {
        if (isClose) {
            dismiss()
        }
    }

    /**
     * Null when there are no arguments or nothing is stored under "config"; each use below checks
     * for that.
     */
    private val config: ActivitiesDialogConfigBean? by lazy {
        arguments?.getParcelable("config")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogActivitiesBinding {
        return DialogActivitiesBinding.inflate(inflater)
    }

    override fun setupDialog() {
        // The platform Dialog flags and the base-class setting are all turned off, so neither an
        // outside tap nor back cancels the popup.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        setDialogCancelable(false)
    }

    override fun initView() {
        val binding = requireBinding()
        // This fragment is the lifecycle owner for the observer; true closes the popup and false
        // is ignored.
        ActivityManagerHolder.observe("close_activities_dialog", Boolean::class.java, this, Observer<Boolean> {
            if (it) {
                close(it)
            }
        })
        // Without a config the image stays as laid out, no exposure is reported and onShown never
        // fires.
        config?.let { bean ->
            if (!bean.pageImageUrl.isNullOrEmpty()) {
                // Only the first URL in the list is loaded; a failed load shows
                // image_place_holder.
                Glide.with(requireContext()).load(bean.pageImageUrl?.get(0)).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.image_place_holder).into(binding.pageImage)
            } else {
                // The resource is applied only when positive, so null or 0 leaves the layout's
                // image untouched.
                if (bean.pageImageRes != null && bean.pageImageRes!! > 0) {
                    binding.pageImage.setImageResource(bean.pageImageRes!!)
                }
            }

            // A null pageJumpUrl is sent as the text "null" because of the string template.
            EventReportManager.reportEvent(
                obtainContext(), "ug_detail_popup_exposure", mapOf(
                    "pageLocation" to "ActivitiesDialog",
                    "activitiesUrl" to "${bean.pageJumpUrl}"
                )
            )
            // onShown must be assigned before initView runs, or the call is skipped.
            onShown?.invoke(bean)
        }

        binding.closeButton.singleClick {

            dismiss()

        }

        binding.pageImage.singleClick {
            if (config == null) {
                return@singleClick
            }
            when (config?.popUpBusiness) {
                // The dialog stays open; the caller decides whether to dismiss it.
                2 -> {
                    onActionClick?.invoke(config!!)
                }

                3 -> {

                    // With no URL, nothing happens: no page opens, no event is sent and the dialog
                    // stays.
                    config?.pageJumpUrl?.also {
                        val service = WebRouterHolder.service()
                        service?.openWebView(it, "")
                        EventTracking.eventReport(
                            "ugm_Click_Invitepopup",
                            mapOf("pageLocation" to "ActivitiesDialog")
                        )
                        dismiss()
                    }
                }

                else -> {
                    // An empty or null URL makes the tap do nothing.
                    if (config?.pageJumpUrl.orEmpty().isNotEmpty()) {
                        // Type 1 opens a web view and dismisses; any other type goes through
                        // PageJumper with childFragmentManager and keeps the dialog open.
                        if (config?.type == 1) {
                            WebRouterHolder.service()?.apply {
                                openWebView(config!!.pageJumpUrl ?: "", "")
                            }
                            dismiss()
                        } else {
                            config?.pageJumpUrl?.let { url ->
                                PageJumper.jump(url, childFragmentManager)
                            }
                        }
                        // This click event is sent only for this branch, not for business values 2
                        // or 3.
                        EventReportManager.reportEvent(
                            obtainContext(), "ug_click_detail_popup", mapOf(
                                "pageLocation" to "ActivitiesDialog",
                                "activitiesUrl" to "${config?.pageJumpUrl}"
                            )
                        )
                    }
                }
            }

        }
    }

    var onShown: ((config: ActivitiesDialogConfigBean) -> Unit)? = null
    var onActionClick: ((config: ActivitiesDialogConfigBean) -> Unit)? = null
}
