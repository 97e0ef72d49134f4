/*
 * Binds one icon per equipment entry inside a summary row. The layoutId passed by the summary
 * adapter decides how the image is loaded and at what size. Every bind hides the cover image view
 * 300 ms later on the main thread.
 */
package com.quamedex.modulerent.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.GameAttributeData
import com.quamedex.libcommon.extension.ensureHttps
import com.quamedex.libcommon.extension.loadSizedCenterCropImage
import com.quamedex.libcommon.extension.loadSizedImage
import com.quamedex.modulerent.R

/**
 * 汇总适配器：链接 游戏操作装备 item 适配器
 */
class EquipmentSummaryIconAdapter(
    private var layoutId: Int,
    data: List<GameAttributeData>,
) : BaseQuickAdapter<GameAttributeData, BaseViewHolder>(
    layoutId, data.toMutableList()
) {

    /**
     * Called only from the delayed task posted in convert.
     */
    private fun hideCover(ivEquipmentImgCover: ImageView) {
        ivEquipmentImgCover.visibility = View.GONE
    }

    override fun convert(helper: BaseViewHolder, item: GameAttributeData) {

        val ivImg = helper.getView<ImageView>(R.id.iv_equipment_img)
        val ivEquipmentImgCover = helper.getView<ImageView>(R.id.ivEquipmentImgCover)

        // Sizes are fixed per layout: 75 by 44 for the horizontal layout, 47 by 47 for the square
        // one, and dimension resources with center crop for the vertical one. Any other layoutId
        // loads nothing.
        when (layoutId) {
            R.layout.rent_rv_item_equipment_summary_horizontal_rectangle -> {
                ivImg.loadSizedImage(
                    context, ensureHttps(item.imgUrl), 0,
                    R.drawable.rent_detail_long, R.drawable.rent_detail_long,
                    75,
                    44
                )
            }

            R.layout.rent_rv_item_equipment_summary_square -> {
                ivImg.loadSizedImage(
                    context, ensureHttps(item.imgUrl), 0,
                    R.drawable.rent_detail_rectangle, R.drawable.rent_detail_rectangle,
                    47,
                    47
                )
            }

            R.layout.rent_rv_item_equipment_summary_vertical_rectangle -> {
                ivImg.loadSizedCenterCropImage(
                    context, ensureHttps(item.imgUrl), 0,
                    R.drawable.rent_detail_vertical, R.drawable.rent_detail_vertical,
                    context.resources.getDimension(R.dimen.dp47).toInt(),
                    context.resources.getDimension(R.dimen.dp68).toInt()
                )
            }
        }
        // The hide runs on a timer, not when the image finishes loading, and it is not cancelled
        // if the view is rebound first.
        Handler(Looper.getMainLooper())
            .postDelayed({ hideCover(ivEquipmentImgCover) }, 300)
    }

}
