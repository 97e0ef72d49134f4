/*
 * Binds each tag string to a TextView with a stroked background. A tag whose text equals the
 * localized low_credit_point string gets the low-credit stroke, and every other tag gets the
 * normal tag stroke. The adapter is built with no data, so items must be supplied through
 * BaseQuickAdapter's data methods.
 */
package com.quamedex.modulerent.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.modulerent.R
import com.noober.background.drawable.DrawableCreator

class GameVideoRentDetailAccountTagAdapter protected constructor():
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.rent_rv_item_detail_account_tag, null) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        com.ccj.client.android.analytics.e.c("JJEvent_1.1.0","gameVideo666666 ")
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val currentData = item
        com.ccj.client.android.analytics.e.c("JJEvent_1.1.0","gameVideo55555 $currentData")
        val viewGroup = holder.getView<TextView>(R.id.tagLabel)
        holder.setText(R.id.tagLabel, currentData)
        val lowCreditPoint = context.getStringRes(R.string.low_credit_point)
        // The comparison uses the string resource for the current locale. A tag only matches when
        // it carries exactly that localized text, so tags sent in another language fall through to
        // the normal style.
        if (currentData == lowCreditPoint) {
            // DrawableCreator wraps the shape drawable as the unfocused-state drawable, and both
            // branches use white text.
            viewGroup.background = DrawableCreator.Builder().setUnFocusedDrawable(
                ContextCompat.getDrawable(context, R.drawable.shape_stroke_low_credit)
            ).build()
            viewGroup.setTextColor(ContextCompat.getColor(context, R.color.color_df_white))
        } else {
            viewGroup.background = DrawableCreator.Builder().setUnFocusedDrawable(
                ContextCompat.getDrawable(context, R.drawable.shape_stroke_tag)
            ).build()
            viewGroup.setTextColor(ContextCompat.getColor(context, R.color.color_df_white))
        }
    }
}
