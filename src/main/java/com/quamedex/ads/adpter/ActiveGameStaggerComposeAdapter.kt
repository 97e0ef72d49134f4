/*
 * A multi-type list adapter for Result items with load-more support. Each position is mapped to a
 * header, six-picture or normal item type, and the provider registered for that type draws it.
 * When item views attach to or detach from the window, the adapter passes the item, its position
 * and its view to optional listeners.
 */
package com.quamedex.ads.adpter

import android.view.View
import callback.ChildClickCallback
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.entity.is6Pic
import com.quamedex.entity.needHeader
import itemtype.HeaderItemType
import itemtype.NormalItemType
import itemtype.SixPicItemType
import provider.HeaderProvider
import provider.NormalProvider
import provider.SixPicProvider

/**
 * 多类型适配器
 */
class ActiveGameStaggerComposeAdapter : BaseProviderMultiAdapter<Result>(), LoadMoreModule {

    init {
        addItemProvider(HeaderProvider())
        addItemProvider(SixPicProvider())
        addItemProvider(NormalProvider())
    }

    /**
     * The checks run in order, so an item that both needs a header and is a six-picture item is
     * shown as a header. The type ids come from new item-type instances on every call.
     */
    override fun getItemType(data: List<Result>, position: Int): Int {
        val result = data[position]
        return if (needHeader(result)) {
            HeaderItemType().itemType()
        } else if (is6Pic(result)) {
            SixPicItemType().itemType()
        } else {
            NormalItemType().itemType()
        }
    }

    private var attachListener: ChildClickCallback? = null

    private var detachListener: ((Int, View) -> Unit)? = null

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val pos = holder.bindingAdapterPosition
        // bindingAdapterPosition can be NO_POSITION (-1), or stale after the data changes. The
        // range check keeps data[pos] from throwing, and in those cases the listener is simply not
        // called.
        if (pos in 0 until data.size) {
            attachListener?.invoke(data[pos], pos, holder.itemView)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val pos = holder.bindingAdapterPosition
        if (pos in 0 until data.size) {
            detachListener?.invoke(pos, holder.itemView)
        }
        // The detach listener runs before the base class handles the detach, while on attach the
        // listener runs after it.
        super.onViewDetachedFromWindow(holder)
    }
}
