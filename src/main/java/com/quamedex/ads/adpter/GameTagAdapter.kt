/*
 * Binds account-attribute statistics as tag chips, typically laid out by a Flexbox layout manager.
 * Each chip shows its count followed by its name, gets fixed padding and margins, and is colored
 * by a cached flag that is read on every bind. The constructor copies the list passed in into a
 * mutable list for the base adapter.
 */
package com.quamedex.ads.adpter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.ads.R
import com.quamedex.entity.AccountAttributeBindStatistic
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.extension.color
import com.quamedex.libbase.extension.dimenPx
import com.google.android.flexbox.FlexboxLayoutManager
import com.noober.background.view.BLTextView
import app.shape.tintedRoundRect

/**
 * 游戏账号属性标签适配器
 */
class GameTagAdapter(data: List<AccountAttributeBindStatistic>) :
    BaseQuickAdapter<AccountAttributeBindStatistic, BaseViewHolder>(R.layout.game_account_tag_view, data.toMutableList()) {

    /**
     * Resolved once on first use and then reused for every item.
     */
    private val dp2Px: Int by lazy {
        context.dimenPx(R.dimen.dp2)
    }

    private val dp4Px: Int by lazy {
        context.dimenPx(R.dimen.dp4)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: AccountAttributeBindStatistic
    ) {
        val textView = holder.getView<BLTextView>(R.id.label)
        // For example, an attributeDataNum of 3 and an attributeName of Ranked give the label "3
        // Ranked".
        holder.setText(R.id.label, String.format("%s %s", item.attributeDataNum, item.attributeName))
        // Margins are applied only when the item view's params are Flexbox layout params.
        // Otherwise the cast gives null and the margins are left untouched. Assigning the params
        // back makes the view use the new margins.
        val layoutManager = holder.itemView.layoutParams as? FlexboxLayoutManager.LayoutParams
        if (layoutManager != null) {
            layoutManager.topMargin = dp4Px
            layoutManager.rightMargin = dp2Px
            holder.itemView.layoutParams = layoutManager
        }
        // The flag is read from appCache on every bind. When the key is missing it falls back to
        // -1, which takes the else branch below.
        val activeZero = appCache.int_("zero_active", -1)

        // Padding is dp7 left and right and dp2 top and bottom, truncated to whole pixels. Unlike
        // dp2Px and dp4Px, it is recomputed on each bind.
        textView.setPadding(
            context.resources.getDimension(R.dimen.dp7).toInt(),
            context.resources.getDimension(R.dimen.dp2).toInt(),
            context.resources.getDimension(R.dimen.dp7).toInt(),
            context.resources.getDimension(R.dimen.dp2).toInt(),
        )

        // Only a value of exactly 0 gives the color_EFBC78 background with white text; any other
        // value gives color_fff1eb with color_ff8230 text. Both branches set the background and
        // the text color, so a recycled view never keeps the other state.
        if (activeZero == 0) {
            textView.background = tintedRoundRect(context, R.dimen.dp9, R.color.color_EFBC78)
            textView.setTextColor(context.color(R.color.color_df_white))
        } else {
            textView.background = tintedRoundRect(context, R.dimen.dp9, R.color.color_fff1eb)
            textView.setTextColor(context.color(R.color.color_ff8230))
        }
    }

}
