/*
 * Trade account list with the same title rendering as the search list but a red highlight colour.
 * After the base binding, the title is either highlighted around the keyword with a font tag or
 * prefixed with a PC or verify icon. Unlike the search list, it keeps the base adapter's
 * non-search layout mapping.
 */
package com.quamedex.modulerent.adapter

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.modulerent.R
import span.CenteredImageSpan

class TradeAccounstListAdapter : RentGameAccountStaggerComposingAdapter() {

    private var keyword = ""

    override fun convert(helper: BaseViewHolder, item: Result) {
        super.convert(helper, item)

        val nameTv = helper.getViewOrNull<TextView>(R.id.tv_rent_introduce)
        if (nameTv == null || TextUtils.isEmpty(item.accountTitle)) {
            return
        }

        var content = item.accountTitle.orDefault()
        if (keyword.isNotEmpty() && !TextUtils.isEmpty(item.accountTitle)) {
            // A title without font markup has each '<' replaced by a space, and the change is
            // written back to the item, so the HTML parse below does not read stray tags.
            if (!item.accountTitle!!.contains("font")) {
                item.accountTitle = item.accountTitle!!.replace("<", " ")
            }
            content = item.accountTitle!!.replace(keyword, "<font color='#F6194F'>${keyword}</font>").orDefault()
        }

        // Character 0 is the placeholder that the icon span replaces. The icon paths show the
        // plain title with no keyword highlight.
        val text = "0" + context.resources.getString(R.string.blank_two) + item.accountTitle
        val spanSpan = SpannableStringBuilder(text)

        if (item.categoryType != null && item.categoryType == 2) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_end_pc)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val span = CenteredImageSpan(drawable)
                spanSpan.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            nameTv.text = spanSpan
        } else {
            if (item.checkFlag != null && item.checkFlag == 1 && item.tradeType != null && item.tradeType == 1) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_can_verify)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    val span = CenteredImageSpan(drawable)
                    spanSpan.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                nameTv.text = spanSpan
            } else {
                // This branch parses the markup with the platform's Html.fromHtml, whereas the
                // search list uses the toSpanned extension.
                val span = SpannableString(Html.fromHtml(content))
                nameTv.text = span
            }
        }
    }


    override fun getItemType(data: List<Result>, position: Int): Int {
        val item = data[position]
        // Items that report isSearchNoneRecommend take view type 5, the same number the base
        // adapter gives non-6-picture search-style rows.
        if (item.isSearchNoneRecommend()) {
            addItemProvider(SearchNoneRecommendProvider())
            return 5
        }

        return super.getItemType(data, position)
    }

    companion object
}
