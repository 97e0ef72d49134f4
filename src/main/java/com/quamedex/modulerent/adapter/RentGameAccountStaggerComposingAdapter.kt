/*
 * Drives a multi-type list of rent and trade accounts: getItemType maps each row's Result to a
 * view-type number, and the provider registered in init for that number renders it. Subclasses
 * change the mapping by overriding isSearchStyle or getItemType, and enableSearchMode switches to
 * the search layouts. Attach and detach callbacks report rows as they enter and leave the window,
 * but only after their positions are checked against the data list.
 */
package com.quamedex.modulerent.adapter

import android.view.View
import callback.ChildClickCallback
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.entity.is6Pic
import com.quamedex.entity.isAdsNativeType
import com.quamedex.entity.isAdsNativeTypeAdmob
import com.quamedex.entity.isAdsNativeTypeUnity
import com.quamedex.entity.isRecommendOther
import com.quamedex.entity.isRecommendValor

/**
 * @desc : 租号和交易列表数据
 *
 */
open class RentGameAccountStaggerComposingAdapter :  BaseProviderMultiAdapter<Result>(), LoadMoreModule {

    /**
     * When true, getItemType skips every other rule and picks only between the two search layouts,
     * 7 and 8.
     */
    private var searchMode: Boolean = false
    private var attachListener: ChildClickCallback? = null
    /**
     * Receives only the position and the view, unlike the attach callback, which also gets the
     * item.
     */
    private var detachListener: ((pos: Int, view: View) -> Unit)? = null

    fun setAttachListener(listener: ChildClickCallback?) {
        this.attachListener = listener
    }

    fun setDetachListener(listener: ((pos: Int, view: View)->Unit)?){
        this.detachListener = listener
    }



    /**
     * Each provider declares its own item type, which has to match a number that getItemType
     * returns.
     */
    init {
        addItemProvider(AccountRentNormal3PicProvider())
        addItemProvider(AccountRentNormal6PicProvider())
        //推荐
        addItemProvider(AccountRentRecommendProvider())
        addItemProvider(RecommendOtherAccountProvider())
        addItemProvider(RecommendValorProvider())

        //搜索
        addItemProvider(SearchAccountProvider())
        addItemProvider(SearchAccountStyleProvider())
        addItemProvider(SearchAccountStyle6PicProvider())

        //广告
        addItemProvider(AdsNativeProvider())
        addItemProvider(AdsNativeUnityProvider())
        addItemProvider(AdsNativeAdmobProvider())
    }

    fun enableSearchMode(isSearch: Boolean): RentGameAccountStaggerComposingAdapter {
        this.searchMode = isSearch
        return this
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder can report -1 or an index past the end of the current list, so those positions
        // are dropped before data is indexed.
        val pos = holder.bindingAdapterPosition
        if (pos < 0 || pos >= this.data.size) {
            return
        }
        attachListener?.invoke(data[pos], pos, holder.itemView)
    }

    // The returned view type selects the item provider that renders the row
    override fun getItemType(data: List<Result>, position: Int): Int {
        val bean = data[position]
        // The rules are checked in order and the first match wins. For example, a 6-picture valor
        // recommend item gives 8 in search mode, 6 in search style and 3 otherwise. Ad types are
        // reached only by items that are neither recommend nor 6-picture.
        if (searchMode) {
            return if (bean.is6Pic()) 8 else 7
        }

        if (isSearchStyle()){
            return if (bean.is6Pic()) 6 else 5
        }
        if (bean.isRecommendValor()){
           return 3
        }
        if (bean.isRecommendOther()) {
            return 4
        }

        if (bean.is6Pic()) {
            return 2

        }
        if (bean.isAdsNativeType()) {
            return 10
        }
        if (bean.isAdsNativeTypeUnity()) {
            return 11
        }

        if (bean.isAdsNativeTypeAdmob()) {
            return 12
        }

        return 1
    }

     open fun isSearchStyle():Boolean{
       return false;
    }

    /**
     * Both supertypes supply createModule, so the LoadMoreModule version is named explicitly.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.BaseLoadMoreModule {
        return super<LoadMoreModule>.addLoadMoreModule(adapter)
    }

    /**
     * The callback runs before super, and only for positions inside the data list.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val pos = holder.bindingAdapterPosition
        if (pos >= 0 && pos < this.data.size) {
            detachListener?.invoke(pos, holder.itemView)
        }
        super.onViewDetachedFromWindow(holder)
    }


    companion object
}
