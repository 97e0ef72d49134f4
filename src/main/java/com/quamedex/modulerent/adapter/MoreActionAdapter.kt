package com.quamedex.modulerent.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.modulerent.R

/** The rows of a comment's "more" menu (report, block, delete). */
class MoreActionAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rent_rv_item_more_action) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvAction, item)
    }
}
