package com.quamedex.modulerent.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.modulerent.R

/** The search page's hot keywords, one tag each. */
class SearchHotTagsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rent_rv_item_search_hot_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTags, item)
    }
}
