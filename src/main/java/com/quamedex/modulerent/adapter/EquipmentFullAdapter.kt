/*
 * Binds equipment rows (image plus name) and filters them by name. setList stores every row in
 * cachedData as well as in the adapter. The lazily made SearchFilter searches that cache on a
 * worker thread, then swaps the matching rows into the adapter on the UI thread. Because results
 * replace data while cachedData keeps the full set, an empty query restores everything and a new
 * query is never limited to an earlier result. The constructor's type picks the image shape in
 * convert.
 */
package com.quamedex.modulerent.adapter

import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.GameAttributeData
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.modulerent.R

class EquipmentFullAdapter(layoutId: Int, private val type: Int) :
    BaseQuickAdapter<GameAttributeData, BaseViewHolder>(layoutId), Filterable {


    /**
     * Created once by getFilter and reused, so its list field carries over between queries.
     */
    private var filter: SearchFilter? = null


    /**
     * 存储筛选数据用
     */
    private val cachedData: MutableList<GameAttributeData> =
        arrayListOf()

    /**
     * Only lists passed here reach cachedData; a null or empty list clears it, leaving the filter
     * nothing to return.
     */
    override fun setList(list: Collection<GameAttributeData>?) {
        super.setList(list)
        cachedData.clear()
        if (!list.isNullOrEmpty()) {
            cachedData.addAll(list)
        }
    }

    /**
     * Builds the widget shown when a search finds no rows, using this module's empty-search image
     * and text.
     */
    private fun createEmptyView(): View {
        return EmptyWidget(context).apply {
            setEmptyBackgroundColor(getColorCompat(this.context, R.color.color_df_transparent))
            setEmptyImageAndDes(
                imageRes = R.drawable.search_equipment_data_null,
                emptyDes = this.context.getString(R.string.str_equipment_null),
            )
        }
    }


    /**
     * The filter's list starts as whatever data holds on the first call.
     */
    override fun getFilter(): Filter {
        if (filter == null) {
            filter = SearchFilter(data, this)
        }
        return filter!!
    }

    private inner class SearchFilter(
        private var list: List<GameAttributeData>, private var adapter: EquipmentFullAdapter
    ) : Filter() {

        override fun performFiltering(cha: CharSequence?): FilterResults {
            val result = FilterResults()
            if (cha == null || cha.isNullOrEmpty()) {
                // The cache itself is returned here; publishResults copies it, so data and
                // cachedData never become the same list.
                result.values = cachedData
                result.count = cachedData.size
                return result
            }
            // data is replaced by each result, so after a narrow search it may hold fewer rows
            // than the cache. In that case the search runs over the cached full list.
            if (cachedData.size > list.size) {
                list = cachedData
            }
            val source = list
            val key = cha.toString()
            val count = source.size
            val newDatas = ArrayList<GameAttributeData>()
            for (i in 0 until count) {
                // Case-insensitive substring match, e.g. key "sw" keeps both "Sword" and
                // "Longsword".
                if (source[i].attributeDataName.contains(key, true)) {
                    newDatas.add(source[i])
                }
            }
            result.values = newDatas
            result.count = newDatas.size
            return result
        }

        override fun publishResults(cha: CharSequence?, result: FilterResults) {
            // performFiltering always sets a list here; the check also skips a null result.
            if (result.values is List<*>) {
                val re = result.values as List<GameAttributeData>
                // Replaces data with a new list, so a search still running keeps its own rows.
                // cachedData is left untouched, so later queries still see every row.
                adapter.setNewInstance(ArrayList(re))
                // The next query compares this list's size with the cache to decide whether to
                // fall back to the full set.
                list = data
                notifyDataSetChanged()
                // The empty view is set only when the result has no rows.
                if (data.size == 0) {
                    adapter.setEmptyView(createEmptyView())
                }

            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: GameAttributeData) {
        val ivImg = helper.getView<ImageView>(R.id.iv_equipment_img)
        var imgUrl = item.imgUrl
        // Any existing query is dropped before the resize query is added, e.g. "a.png?v=2" becomes
        // "a.png" and then gets the shape's suffix.
        if (imgUrl.contains("?")) {
            imgUrl = imgUrl.substring(
                0, imgUrl.indexOf("?")
            )
        }

        // Any type other than 1, 2 or 3 loads no image into the view.
        when (type) {
            //正方形 146*146
            1 -> {
                imgUrl += "?imageView2/1/w/146/h/146"
                ivImg.loadImage(
                    context, imgUrl, 0, R.drawable.rent_detail_rectangle
                )
            }

            //横向长方形 238*140
            2 -> {
                imgUrl += "?imageView2/1/w/238/h/140"
                ivImg.loadImage(
                    context, imgUrl, 0, R.drawable.rent_detail_long
                )
            }

            //竖向长方形 146*212
            3 -> {
                imgUrl += "?imageView2/1/w/146/h/212"
                ivImg.loadImage(
                    context, imgUrl, 0, R.drawable.rent_detail_vertical
                )
            }
        }

        val name = item.attributeDataName
        helper.setText(R.id.tv_equipment_name, name)
    }
}
