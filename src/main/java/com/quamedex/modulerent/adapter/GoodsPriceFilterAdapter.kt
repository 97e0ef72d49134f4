/*
 * Renders price filter chips from GoodsPriceFilterBean items. Each bean's isSelected flag picks
 * between the normal and selected background drawables and text colors. The adapter never changes
 * isSelected itself, so a caller must update the flags and refresh the affected items for the
 * highlight to move.
 */
package com.quamedex.modulerent.adapter

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.modulerent.R
import com.quamedex.modulerent.vo.GoodsPriceFilterBean
import com.noober.background.drawable.DrawableCreator

class GoodsPriceFilterAdapter(data: MutableList<GoodsPriceFilterBean>) :
    BaseQuickAdapter<GoodsPriceFilterBean,BaseViewHolder>(R.layout.rent_rv_item_price_filter,data) {

    override fun convert(holder: BaseViewHolder, item: GoodsPriceFilterBean) {
        val showPriceText = holder.getView<TextView>(R.id.showPriceText)
        showPriceText.text = item.showPriceText
        val background:Drawable
        val textColor:Int
        // An unselected chip uses the normal background with color_df_text. A selected chip uses
        // the select background with the theme primary color.
        if (!item.isSelected){
            background = DrawableCreator.Builder().setUnFocusedDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.rent_rv_item_price_filter_normal
                )
            ).build()
            textColor=ContextCompat.getColor(context, R.color.color_df_text)
        }else{
            background = DrawableCreator.Builder().setUnFocusedDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.rent_rv_item_price_filter_select
                )
            ).build()
            textColor=ContextCompat.getColor(context, R.color.color_df_theme_primary)
        }
        showPriceText.setTextColor(textColor)
        // The background goes on the itemFilterRoot frame, while the color goes on the inner text.
        holder.getView<FrameLayout>(R.id.itemFilterRoot).background = background
    }
}
