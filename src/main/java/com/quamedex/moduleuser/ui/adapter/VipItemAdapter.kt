/*
 * Binds each membership option to an item row: the days, total price and per-day price texts are
 * built as styled spans, and then the row is given one of two looks. The look depends on the
 * option's isSelect flag. convert runs for every bind and delegates to the three text builders and
 * then to exactly one of the two background appliers. Both appliers set the same views: the row
 * background, the top-flag background and two text colours. Because holders are recycled, a row
 * drawn as selected is fully restored when it is later rebound as unselected.
 */
package com.quamedex.moduleuser.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.UserVipInfoDetail
import com.quamedex.libbase.extension.getColorRes
import com.quamedex.libbase.extension.getDimenPx
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.utils.CurrencyConfig
import com.quamedex.moduleuser.R
import com.noober.background.drawable.DrawableCreator

internal class VipItemAdapter : BaseQuickAdapter<UserVipInfoDetail, BaseViewHolder>(R.layout.item_vip) {
    override fun convert(holder: BaseViewHolder, item: UserVipInfoDetail) {
        // Each builder returns an unfinished SpanUtils, and create() here turns it into the
        // CharSequence set on the view.
        holder.getView<TextView>(R.id.text_item_days).setText(buildDaysText(item.days).create())
        holder.getView<TextView>(R.id.text_item_money).setText(buildPriceText(item.price).create())
        holder.getView<TextView>(R.id.text_day_money).setText(buildDayPriceText(item.priceOfDay).create())
        // The branch must be two-sided. Recycled holders keep whatever colours and backgrounds the
        // previous item left, so dropping either branch would leak one row's look into another.
        if (item.isSelect) {
            applySelectedBackground(holder)
        } else {
            applyNormalBackground(holder)
        }
    }

    /**
     * Gives "<days><unit text>", for example 30 followed by the vip_item_days string. The
     * font-size call comes after the unit piece.
     */
    private fun buildDaysText(days: Int): SpanUtils {
        val spanUtils = SpanUtils()
        spanUtils.append(days.toString())
        spanUtils.append(getStringRes(context, R.string.vip_item_days))
        spanUtils.setFontSize(13, true)
        return spanUtils
    }

    /**
     * Builds a currency symbol plus amount, with size calls placed after each piece: the symbol is
     * followed by 16, and the amount by 28 and bold. That makes the number dominate the symbol.
     */
    private fun buildPriceText(price: Double): SpanUtils {
        val spanUtils = SpanUtils()
        spanUtils.append(CurrencyConfig.currencySymbol())
        spanUtils.setFontSize(16, true)
        // Passing price.toString() keeps the decimal as printed. For 9.9, BigDecimal("9.9") is
        // exactly 9.9, whereas BigDecimal(9.9) would carry the double's full binary expansion into
        // the formatter.
        spanUtils.append(com.quamedex.libcommon.utils.NumberFormatter.format(java.math.BigDecimal(price.toString()), true))
        spanUtils.setFontSize(28, true)
        spanUtils.setBold()
        return spanUtils
    }

    /**
     * Same shape as the total price but smaller, with a trailing "/" and the day unit, for example
     * symbol, 0.33, then "/" and the unit text.
     */
    private fun buildDayPriceText(priceOfDay: Double): SpanUtils {
        val spanUtils = SpanUtils()
        spanUtils.append(CurrencyConfig.currencySymbol())
        spanUtils.setFontSize(11, true)
        spanUtils.append(com.quamedex.libcommon.utils.NumberFormatter.format(java.math.BigDecimal(priceOfDay.toString()), true))
        spanUtils.setFontSize(20, true)
        spanUtils.append("/")
        spanUtils.append(getStringRes(context, R.string.vip_item_days))
        spanUtils.setFontSize(12, true)
        return spanUtils
    }

    /**
     * Selected look: a gradient-border drawable for the row and a two-colour horizontal gradient
     * for the flag. Only two of the flag's four corners are rounded, by the dp8 radius.
     */
    private fun applySelectedBackground(holder: BaseViewHolder) {
        val itemView = holder.itemView
        itemView.setBackgroundResource(R.drawable.gradient_border)
        val textTopFlag = holder.getView<TextView>(R.id.text_top_flag)
        // Converted to Float because the four-corner overload takes per-corner float radii.
        val radius = getDimenPx(context,R.dimen.dp8).toFloat()
        textTopFlag.setBackground(
            DrawableCreator.Builder()
                .setGradientColor(
                    getColorRes(context,R.color.color_4d81f0),
                    getColorRes(context,R.color.color_1826CE)
                )
                .setGradientAngle(0)
                .setCornersRadius(0f, radius, radius, 0f)
                .build()
        )
        holder.getView<TextView>(R.id.text_day_money)
            .setTextColor(getColorRes(context,R.color.color_aa68ff))
        holder.getView<TextView>(R.id.text_item_money)
            .setTextColor(getColorRes(context,R.color.color_515bff))
    }

    /**
     * Unselected look: a rounded solid-grey card with a dp1 grey stroke, built in code instead of
     * from a drawable resource. The flag gets a flat single colour with the same corner pattern as
     * the selected state.
     */
    private fun applyNormalBackground(holder: BaseViewHolder) {
        val itemView = holder.itemView
        itemView.setBackground(
            DrawableCreator.Builder()
                .setCornersRadius(getDimenPx(context,R.dimen.dp8))
                .setSolidColor(getColorRes(context,R.color.color_f6f7f9))
                .setStrokeColor(getColorRes(context,R.color.color_e6e6e6))
                .setStrokeWidth(getDimenPx(context,R.dimen.dp1))
                .build()
        )
        val textTopFlag = holder.getView<TextView>(R.id.text_top_flag)
        val radius = getDimenPx(context,R.dimen.dp8).toFloat()
        textTopFlag.setBackground(
            DrawableCreator.Builder()
                .setSolidColor(getColorRes(context,R.color.color_729fff))
                .setCornersRadius(0f, radius, radius, 0f)
                .build()
        )
        holder.getView<TextView>(R.id.text_day_money)
            .setTextColor(getColorRes(context,R.color.color_ff6b7cdc))
        holder.getView<TextView>(R.id.text_item_money)
            .setTextColor(getColorRes(context,R.color.color_black))
    }
}
