/*
 * Draws one VIP plan card with its duration, total price and price per day. Each text is built as
 * a span with its own font sizes, and then a selected or normal style is applied. Both style
 * methods set the same four things: the card background, the top flag background, and the two
 * price text colours. This keeps a recycled card from keeping the other style.
 */
package com.quamedex.moduleorder.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.UserVipInfoDetail
import com.quamedex.libbase.extension.resColor
import com.quamedex.libbase.extension.resDimen
import com.quamedex.libbase.extension.resString
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.utils.CurrencyUtils
import com.quamedex.libcommon.utils.formatNumber
import com.quamedex.moduleorder.R
import com.noober.background.drawable.DrawableCreator
import java.math.BigDecimal

class VipItemAdapter : BaseQuickAdapter<UserVipInfoDetail, BaseViewHolder>(R.layout.item_vip) {

    override fun convert(holder: BaseViewHolder, item: UserVipInfoDetail) {
        // Each builder returns an unfinished SpanUtils, and `create()` here produces the styled
        // text.
        holder.getView<TextView>(R.id.text_item_days).text = buildDaysText(item.days).create()
        holder.getView<TextView>(R.id.text_item_money).text = buildPriceText(item.price).create()
        holder.getView<TextView>(R.id.text_day_money).text = buildDayPriceText(item.priceOfDay).create()

        if (item.isSelect) {
            applySelectedStyle(holder)
        } else {
            applyNormalStyle(holder)
        }
    }

    private fun buildDaysText(days: Int): SpanUtils {
        return SpanUtils().apply {
            append(days.toString())
            append(context.resString(R.string.vip_item_days))
            // The size call follows the appended text it goes with, so the number and the day
            // label share 13 sp.
            setFontSize(13, true)
        }
    }

    private fun buildPriceText(price: Double): SpanUtils {
        return SpanUtils().apply {
            append(CurrencyUtils.symbol())
            setFontSize(16, true)
            // Building the BigDecimal from the Double's string keeps 19.9 as 19.9 rather than its
            // binary expansion 19.899999….
            append(formatNumber(BigDecimal(price.toString()), true))
            setFontSize(28, true)
            setBold()
        }
    }

    /**
     * Produces symbol, amount, "/" and the day label, with the amount shown larger than the symbol
     * and unit.
     */
    private fun buildDayPriceText(priceOfDay: Double): SpanUtils {
        return SpanUtils().apply {
            append(CurrencyUtils.symbol())
            setFontSize(11, true)
            append(formatNumber(BigDecimal(priceOfDay.toString()), true))
            setFontSize(20, true)
            append("/")
            append(context.resString(R.string.vip_item_days))
            setFontSize(12, true)
        }
    }

    private fun applySelectedStyle(holder: BaseViewHolder) {
        // Uses a drawable resource for the card, while the normal style builds its drawable in
        // code, so each style must replace the background fully.
        holder.itemView.setBackgroundResource(R.drawable.gradient_border)
        val cornerRadius = context.resDimen(R.dimen.dp8)
        // The flag gradient runs at angle 0 between the two blues, and only two of its four
        // corners are rounded, with the 8 dp radius.
        holder.getView<TextView>(R.id.text_top_flag).background = DrawableCreator.Builder()
            .setGradientColor(context.resColor(R.color.color_4d81f0), context.resColor(R.color.color_1826CE))
            .setGradientAngle(0)
            .setCornersRadius(0f, cornerRadius, cornerRadius, 0f)
            .build()
        holder.getView<TextView>(R.id.text_day_money).setTextColor(context.resColor(R.color.color_aa68ff))
        holder.getView<TextView>(R.id.text_item_money).setTextColor(context.resColor(R.color.color_515bff))
    }

    private fun applyNormalStyle(holder: BaseViewHolder) {
        // Rounded grey card with a 1 dp light stroke, in place of the selected style's gradient
        // border.
        holder.itemView.background = DrawableCreator.Builder()
            .setCornersRadius(context.resDimen(R.dimen.dp8))
            .setSolidColor(context.resColor(R.color.color_f6f7f9))
            .setStrokeColor(context.resColor(R.color.color_e6e6e6))
            .setStrokeWidth(context.resDimen(R.dimen.dp1))
            .build()
        val cornerRadius = context.resDimen(R.dimen.dp8)
        // Same corner pattern as the selected flag but with one solid colour, so only the fill
        // changes between states.
        holder.getView<TextView>(R.id.text_top_flag).background = DrawableCreator.Builder()
            .setSolidColor(context.resColor(R.color.color_729fff))
            .setCornersRadius(0f, cornerRadius, cornerRadius, 0f)
            .build()
        holder.getView<TextView>(R.id.text_day_money).setTextColor(context.resColor(R.color.color_ff6b7cdc))
        holder.getView<TextView>(R.id.text_item_money).setTextColor(context.resColor(R.color.color_black))
    }
}
