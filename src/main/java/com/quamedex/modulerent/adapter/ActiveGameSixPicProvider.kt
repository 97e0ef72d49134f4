package com.quamedex.modulerent.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.modulerent.R

/** The active-game list's six-picture rows (view type 2): the shelf's six-picture card. */
class ActiveGameSixPicProvider : BaseItemProvider<Result>() {
    private val pic6 by lazy { AccountRentNormal6PicProvider().also { it.context = context } }

    override val itemViewType: Int = 2

    override val layoutId: Int
        get() = R.layout.rent_rv_item_account_rent_normal_6_pic

    override fun convert(helper: BaseViewHolder, item: Result) {
        pic6.bindAccountItem(helper, item)
    }
}
