package com.quamedex.moduleuser.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.CouponBean
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.moduleuser.R

/** The user's coupons; an unused one (userCouponStatus 1) has a "use" button (tv_use). */
class CouponListAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.user_rv_item_coupon), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.tv_use)
    }

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setGone(R.id.bll_unSelected, true)
        holder.setText(R.id.tv_discount, PriceFormatUtils.getCurrencySymbol() + PriceFormatUtils.formatPrice(item.discountMoney, "."))
        holder.setText(R.id.tv_condition, context.getString(R.string.str_full_discount,
            PriceFormatUtils.getCurrencySymbol() + PriceFormatUtils.formatPrice(item.conditionMoney, "."),
            PriceFormatUtils.getCurrencySymbol() + PriceFormatUtils.formatPrice(item.discountMoney, ".")) +
            " · " + TimeUtils.formatTime(item.useEndTime ?: 0L, context))
        holder.setText(R.id.tv_use, when (item.userCouponStatus) {
            2 -> R.string.str_has_use
            3 -> R.string.str_has_expired
            else -> R.string.str_can_use
        })
        holder.getView<android.view.View>(R.id.tv_use).isEnabled = item.userCouponStatus == 1
    }
}
