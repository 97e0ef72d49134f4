/*
 * Supplies the view-type 5 row for a multi-type list. It inflates a fixed layout and binds no item
 * data. Under a staggered grid it makes the row span the full width only when it sits at layout
 * position 0.
 */
package com.quamedex.modulerent.adapter

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.modulerent.R

class SearchNoneRecommendProvider : BaseItemProvider<Result>() {
    override val itemViewType: Int
        get() = 5

    override val layoutId: Int
        get() = R.layout.rent_rv_item_search_none_recommend

    override fun convert(helper: BaseViewHolder, item: Result) {
        bindEmptyItem(helper, item)
    }

    /**
     * Left empty: the layout's content does not depend on the item.
     */
    fun bindEmptyItem(helper: BaseViewHolder, item: Result) {

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 处理 full span
        holder.itemView.layoutParams?.let { lp ->
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                // Uses the layout position; rows at any other position keep their current span
                // setting.
                val pos = holder.layoutPosition
                if (pos == 0) {
                    lp.isFullSpan = true
                }
            }
        }
    }
}
