/*
 * Search results list that uses the base adapter's search-style layouts. After the base binding,
 * the title view is rewritten in one of two ways. Either the keyword is wrapped in a blue HTML
 * font tag, or, for PC-category or verifiable trade items, the title is prefixed with an icon.
 */
package com.quamedex.modulerent.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.libcommon.extension.toSpanned
import com.quamedex.modulerent.R
import span.CenteredImageSpan

/**
 * @desc : 搜索列表
 */
class RentSearchListAdapter : RentGameAccountStaggerComposingAdapter() {

    /**
     * Empty means no highlighting. setKeyword does not refresh the list, so rows that are already
     * bound keep their old text until they bind again.
     */
    private var keyword = ""

    override fun convert(helper: BaseViewHolder, item: Result) {
        super.convert(helper, item)
        val nameTv = helper.getViewOrNull<TextView>(R.id.tv_rent_introduce)
        if (nameTv == null || TextUtils.isEmpty(item.accountTitle)) {
            return
        }

        var content = item.accountTitle.orDefault()
        if (keyword.isNotEmpty() && !TextUtils.isEmpty(item.accountTitle)) {
            // Unless the title already contains font markup, each '<' is turned into a space
            // before the font tag is added, and that change is written back to the item. Example:
            // keyword "ab" on "xab<" gives "x<font color='#515BFF'>ab</font> ".
            if (!item.accountTitle!!.contains("font")) {
                item.accountTitle = item.accountTitle!!.replace("<", " ")
            }
            content = item.accountTitle!!.replace(keyword, "<font color='#515BFF'>${keyword}</font>").orDefault()
        }

        // The leading "0" is a placeholder that the image span covers over range 0..1, and if the
        // drawable cannot be loaded the "0" shows as text. These icon paths use the raw title, so
        // they show no keyword colour.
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
            // The verify icon needs both checkFlag 1 and tradeType 1, and it is only considered
            // when the category type is not 2.
            if (item.checkFlag != null && item.checkFlag == 1 && item.tradeType != null && item.tradeType == 1) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_can_verify)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    val span = CenteredImageSpan(drawable)
                    spanSpan.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                nameTv.text = spanSpan
            } else {
                val span = SpannableString(content.toSpanned())
                nameTv.text = span
            }
        }
    }

    fun setKeyword(s: String) {
        keyword = s
    }

    override fun getItemType(data: List<Result>, position: Int): Int {
        val item = data[position]
        if (item.isSearchNoneRecommend()) {
            addItemProvider(SearchNoneRecommendProvider())
            return 5
        }

        return super.getItemType(data, position)
    }

    override fun isSearchStyle(): Boolean {
       return true
    }

    companion object
}
