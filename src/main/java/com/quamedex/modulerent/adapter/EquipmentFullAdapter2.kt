/*
 * Binds equipment rows and filters them by name in the same way as EquipmentFullAdapter: the
 * filter searches sourceList on a worker thread and publishes a fresh copy of the matches into the
 * adapter. The no-argument constructor passes layout 0 and no data to the base adapter.
 */
package com.quamedex.modulerent.adapter

import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.GameAttributeData
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.modulerent.R

class EquipmentFullAdapter2 protected constructor() :
    BaseQuickAdapter<GameAttributeData, BaseViewHolder>(0, null), Filterable {

    private var type = 0

    /**
     * Full set that the filter searches and returns on an empty query; it must be assigned before
     * the first filter call, or performFiltering throws.
     */
    private lateinit var sourceList: MutableList<GameAttributeData>


    private var filter: SearchFilter2? = null

    override fun getFilter(): Filter {
        if (filter == null) {
            // Created once; its list starts as the rows held when getFilter is first called.
            filter = SearchFilter2(data)
        }
        return filter!!
    }

    private inner class SearchFilter2(private var list: List<GameAttributeData>) : Filter() {

        override fun performFiltering(cha: CharSequence?): FilterResults {
            val result = FilterResults()
            if (cha == null || cha.isNullOrEmpty()) {
                result.values = sourceList
                result.count = sourceList.size
                return result
            }
            // After a narrowing search, list holds fewer rows, so the search goes back to the full
            // sourceList, e.g. 10 rows versus a last result of 3.
            if (sourceList.size > list.size) {
                list = sourceList
            }
            val source = list
            val key = cha.toString()
            val count = source.size
            val newDatas = ArrayList<GameAttributeData>()
            for (i in 0 until count) {
                if (source[i].attributeDataName.contains(key, true)) {
                    newDatas.add(source[i])
                }
            }
            result.values = newDatas
            result.count = newDatas.size
            return result
        }

        override fun publishResults(cha: CharSequence?, result: FilterResults) {
            if (result.values is List<*>) {
                val re = result.values as List<GameAttributeData>
                // A new list, so a search still running keeps its own rows.
                setNewInstance(ArrayList(re))
                // No empty view is set here when the result is empty.
                list = data
                notifyDataSetChanged()
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: GameAttributeData) {

        var imgUrl = item.imgUrl
        if (imgUrl.contains("?")) {
            imgUrl = imgUrl.substring(
                0, imgUrl.indexOf("?")
            )
        }

        // With type at 0, as it starts, no case matches and the image loads from the bare URL with
        // its query removed.
        when (type) {
            //正方形 146*146
            1 -> {
                imgUrl += "?imageView2/1/w/146/h/146"
            }

            //横向长方形 238*140
            2 -> {
                imgUrl += "?imageView2/1/w/238/h/140"
            }

            //竖向长方形 146*212
            3 -> {
                imgUrl += "?imageView2/1/w/146/h/212"
            }
        }
        val ivImg = helper.getView<ImageView>(R.id.iv_equipment_img)
        ivImg.loadImage(
            context, imgUrl, 0
        )

        val name = item.attributeDataName
        helper.setText(R.id.tv_equipment_name, name)
    }


}
