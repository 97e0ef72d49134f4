/*
 * Binds each GooglePayEntity row of the recharge list by reading its title as a number and showing
 * it through NumberFormatUtils.formatAmount at text size 16.
 */
package com.quamedex.modulegooglepay.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.GooglePayEntity
import com.quamedex.libbase.ui.RobotoBoldFontTextView
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.modulegooglepay.R

/**
 * 充值金额适配器
 */
class RechargeAmountAdapter :
    BaseQuickAdapter<GooglePayEntity, BaseViewHolder>(R.layout.item_recharge_amount) {

    override fun convert(holder: BaseViewHolder, item: GooglePayEntity) {
        val robotoBoldFontTextView = holder.getView<RobotoBoldFontTextView>(R.id.tv_recharge_amount)
        item.title?.toDoubleOrNull()?.let {
            robotoBoldFontTextView.text = NumberFormatUtils.formatAmount(it, textSize = 16).create()
        } ?: kotlin.run {
            robotoBoldFontTextView.text = NumberFormatUtils.formatAmount(0.0, textSize = 16).create()
        }
    }
}
