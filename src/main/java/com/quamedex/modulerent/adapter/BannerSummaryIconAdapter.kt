/*
 * Binds a BannerImage into a row. The row shows a choose marker when chooseImage is set and loads
 * a sized image only for the detail horizontal-rectangle layout. It hides a cover view half a
 * second after binding. Image clicks go to itemClickCallback with the item and its current
 * position.
 */
package com.quamedex.modulerent.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.BannerImage
import com.quamedex.libcommon.extension.ensureHttps
import com.quamedex.libcommon.extension.loadSizedImage
import com.quamedex.modulerent.R

class BannerSummaryIconAdapter protected constructor(private val layoutRes: Int): BaseQuickAdapter<BannerImage, BaseViewHolder>(layoutRes, null) {

    /**
     * Receives the clicked item and the holder's layoutPosition at click time.
     */
    var itemClickCallback: ((item: BannerImage, position: Int)->Unit)? = null
    override fun convert(holder: BaseViewHolder, item: BannerImage) {
        val ivEquipmentImg = holder.getView<ImageView>(R.id.iv_equipment_img)
        val ivEquipmentCover = holder.getView<ImageView>(R.id.iv_equipment_img_cover)
        if (item.chooseImage) {
            holder.getView<ImageView>(R.id.iv_banner_choose).visibility = View.VISIBLE
        } else  {
            holder.getView<ImageView>(R.id.iv_banner_choose).visibility = View.GONE
        }
        // For any other layoutRes, this method loads no image into ivEquipmentImg.
        if (layoutRes == R.layout.rent_rv_item_detail_horizontal_rectangle) {
            ivEquipmentImg.loadSizedImage(context,
                item.imageUrl.ensureHttps(), 0, R.drawable.rent_detail_long, R.drawable.rent_detail_long, 81, 50)
        }
        // Posted on the main looper on every bind, it hides the cover 500 ms later. This method
        // never makes the cover visible again.
        Handler(Looper.getMainLooper()).postDelayed({ ivEquipmentCover.visibility = View.GONE }, 500)

        // layoutPosition is read when the click happens, so it reflects where the row is at that
        // moment.
        ivEquipmentImg.setOnClickListener { itemClickCallback?.invoke(item, holder.layoutPosition) }
    }
}
