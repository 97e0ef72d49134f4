package com.quamedex.moduleuser.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.CouponBean
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.moduleuser.R

/**
 * The rent coupons: type 0 claims them (tv_use), type 1 chooses one for the order (the card, or
 * the blank last row for "no coupon"); the chosen one is marked selected.
 */
class CouponsAdapter(private val type: Int) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.user_rv_item_coupon), LoadMoreModule {
    private var selectedCouponId = ""

    init {
        addChildClickViewIds(R.id.tv_use, R.id.fl_coupon, R.id.bll_unSelected)
    }

    fun updateSelectedCouponId(couponUserReceiveId: String) {
        selectedCouponId = couponUserReceiveId
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        val blank = item.couponId.isNullOrEmpty()
        holder.getView<View>(R.id.fl_coupon).visibility = if (blank) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.bll_unSelected).visibility = if (blank) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.bll_unSelected).isSelected = blank && selectedCouponId.isEmpty()
        if (blank) return
        holder.setText(R.id.tv_discount, PriceFormatUtils.getCurrencySymbol() + PriceFormatUtils.formatPrice(item.discountMoney, "."))
        holder.setText(R.id.tv_condition, context.getString(R.string.str_full_discount,
            PriceFormatUtils.getCurrencySymbol() + PriceFormatUtils.formatPrice(item.conditionMoney, "."),
            PriceFormatUtils.getCurrencySymbol() + PriceFormatUtils.formatPrice(item.discountMoney, ".")))
        holder.getView<View>(R.id.fl_coupon).isSelected = type == 1 && item.couponUserReceiveId == selectedCouponId
        val claimed = item.canReceiveStatus == 2
        holder.setGone(R.id.tv_use, type != 0)
        holder.setText(R.id.tv_use, if (claimed) R.string.str_has_received else R.string.str_get_coupons)
        holder.getView<View>(R.id.tv_use).isEnabled = !claimed
    }
}
