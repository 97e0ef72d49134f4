/*
 * Renders a numbered list of trade process steps, with a connector line under each step except the
 * last. Labels and line visibility come from each holder's layoutPosition and itemCount.
 */
package com.quamedex.modulerent.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.TradeProcessContents
import com.quamedex.libbase.ui.RobotoMediumFontTextView
import com.quamedex.libbase.ui.RobotoRegularFontTextView
import com.quamedex.modulerent.R
import com.noober.background.view.BLView
import java.util.ArrayList

class GuideNumberAdapter(
    data: ArrayList<TradeProcessContents>? = null
) : BaseQuickAdapter<TradeProcessContents, BaseViewHolder>(R.layout.layout_number_guide_view, data?.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: TradeProcessContents) {
        val blView = holder.getView<BLView>(R.id.oval_line)
        // The connector is hidden only on the last row. When items are appended, the old last row
        // keeps its line hidden until it is bound again.
        blView.visibility = if (
            holder.layoutPosition == itemCount - 1
        ) View.GONE else View.VISIBLE
        holder.getView<RobotoRegularFontTextView>(R.id.tv_label).text =
            (holder.layoutPosition + 1).toString()
        holder.getView<RobotoMediumFontTextView>(R.id.guide_title).text = item.title ?: ""
        holder.getView<RobotoRegularFontTextView>(R.id.guide_desc).text = item.content ?: ""
    }

}
