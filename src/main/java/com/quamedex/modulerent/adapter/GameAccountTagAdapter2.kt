/*
 * Fills a tag list from AccountAttributeBindStatistic items, using one fixed layout per row, with
 * each row showing a single text label.
 */
package com.quamedex.modulerent.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.AccountAttributeBindStatistic
import com.quamedex.libbase.extension.dimenPixels
import com.quamedex.modulerent.R

class GameAccountTagAdapter2( data :List<AccountAttributeBindStatistic>): BaseQuickAdapter<AccountAttributeBindStatistic,BaseViewHolder>(R.layout.rent_rv_item_account_game_tag_new,data.toMutableList()) {
    private val dp2 by lazy {
        context.dimenPixels(R.dimen.dp2)
    }
    private val dp4 by lazy {
        context.dimenPixels(R.dimen.dp4)
    }

    override fun convert(holder: BaseViewHolder, item: AccountAttributeBindStatistic) {
        // The label puts the count first and the attribute name second, joined by one space; for
        // example, 3 and "Skin" give "3 Skin".
        holder.setText(R.id.tagLabel, String.format("%s %s",item.attributeDataNum,item.attributeName))

    }
}
