/*
 * A RecyclerView adapter for a grid of picked images that ends with an add tile while fewer than
 * maxSelectNum items are chosen. getItemCount reserves one extra slot for that tile, and
 * getItemViewType marks the position equal to mediaList.size as the add type. onBindViewHolder
 * then either wires the tile to onAddPicClick or loads the image with Glide and adds a delete
 * button. Deleting removes the item from mediaList in place and notifies the adapter, so the add
 * tile returns once the list falls below the limit. Changes callers make to mediaList or
 * maxSelectNum need their own notify call.
 */
package com.quamedex.libcommon.widget

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quamedex.libcommon.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class GridImageAdapter : RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    private var imageViewType: Int = 0
    private var addViewType: Int = 1
    private lateinit var context: Context
    var mediaList: ArrayList<LocalMedia> = ArrayList()
    /**
     * At the default 0, getItemCount never adds the add tile.
     */
    var maxSelectNum: Int = 0
    var onAddPicClick: (() -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.fiv)
            private set
        var deleteView: ImageView = view.findViewById(R.id.iv_del)
            private set
    }

    /**
     * Example: with 3 items, positions 0 to 2 are images and position 3 is the add tile.
     */
    private fun isAddPosition(position: Int): Boolean {
        val size = if (mediaList.isEmpty()) 0 else mediaList.size
        return position == size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == addViewType) {

            viewHolder.imageView.setImageResource(R.drawable.icon_add_image)
            viewHolder.imageView.setOnClickListener { v: View ->
                onAddPicClick?.invoke()
            }
            // Holders are recycled, so the image branch has to set the delete button back to
            // VISIBLE.
            viewHolder.deleteView.visibility = View.INVISIBLE
        } else {
            viewHolder.deleteView.visibility = View.VISIBLE
            viewHolder.deleteView.setOnClickListener { v: View ->
                val index = viewHolder.adapterPosition
                // 这里有时会返回-1造成数据下标越界异常
                if (index != RecyclerView.NO_POSITION && mediaList.size > index) {
                    mediaList.removeAt(index)
                    notifyItemRemoved(index)
                    // The items from index onward are rebound so their positions match the shifted
                    // list.
                    notifyItemRangeChanged(index, mediaList.size)
                }
            }
            val media = mediaList[position]
            if (TextUtils.isEmpty(media.path)) {

                // An item with an empty path gets no image load, although its delete button is
                // already wired.
                return
            }
            // The compressed file is preferred whenever the item has been compressed.
            val path = if (media.isCompressed) {
                media.compressPath
            } else {
                media.path
            }

            var realPath: Any = path
            // Paths that PictureMimeType.isContent accepts are parsed into a Uri for Glide. A
            // compressed path is always loaded as a plain string.
            if (PictureMimeType.isContent(path) && !media.isCompressed) {
                realPath = Uri.parse(path)
            }
            Glide.with(viewHolder.itemView.context)
                .load(realPath) // 传入要加载的图片路径
                .centerCrop() // 指定图片的缩放类型为centerCrop （等比例缩放图片，直到图片的尺寸小于等于View的边界，然后将图片居中显示）
                .placeholder(R.color.color_f6f6f6) // 占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 指定Glide写入硬盘缓存的机制
                .into(viewHolder.imageView) // 指定图片显示的ImageView
        }

    }

    override fun getItemCount(): Int {
        // Example: maxSelectNum 9 with 4 items gives 5 positions, the last one being the add tile.
        // With 9 items it gives 9 positions and no tile.
        return if (mediaList.size < maxSelectNum) {
            mediaList.size + 1
        } else {
            mediaList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) {
            addViewType
        } else {
            imageViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.gv_filter_image, parent, false)
        return ViewHolder(view)
    }
}
