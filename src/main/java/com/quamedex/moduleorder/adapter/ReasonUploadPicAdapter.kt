/*
 * Shows the complaint photos in a grid, with an add tile, and handles pictures given either as
 * remote URLs or as local file paths. Each item's type picks its layout: 2 is a picture and 1 is
 * the add button. Only picture rows need binding, through `loadPic`. Taps on delete, picture and
 * add go through child click ids to the host's listener.
 */
package com.quamedex.moduleorder.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.libbase.extension.dp2px
import com.quamedex.libcommon.vo.PhotoBean
import com.quamedex.libcommon.vo.PhotoMultiBean
import com.quamedex.moduleorder.R
import java.io.File

/**
 *<pre>
 * 本地和远程请求地址的兼容的图片显示adapter
 *</pre>
 */
class ReasonUploadPicAdapter : BaseMultiItemQuickAdapter<PhotoMultiBean, BaseViewHolder>() {
    init {
        // 2: 图片, 1: 添加按钮
        addItemType(2, R.layout.rv_item_dialog_complaint_order_pics)
        addItemType(1, R.layout.rv_item_dialog_complaint_order_pics_add)

        //        添加需要点击事件的view的id
        addChildClickViewIds(R.id.ivDel)

        // Each id registered here must exist in one of the two layouts to receive taps.
        addChildClickViewIds(R.id.ivPics)

        addChildClickViewIds(R.id.ivAdd)
    }

    /**
     *<pre>
     * 加载pic item
     *</pre>
     */
    private fun loadPic(holder: BaseViewHolder, item: PhotoBean) {
//        如果是网络的图
        if (item.imgPath.startsWith("http")) {
            // Any path starting with "http", which includes "https", is loaded as a URL, and
            // everything else as a local File. Both paths center-crop first and then round 8 dp
            // corners, so the corners follow the cropped bounds.
            Glide.with(context).load(item.imgPath).apply(
                RequestOptions().transform(
                    MultiTransformation(
                        CenterCrop(), RoundedCorners(
                            context.dp2px(8.0f)
                        )
                    )
                )
            ).into(holder.getView<ImageView>(R.id.ivPics))
        } else {
            // 本地图片
            Glide.with(context).load(File(item.imgPath)).apply(
                RequestOptions().transform(
                    MultiTransformation(
                        CenterCrop(), RoundedCorners(
                            context.dp2px(8.0f)
                        )
                    )
                )
            ).into(holder.getView<ImageView>(R.id.ivPics))
        }

    }

    protected override fun convert(holder: BaseViewHolder, item: PhotoMultiBean) {
        // Type 1, the add tile, falls through with nothing to bind because its layout is static.
        when (item.itemType) {
//            show pic
            2 -> {
                // A type 2 item must carry `picItem`, or the `!!` throws.
                loadPic(holder, item.picItem!!)
            }
        }
    }

    companion object
}
