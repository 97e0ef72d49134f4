/*
 * Binds each PortfolioPrice to a selectable time chip that has a discount badge. The first row
 * shows the bare time and later rows add the hour label. The `select` flag chooses between a red
 * outlined chip and a grey filled chip. The badge is hidden for the row whose time equals the
 * "according to hour" string.
 */
package com.quamedex.moduleorder.adapter

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.PortfolioPrice
import com.quamedex.moduleorder.R

class CompositPriceAdapter :
    BaseQuickAdapter<PortfolioPrice, BaseViewHolder>(R.layout.composite_price_item, arrayListOf()) {
    override fun convert(holder: BaseViewHolder, item: PortfolioPrice) {
        // Uses the adapter position, so only the row at index 0 omits the hour suffix.
        if (holder.layoutPosition == 0) {
            holder.setText(R.id.tv_time, item.portfolioPriceTime.toString())
        } else {
            holder.setText(R.id.tv_time, item.portfolioPriceTime.toString() + " ${context.getText(R.string.hour)}")
        }
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the previous row's selection look.
        if (item.select) {
            holder.setBackgroundResource(R.id.tv_time, R.drawable.shape_stroke_fe3f6d_cornor_16)
            holder.setTextColorRes(R.id.tv_time, R.color.color_fe3f6d)
        } else {
            holder.setBackgroundResource(R.id.tv_time, R.drawable.shape_solid_fafafa_conors_16)
            holder.setTextColorRes(R.id.tv_time, R.color.color_605f66)
        }
        // A discount value of 20 renders as "20%off".
        holder.setText(R.id.tv_mark, item.portfolioPriceOff.toString() + "%off")
        // The badge is hidden only when the time text matches the localized string exactly; every
        // other row shows it.
        if (item.portfolioPriceTime == context.getString(R.string.according_to_hour)) {
            holder.getView<FrameLayout>(R.id.fl_mark).visibility = View.GONE
        } else {
            holder.getView<FrameLayout>(R.id.fl_mark).visibility = View.VISIBLE
        }
    }
}
