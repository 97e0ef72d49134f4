package com.quamedex.modulemoney.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.modulemoney.R
import com.quamedex.modulemoney.bean.WithdrawItemModel
import s7.MoneyFormatter

/** Withdraw amounts; those above [totalMoney] are dimmed (alpha 0.5) and cannot be chosen. */
class WithdrawItemAdapter(private val totalMoney: Float, list: MutableList<WithdrawItemModel>) :
    BaseQuickAdapter<WithdrawItemModel, BaseViewHolder>(R.layout.item_withdraw_amount, list) {
    override fun convert(holder: BaseViewHolder, item: WithdrawItemModel) {
        holder.setText(R.id.tv_withdraw_amount, MoneyFormatter.formatAmount(item.itemValue))
        holder.itemView.alpha = if (item.itemValue <= totalMoney) 1f else 0.5f
        holder.itemView.isSelected = item.isSelect
    }
}
