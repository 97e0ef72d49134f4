/*
 * Shows a centered dialog with either the fixed VIP privilege text or caller-supplied rule text
 * rendered as HTML, chosen by an int type. newInstance packs the type and text into the arguments
 * Bundle, and the lazy properties read them back the first time initView runs. initView then sets
 * the title, the content and the container height for the chosen mode. Touches outside the dialog
 * do not close it; only the close icon does.
 */
package com.quamedex.moduleuser.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.getDimenPx
import com.quamedex.libbase.extension.getResString
import com.quamedex.libbase.extension.singleClick
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.DialogVipRulePrivilegeBinding

/**
 *    VIP特权/规则弹窗
 */
class VipRuleAndPrivilegeDialog :
    QuameDexAppDialogFragment<DialogVipRulePrivilegeBinding>() {

    companion object {
        fun newInstance(type: Int, ruleContent: String): VipRuleAndPrivilegeDialog {
            return VipRuleAndPrivilegeDialog().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("ruleContent", ruleContent)
                }
            }
        }
    }

    /**
     * Falls back to 1 only when there is no arguments bundle at all; a bundle without the key
     * gives getInt's 0, which takes the rule branch in initView.
     */
    private val type by lazy { arguments?.getInt("type") ?: 1 }

    private val ruleContent by lazy { arguments?.getString("ruleContent").orEmpty() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogVipRulePrivilegeBinding =
        DialogVipRulePrivilegeBinding.inflate(inflater, container, false)

    override fun initView() {

        getBinding().ivClose.singleClick {
            dismiss()
        }

        // Type 1 uses string resources and a dp345 container; any other value, e.g. 0 or 2, parses
        // ruleContent as HTML and uses dp453. The height is only applied when the content layout
        // already has layoutParams.
        if(type==1){
            getBinding().tvTitle.text = getCtx().getResString(R.string.vip_dialog_look_privilege)
            getBinding().tvContent.text = getCtx().getResString(R.string.vip_dialog_privilege_content)
            getBinding().layoutContent.layoutParams?.height = getCtx().getDimenPx(R.dimen.dp345)
        }else{
            getBinding().tvTitle.text = getCtx().getResString(R.string.vip_rule_title)
            getBinding().tvContent.text = Html.fromHtml(ruleContent)
            getBinding().layoutContent.layoutParams?.height = getCtx().getDimenPx(R.dimen.dp453)
        }
    }

    override fun initWindow() {
        setGravity(android.view.Gravity.CENTER)
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }
}
