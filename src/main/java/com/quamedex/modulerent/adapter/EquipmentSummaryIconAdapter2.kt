/*
 * Shows a list of GameAttributeData items as images, one image view per row in the layout passed
 * in.
 */
package com.quamedex.modulerent.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.GameAttributeData
import com.quamedex.libcommon.extension.ensureHttps
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.modulerent.R

class EquipmentSummaryIconAdapter2(layoutId :Int, data :List<GameAttributeData>) : BaseQuickAdapter<GameAttributeData, BaseViewHolder>(layoutId,data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: GameAttributeData) {
        // Each row loads item.imgUrl after ensureHttps, with 0 as the third argument to loadImage.
        holder.getView<ImageView>(R.id.iv_equipment_img).loadImage(context,item.imgUrl.ensureHttps(), 0)
    }
}
