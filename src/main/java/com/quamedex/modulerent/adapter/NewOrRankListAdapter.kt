/*
 * Adds rank badges on top of the shared account-list rendering: after the base adapter binds a
 * row, and only when type is 1 and configType is 0, the rows at adapter positions 0, 1 and 2 show
 * the first, second and third rank images, and later rows hide the mark.
 */
package com.quamedex.modulerent.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.modulerent.R
import com.google.android.material.imageview.ShapeableImageView

class NewOrRankListAdapter(
    private var configType: Int = -1,
    private var type : Int = 0
): RentGameAccountStaggerComposingAdapter() {

    override fun convert(helper: BaseViewHolder, item: Result) {
        super.convert(helper,item)
        if (type == 1 && configType == 0){
            val markView = helper.getViewOrNull<ShapeableImageView>(R.id.rank_mark)
            // Position -1 means the holder is not bound to a row, so the mark is left as it was.
            // The mark view can be missing from a row layout, which is why every call on it is
            // null-safe.
            when (helper.adapterPosition) {
                -1 -> {
                }
                0 -> {
                    markView?.visibility = View.VISIBLE
                    markView?.setImageResource(R.drawable.icon_ranks_one)
                }
                1 -> {
                    markView?.visibility = View.VISIBLE
                    markView?.setImageResource(R.drawable.icon_ranks_two)
                }
                2 -> {
                    markView?.visibility = View.VISIBLE
                    markView?.setImageResource(R.drawable.icon_ranks_three)
                }
                else -> {
                    markView?.visibility = View.GONE
                }
            }
        }
    }
}
