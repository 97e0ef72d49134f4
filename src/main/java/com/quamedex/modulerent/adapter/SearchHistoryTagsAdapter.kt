/*
 * Shows search history tags whose delete icons are all toggled together by setShowDelete, which
 * rebinds every row. Taps on the tag text and on the delete icon are registered as child clicks.
 */
package com.quamedex.modulerent.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.modulerent.R

class SearchHistoryTagsAdapter(layout: Int) : BaseQuickAdapter<String, BaseViewHolder>(layout) {

    private var showDelete = false

    init {
        addChildClickViewIds(R.id.iv_delete, R.id.tvTags)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTags, item)
        holder.setGone(R.id.iv_delete, !showDelete)
    }

    fun setShowDelete(isVisible: Boolean) {
        this.showDelete = isVisible
        notifyDataSetChanged()
    }
}
