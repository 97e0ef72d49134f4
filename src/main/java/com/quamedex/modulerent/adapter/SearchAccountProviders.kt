package com.quamedex.modulerent.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.modulerent.R

/** Search-style rows: the list cards (3 or 6 pictures) under the search list's view types 5, 6 and 7. */
open class SearchAccountStyleProvider(override val itemViewType: Int = 5, private val sixPic: Boolean = false) : BaseItemProvider<Result>() {
    private val pic3 by lazy { AccountRentNormal3PicProvider().also { it.context = context } }
    private val pic6 by lazy { AccountRentNormal6PicProvider().also { it.context = context } }

    override val layoutId: Int
        get() = if (sixPic) R.layout.rent_rv_item_account_rent_normal_6_pic else R.layout.rent_rv_item_account_rent_normal_3_pic

    override fun convert(helper: BaseViewHolder, item: Result) {
        if (sixPic) pic6.bindAccountItem(helper, item) else pic3.bindAccountItem(helper, item)
    }
}

class SearchAccountStyle6PicProvider : SearchAccountStyleProvider(6, true)

class SearchAccountProvider : SearchAccountStyleProvider(7)
