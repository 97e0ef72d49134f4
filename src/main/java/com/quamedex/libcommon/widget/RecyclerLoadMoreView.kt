package com.quamedex.libcommon.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.libcommon.R

/**
 * Each getter looks up a view by id in the footer from getRootView, so these ids must exist
 * in that layout.
 */
class RecyclerLoadMoreView : BaseLoadMoreView() {

    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.recycler_loading)

    override fun getLoadComplete(holder: BaseViewHolder): View =
        holder.getView(R.id.recycler_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.recycler_end)

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.recycler_fail)

    /**
     * Passing false leaves the footer detached so the RecyclerView can attach it.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_recycler_loadmore_footer, parent, false)
}
