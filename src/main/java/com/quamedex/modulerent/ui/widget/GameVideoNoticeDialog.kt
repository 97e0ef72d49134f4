/*
 * Bottom sheet that shows the platform introduction of a GoodsDetailBean: a main title plus up to
 * three title and content pairs. newInstance stores the bean in the arguments under "data", and a
 * lazy delegate reads it back the first time initView needs it, so the bean survives fragment
 * recreation. Only the confirm button closes the dialog, because outside taps are turned off in
 * onStart.
 */
package com.quamedex.modulerent.ui.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.singleClick
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.DialogGameVideoNoticeBinding

class GameVideoNoticeDialog : QuameDexAppDialogFragment<DialogGameVideoNoticeBinding>() {

    /**
     * Kept as a separate Lazy so the arguments are read once; the value is null when there are no
     * arguments or no bean under "data".
     */
    private val goodsDetailDelegate = lazy { arguments?.getParcelable<GoodsDetailBean>("data") }
    private val goodsDetail by goodsDetailDelegate
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGameVideoNoticeBinding {
        return DialogGameVideoNoticeBinding.inflate(inflater,container,false)
    }
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }
    override fun initWindow() {
        setWindowGravity(Gravity.BOTTOM)
        setAnimStyle(R.style.QuameDex_Dialog_Bottom_Anim)
    }
    override fun initView() {
        getBinding().tvConfirm.singleClick { dismiss() }
        // Without a bean, every text view keeps its layout default.
        goodsDetail?.let {
            run {
                it.platformIntroduction?.run { title?.let { getBinding().tvTitle.text = it } }
                it.platformIntroduction?.run {
                    introductionContents?.run {
                        // Entries map by position to three fixed slots. Index 3 and beyond are
                        // ignored, and a shorter list leaves the later slots with their layout
                        // text.
                        forEachIndexed { index, introductionBean ->
                            when(index){
                                0->{
                                    // A null title or content leaves that view's text unchanged.
                                    introductionBean.run { title?.let { getBinding().tvTitle1.text = it }
                                        this.content?.let { getBinding().tvContent1.text = it } }
                                }
                                1->{
                                    introductionBean.run { title?.let { getBinding().tvTitle2.text = it }
                                        this.content?.let { getBinding().tvContent2.text = it } }
                                }
                                2->{
                                    introductionBean.run { title?.let { getBinding().tvTitle3.text = it }
                                        this.content?.let { getBinding().tvContent3.text = it } }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    companion object {

        /**
         * Use this factory instead of the constructor so the bean travels in the arguments and is
         * restored after recreation.
         */
        fun newInstance(bean: GoodsDetailBean): GameVideoNoticeDialog {
            val dialog = GameVideoNoticeDialog()
            val bundle = Bundle().apply {
                putParcelable("data",bean)
            }
            dialog.arguments = bundle
            return dialog
        }

    }

}
