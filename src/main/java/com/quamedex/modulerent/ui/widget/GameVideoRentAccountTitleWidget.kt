package com.quamedex.modulerent.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.getResString
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.RentDetailAccountTagAdapter

/**
 * The seat detail's title block: the title, the price per hour, a "N% off" badge when the page was opened with one, and the
 * seat's tags (game and login zone).
 */
class GameVideoRentAccountTitleWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleText = TextView(context).apply {
        textSize = 16f
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(context.colorOf(R.color.color_df_black))
    }
    private val priceText = TextView(context)
    private val offText = TextView(context).apply {
        setTextColor(context.colorOf(R.color.color_df_text_money))
        setPadding(dp(6), 0, 0, 0)
        visibility = View.GONE
    }
    private val tagsView = RecyclerView(context).apply {
        layoutManager = FlexboxLayoutManager(context).apply { flexWrap = FlexWrap.WRAP }
        isNestedScrollingEnabled = false
    }

    /** The id the page was opened for. */
    var gameId: String = ""
        private set

    init {
        orientation = VERTICAL
        setPadding(dp(12), dp(12), dp(12), dp(8))
        addView(titleText)
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(priceText)
            addView(offText)
        })
        addView(tagsView)
    }

    fun setData(detail: GoodsDetailBean, orderSource: Int, off: String) {
        titleText.text = detail.accountTitle.orEmpty()
        priceText.text = NumberFormatUtils.createMoneySpan(detail.rentMoney, 20, R.color.color_df_text_money, 12)
            .append("/" + context.getResString(R.string.str_unit_hour))
            .create()
        offText.visibility = if (off.isNotEmpty()) View.VISIBLE else View.GONE
        offText.text = if (off.isNotEmpty()) "$off% off" else ""
        val tags = listOfNotNull(detail.gameName, detail.firstGameZoneName).filter { it.isNotEmpty() }.toMutableList()
        tagsView.adapter = RentDetailAccountTagAdapter(tags)
    }

    fun setGameId(id: String) {
        gameId = id
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
