/*
 * Renders the detail page's account tags as text chips. The tag that equals the localized
 * low-credit string gets an orange outlined background and orange text, and every other tag gets a
 * filled background with a different text colour.
 */
package com.quamedex.modulerent.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.libbase.extension.resolveString
import com.quamedex.modulerent.R
import com.noober.background.drawable.DrawableCreator

class RentDetailAccountTagAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.rent_rv_item_detail_account_tag, data) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        com.ccj.client.android.analytics.e.c("JJEvent_1.1.0","gameVideo666666 ")
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        com.ccj.client.android.analytics.e.c("JJEvent_1.1.0","gameVideo55555 $item")
        holder.setText(R.id.tagLabel, item)

        // Both branches set the background and the text colour, so a recycled view never keeps the
        // style of the tag it showed before.
        val view = holder.getView<TextView>(R.id.tagLabel)
        // The match is exact string equality against the resource resolved with the adapter
        // context. A tag gets the warning style only if it is identical to that text in the
        // current locale.
        if (item == resolveString(context, R.string.low_credit_point)) {
            view.background = DrawableCreator.Builder().setUnFocusedDrawable(ContextCompat.getDrawable(context, R.drawable.shape_stroke_ff8230_corner_12)).build()
            view.setTextColor(ContextCompat.getColor(context, R.color.color_ff8230))
        } else {
            view.background = DrawableCreator.Builder().setUnFocusedDrawable(ContextCompat.getDrawable(context, R.drawable.shape_solid_fff1eb_corner_12)).build()
            view.setTextColor(ContextCompat.getColor(context, R.color.color_ff724d))
        }
    }
}
