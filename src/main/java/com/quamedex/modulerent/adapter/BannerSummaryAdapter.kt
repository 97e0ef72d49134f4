/*
 * Shows one row per GameAttribute, with a title of its name and data count above a nested
 * horizontal list of its images. On each bind, convert gives the nested list a new layout manager
 * and spacing decoration. It then picks an inner adapter and layout from imgType and adds a size
 * query to each image URL. Clicks on the inner items are sent up through attributeClickCallback as
 * the outer attribute's id.
 */
package com.quamedex.modulerent.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.GameAttribute
import com.quamedex.entity.GameAttributeData
import com.quamedex.libbase.extension.dp
import com.quamedex.modulerent.R

class BannerSummaryAdapter protected constructor() : BaseQuickAdapter<GameAttribute, BaseViewHolder>(R.layout.rent_rv_item_equipment_summary, null) {

    /**
     * The first child gets no left offset and every other child gets spacing/2 on the left. Every
     * child gets spacing/2 on the right, so neighbours sit a full spacing apart (8 + 8 = 16 for
     * spacing 16). The last item still keeps a half gap on its right.
     */
    inner class SummaryItemDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0
            } else {
                outRect.left = spacing/2
            }
            outRect.right = spacing/2
        }

    }

    /**
     * Called with the row's gameAttributeId. It is not called when that id is null.
     */
    var attributeClickCallback: ((s: String)->Unit)? = null

    override fun convert(holder: BaseViewHolder, item: GameAttribute) {
        // A name "Color" with three entries shows "Color: 3". A null name shows ": 3".
        holder.setText(R.id.tv_equipment_name, "${item.attributeName?:""}: ${item.gameAttributeDataList.size}")
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_equipment)
        // A new layout manager is set on every bind because row views are recycled between
        // attributes.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        for (i in 0 until recyclerView.itemDecorationCount) {
            val decorationAt = recyclerView.getItemDecorationAt(i)
            recyclerView.removeItemDecoration(decorationAt)
        }
        recyclerView.addItemDecoration(SummaryItemDecoration(context.dp(8f)))
        val ls = ArrayList<GameAttributeData>()
        // imgType 0, 1 and 2 pick the square, horizontal-rectangle and vertical-rectangle layouts
        // with 94x94, 150x88 and 136x94 size queries. The URL is changed in place on the data
        // object, and the contains check stops a second suffix on rebind. For example, "a.jpg"
        // with type 0 becomes "a.jpg?imageView2/1/w/94/h/94" once and then stays that way.
        val adapter  = when(item.imgType){
            //1:1正方形 , 1.7:1长方形 , 1:1.5长方形
            0->{ for (data in item.gameAttributeDataList) {
                if (data.imgUrl?.contains("?imageView2/") != true)
                    data.imgUrl = "${data.imgUrl}?imageView2/1/w/94/h/94"
                ls.add(data)
            }
                EquipmentSummaryIconAdapter2(R.layout.rent_rv_item_equipment_summary_square, ls) }
            1->{ for (data in item.gameAttributeDataList) {
                if (data.imgUrl?.contains("?imageView2/") != true)
                    data.imgUrl = "${data.imgUrl}?imageView2/1/w/150/h/88"
                ls.add(data)
            }
                EquipmentSummaryIconAdapter2(R.layout.rent_rv_item_equipment_summary_horizontal_rectangle, ls) }
            2->{
                for (data in item.gameAttributeDataList) {
                    if (data.imgUrl?.contains("?imageView2/") != true)
                        data.imgUrl = "${data.imgUrl}?imageView2/1/w/136/h/94"
                    ls.add(data)
                }
                EquipmentSummaryIconAdapter2(R.layout.rent_rv_item_equipment_summary_vertical_rectangle, ls) }
            else->null
        }
        // For any imgType other than 0, 1 or 2, adapter is null, so this block is skipped and the
        // nested list's adapter is not changed.
        adapter?.apply {
            // A click on any inner item reports the outer attribute's id, not anything about the
            // clicked item.
            setOnItemClickListener { a, v, p ->
                item.gameAttributeId?.let {
                    this@BannerSummaryAdapter.attributeClickCallback?.invoke(it)
                }
            }
            recyclerView.adapter = this
        }

    }
}
