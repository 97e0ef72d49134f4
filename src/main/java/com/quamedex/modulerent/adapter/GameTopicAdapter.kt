package com.quamedex.modulerent.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.modulerent.R
import com.quamedex.modulerent.vo.GameItem

/** The shelf page's equipment topics: each one's picture and name. */
class GameTopicAdapter : BaseQuickAdapter<GameItem, BaseViewHolder>(R.layout.rent_rv_item_game_topic) {
    override fun convert(holder: BaseViewHolder, item: GameItem) {
        holder.getView<ImageView>(R.id.topicImg).loadImage(context, item.imgUrl, 0,
            R.drawable.icon_topic_default_placeholder, R.drawable.icon_topic_default_placeholder)
        holder.setText(R.id.topicTitle, item.topicTitle ?: item.attributeDataName ?: "")
    }
}
