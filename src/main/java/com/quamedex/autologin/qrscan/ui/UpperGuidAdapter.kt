package com.quamedex.autologin.qrscan.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.autologin.qrscan.R

/**
 * Shows one page per drawable id; the list is held by reference, not copied.
 */
class UpperGuidAdapter(items: ArrayList<Int>) :
    RecyclerView.Adapter<UpperGuidAdapter.PicViewHolder>() {
    //图片数据集

    private val items: ArrayList<Int>

    // 1、给item加载一个布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        // attachToRoot stays false because RecyclerView attaches item views itself.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.qs_rv_item_upper_guide, parent, false)

        return PicViewHolder(itemView)
    }

    // 2、给item进行数据绑定
    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        bindPicture(holder, position)
    }

    //3、获取item的总数
    override fun getItemCount(): Int {
        return items.size
    }

    //绑定图片资源
    fun bindPicture(holder: PicViewHolder, position: Int) {
        // position is always within 0 until items.size, as getItemCount reports.
        holder.imageView.setImageResource(items[position])
    }

    /**
     * PicViewHolder
     *
     *
     * 关联item布局中的控件
     */
    class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout must contain iv_pic_image, or this non-null property throws on creation.
         */
        val imageView: ImageView = itemView.findViewById(R.id.iv_pic_image)
    }

    /**
     * 构造函数
     *
     * @param items 图片数据集
     */
    init {
        this.items = items
    }
}
