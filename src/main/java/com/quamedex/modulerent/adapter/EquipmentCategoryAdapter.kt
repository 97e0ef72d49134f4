/*
 * Shows equipment categories with a single selection. A selected row shows its flag and a white
 * background, and other rows get a gray background. selectItem updates the selected flags on the
 * data and redraws the whole list.
 */
package com.quamedex.modulerent.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.libbase.extension.getColorRes
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.modulerent.R
import com.quamedex.modulerent.vo.EquipmentCategoryVO

class EquipmentCategoryAdapter :
    BaseQuickAdapter<EquipmentCategoryVO, BaseViewHolder>(R.layout.rent_rv_item_equipment_category) {
    override fun convert(holder: BaseViewHolder, item: EquipmentCategoryVO) {
        // orDefault supplies the category name text when categoryName is absent.
        holder.setText(R.id.tv_category, (item.categoryName).orDefault())
        holder.setVisible(R.id.iv_flag, item.selected)
        if (item.selected) {
            holder.itemView.setBackgroundColor(getColorRes(context, R.color.color_df_white))
        }else{
            holder.itemView.setBackgroundColor(getColorRes(context, R.color.color_df_gray_level5))
        }
    }

    /**
     * Only the index equal to position becomes selected and every other item is cleared. For
     * example, position 2 of 5 selects the third item. A position outside the list clears all of
     * them, and empty data does nothing.
     */
    fun selectItem(position: Int) {
        if (data.isNotEmpty()) {
            data.forEachIndexed { index, equipmentCategoryVO ->
                equipmentCategoryVO.selected = index==position
            }
            // Every row is redrawn because the previously selected row also needs to change.
            notifyDataSetChanged()
        }
    }
}
