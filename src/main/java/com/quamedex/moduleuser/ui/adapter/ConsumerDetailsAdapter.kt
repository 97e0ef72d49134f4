package com.quamedex.moduleuser.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.ConsumeDetailItem
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.moduleuser.R
import java.math.BigDecimal

/** Fund flow rows: what, when and the signed amount. */
class ConsumerDetailsAdapter :
    BaseQuickAdapter<ConsumeDetailItem, BaseViewHolder>(R.layout.user_rv_item_consumer_details), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ConsumeDetailItem) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_time, TimeUtils.formatTime(item.createTime, context))
        val amount = PriceFormatUtils.formatPrice(BigDecimal.valueOf(item.amount).abs(), true)
        holder.setText(R.id.tv_amount, (if (item.amount < 0) "-" else "+") + PriceFormatUtils.getCurrencySymbol() + amount)
    }
}
