/*
 * Binds each GameExtendIntroduce into a video row. The cover URL goes through ImageLoader with a
 * rounded-corner transform, and the video name is set as the introduce text.
 */
package com.quamedex.modulerent.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.libbase.extension.dp
import com.quamedex.libcommon.manager.ImageLoader
import com.quamedex.modulerent.R
import com.quamedex.modulerent.vo.GameExtendIntroduce

class ChinaGameVideoDescAdapter : BaseQuickAdapter<GameExtendIntroduce, BaseViewHolder>(R.layout.rent_rv_item_china_game_video){

    override fun convert(holder: BaseViewHolder, item: GameExtendIntroduce) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(context.dp(8f)))
        ImageLoader.loadImage(
            holder.getView<ImageView>(R.id.videoCover),
            item.videoCoverUrl,
            options,
        )

        holder.getView<TextView>(R.id.videoIntroduce).text  = item.videoName
    }

}
