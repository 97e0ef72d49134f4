/*
 * Shows one row per game attribute group: a count-and-name header over a horizontal strip of
 * icons. Each bind sets up the strip's layout and spacing at once, but builds its icon adapter 700
 * ms later on the main thread. That task is guarded by the view's tag, so a recycled row skips a
 * stale task. loadIconAdapter picks the icon layout and image size from imgType. A tap on any icon
 * reports the group's gameAttributeId through the listener set by setItemClickListener.
 */
package com.quamedex.modulerent.adapter

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.GameAttribute
import com.quamedex.entity.GameAttributeData
import com.quamedex.libbase.extension.dp2px
import com.quamedex.modulerent.R
import kotlin.jvm.internal.Ref

/**
 * 汇总适配器：链接 游戏操作装备 适配器
 */
class EquipmentSummaryAdapter(data: List<GameAttribute>) :
    BaseQuickAdapter<GameAttribute, BaseViewHolder>(
        R.layout.rent_rv_item_equipment_summary, data.toMutableList()
    ) {

    /**
     * The Ref holder is filled with an EquipmentSummaryIconAdapter for imgType 0, 1 or 2; for any
     * other value it stays null and the strip's adapter is not replaced.
     */
    private fun loadIconAdapter(
        item: GameAttribute,
        iconAdapter: Ref.ObjectRef<BaseQuickAdapter<*, *>>,
        rvEquipment: RecyclerView,
        adapter: EquipmentSummaryAdapter
    ) {
        val datas = ArrayList<GameAttributeData>()
        when (item.imgType) {
            0 -> {
                // Suffixes are written into the shared entry objects, so the endsWith check keeps
                // a later bind from appending a second copy.
                item.gameAttributeDataList.forEach { data ->
                    if (data.imgUrl?.endsWith("?imageView2/1/w/94/h/94") != true) data.imgUrl += "?imageView2/1/w/94/h/94"
                    datas.add(data)
                }
                iconAdapter.element = EquipmentSummaryIconAdapter(
                    R.layout.rent_rv_item_equipment_summary_square, datas
                )
            }

            1 -> {
                item.gameAttributeDataList.forEach { data ->
                    if (data.imgUrl?.endsWith("?imageView2/1/w/150/h/88") != true) data.imgUrl += "?imageView2/1/w/150/h/88"
                    datas.add(data)
                }
                iconAdapter.element = EquipmentSummaryIconAdapter(
                    R.layout.rent_rv_item_equipment_summary_horizontal_rectangle, datas
                )
            }

            2 -> {
                item.gameAttributeDataList.forEach { data ->
                    if (data.imgUrl?.endsWith("?imageView2/1/w/94/h/136") != true) data.imgUrl += "?imageView2/1/w/94/h/136"
                    datas.add(data)
                }
                iconAdapter.element = EquipmentSummaryIconAdapter(
                    R.layout.rent_rv_item_equipment_summary_vertical_rectangle, datas
                )
            }
        }

        iconAdapter.element?.let {
            it.setOnItemClickListener { baseAdapter, view, inx ->
                onIconClick(item, adapter, baseAdapter, view, inx)
            }
            rvEquipment.adapter = it
        }

    }

    /**
     * The tapped position is ignored: every icon in a row reports the same group id, and a null id
     * reports nothing.
     */
    private fun onIconClick(
        item: GameAttribute,
        adapter: EquipmentSummaryAdapter,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        item.gameAttributeId?.let { adapter.itemClickListener?.invoke(it) }
    }

    override fun convert(helper: BaseViewHolder, item: GameAttribute) {
        val count = item.gameAttributeDataList.size
        val name = item.attributeName ?: ""
        // E.g. 3 entries named Skins give "3 Skins"; a null name leaves just the count and a
        // space.
        helper.setText(R.id.tv_equipment_name, "$count $name")
        val rvEquipment = helper.getView<RecyclerView>(R.id.rv_equipment)
        rvEquipment.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Removes decorations added by earlier binds of this recycled view, so spacing does not
        // add up.
        rvEquipment.itemDecorationCount.let { counts ->
            for (i in 0 until counts) {
                rvEquipment.removeItemDecoration(rvEquipment.getItemDecorationAt(i))
            }
        }
        rvEquipment.addItemDecoration(SummaryItemDecoration(dp2px(context, 8f)))

        val iconAdapter = Ref.ObjectRef<BaseQuickAdapter<*, *>>()


        //延迟 700ms 加载图标适配器
        rvEquipment.tag = item
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs 700 ms after binding on the main thread. It does nothing if this row was
            // rebound to another item in the meantime.
            if (rvEquipment.tag !== item) return@postDelayed
            loadIconAdapter(item, iconAdapter, rvEquipment, this@EquipmentSummaryAdapter)
        }, 700)
    }

    private var itemClickListener: ((String) -> Unit)? = null
    fun setItemClickListener(itemClickListener: ((String) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Adds half the spacing on each side, except that the first item gets no left inset. E.g.
     * spacing of 16 px gives 0/8 for item 0 and 8/8 after it, so neighbours sit 16 px apart.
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
