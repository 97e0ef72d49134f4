/*
 * Binds each ChoiceCountryVO to a row showing its name and icon, and marks the selected row by the
 * colour of its border.
 */
package com.quamedex.modulehome.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.ChoiceCountryVO
import com.quamedex.libbase.extension.getCompatColor
import com.quamedex.libbase.extension.getDimen
import com.quamedex.modulehome.R
import com.noober.background.drawable.DrawableCreator

class ChoiceCountryAdapter (mDataLists: MutableList<ChoiceCountryVO>) :
    BaseQuickAdapter<ChoiceCountryVO, BaseViewHolder>
        (R.layout.item_choice_country,mDataLists) {
    /**
     * Runs on each bind and always replaces the row's background, so a recycled row never keeps
     * the border of the item it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: ChoiceCountryVO) {
        holder.setText(R.id.text_country_name,item.name)
        holder.getView<ImageView>(R.id.image_country_icon).setImageResource(item.countryIcon)
        // Both branches build the same rounded rectangle with the same stroke width. Only the
        // stroke colour differs: color_FE3F6D when isSelect is true, color_d4d5db otherwise.
        val itemBg = if(item.isSelect)
            DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle).setCornersRadius(context.getDimen(R.dimen.dp8))
                .setStrokeColor(context.getCompatColor(R.color.color_FE3F6D))
                .setStrokeWidth(context.getDimen(R.dimen.dp1))
                .build()
        else
            DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle).setCornersRadius(context.getDimen(R.dimen.dp8))
                .setStrokeColor(context.getCompatColor(R.color.color_d4d5db))
                .setStrokeWidth(context.getDimen(R.dimen.dp1))
                .build()

        holder.getView<FrameLayout>(R.id.item_country_root).background = itemBg
    }
}
