/*
 * Shows a load-more list of Result items in two layouts, one per registered item provider, and
 * picks each row's layout with getItemType. Two private callbacks report rows to other code as
 * they attach to and detach from the window.
 */
package com.quamedex.modulerent.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.entity.is6Pic
import callback.ChildClickCallback

open class ActiveGameStaggerComposingAdapter:
    BaseProviderMultiAdapter<Result>(),
    LoadMoreModule {
    /**
     * These are the type ids that getItemType returns. The library picks the provider whose item
     * type matches the id.
     */
    companion object{
        const val IMG_SYSTEM_INTERVAL = 1 //常规图片
        const val IMG_6_INTERVAL = 2 //活动游戏 图片个数为6
    }

    init{
        // 一般图，占一行，跨列 (合成图样式)
        addItemProvider(ActiveThreePicItemProvider())
        addItemProvider(ActiveGameSixPicProvider())
    }

    private var attachCallback: ChildClickCallback? = null
    private var detachCallback: ((pos:Int, itemView: View) -> Unit)? = null

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        val position = holder.bindingAdapterPosition
        // bindingAdapterPosition is -1 (NO_POSITION) once the holder is unbound. The range check
        // skips that value and any index past the end of data, so the callback never sees an
        // invalid index.
        if (position in 0..<data.size) {
            attachCallback?.invoke(data[position], position, holder.itemView)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position in 0..<data.size) {
            detachCallback?.invoke(position, holder.itemView)
        }
        // The detach callback runs before the library's own detach handling.
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * For example, an item whose is6Pic() is true gets type 2 (IMG_6_INTERVAL). Every other item
     * gets type 1.
     */
    override fun getItemType(data: List<Result>, position: Int): Int {
        //我们这里需要自己定义type
        return if (data[position].is6Pic()) IMG_6_INTERVAL else IMG_SYSTEM_INTERVAL
    }

}
