package com.quamedex.modulerent.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.modulerent.R

/** The seat detail's coupon row: one chip per coupon text. */
class CouponTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rent_rv_item_coupon_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvCouponTag, item)
    }
}
