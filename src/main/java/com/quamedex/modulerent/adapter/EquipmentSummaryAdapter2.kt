/*
 * Shows one row per game attribute group, with a name-and-count header and a horizontal strip of
 * icons built right away during convert. imgType selects an EquipmentSummaryIconAdapter2 layout
 * and an image size suffix; any other value leaves the strip's adapter unchanged. Tapping any icon
 * passes the group's gameAttributeId to the public itemClickListener.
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
import com.quamedex.libbase.extension.dp2px
import com.quamedex.modulerent.R

/**
 * 汇总适配器：链接 游戏操作装备 适配器
 */
class EquipmentSummaryAdapter2 protected constructor() :
    BaseQuickAdapter<GameAttribute, BaseViewHolder>(R.layout.rent_rv_item_equipment_summary, null) {

    override fun convert(helper: BaseViewHolder, item: GameAttribute) {
        // E.g. name Skins with 3 entries shows "Skins: 3"; a null name shows ": 3".
        helper.setText(R.id.tv_equipment_name,"${item.attributeName ?: ""}: ${item.gameAttributeDataList.size}")
        val rvEquipment = helper.getView<RecyclerView>(R.id.rv_equipment)
        rvEquipment.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Clears decorations from earlier binds of this recycled view, so the spacing is not
        // applied twice.
        rvEquipment.itemDecorationCount.let { counts ->
            for (i in 0 until counts) {
                rvEquipment.removeItemDecoration(rvEquipment.getItemDecorationAt(i))
            }
        }
        rvEquipment.addItemDecoration(SummaryItemDecoration(dp2px(context, 8f)))

        // 加载 item 的 adapter
        val baseAdapter: BaseQuickAdapter<GameAttributeData, *>? = when (item.imgType) {
            0 -> {
                val datas = ArrayList<GameAttributeData>()
                item.gameAttributeDataList.forEach { data ->
                    if (data.imgUrl?.endsWith("?imageView2/1/w/94/h/94") != true) {
                        data.imgUrl += "?imageView2/1/w/94/h/94"
                    }
                    datas.add(data)
                }
                EquipmentSummaryIconAdapter2(
                    R.layout.rent_rv_item_equipment_summary_square, datas
                )
            }

            1 -> {
                val datas = ArrayList<GameAttributeData>()
                item.gameAttributeDataList.forEach { data ->
                    if (data.imgUrl?.endsWith("?imageView2/1/w/150/h/88") != true) {
                        data.imgUrl += "?imageView2/1/w/150/h/88"
                    }
                    datas.add(data)
                }
                EquipmentSummaryIconAdapter2(
                    R.layout.rent_rv_item_equipment_summary_horizontal_rectangle, datas
                )
            }

            2 -> {
                val datas = ArrayList<GameAttributeData>()
                item.gameAttributeDataList.forEach { data ->
                    if (data.imgUrl?.endsWith("?imageView2/1/w/136/h/94") != true) {
                        data.imgUrl += "?imageView2/1/w/136/h/94"
                    }
                    datas.add(data)
                }
                EquipmentSummaryIconAdapter2(
                    R.layout.rent_rv_item_equipment_summary_vertical_rectangle, datas
                )
            }

            else -> null
        }

        baseAdapter?.let {
            it.setOnItemClickListener { adapter, view, inx ->
                onIconClick(item, this, adapter, view, inx)

            }
            rvEquipment.adapter = it
        }
    }

    /**
     * Ignores which icon was tapped: the whole row reports one group id, and nothing is sent when
     * that id is null.
     */
    private fun onIconClick(
        item: GameAttribute,
        adapter: EquipmentSummaryAdapter2,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        item.gameAttributeId?.let { adapter.itemClickListener?.invoke(it) }
    }

    /**
     * Public and settable directly; while null, icon taps do nothing.
     */
    var itemClickListener: ((String) -> Unit)? = null

    /**
     * Puts half the spacing on each side of an icon, except that the first gets no left inset.
     * With 16 px spacing, icon 0 gets 0/8 and later icons 8/8, leaving 16 px gaps.
     */
    inner class SummaryItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {

            // 水平方向设置左右间距
            outRect.left = if (parent.getChildAdapterPosition(view) == 0) {
                0
            } else {
                spacing / 2
            }
            outRect.right = spacing / 2
        }
    }
}
