package com.quamedex.modulerent.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.quamedex.entity.CommentAndRateEntity
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.getResString
import com.quamedex.libbase.extension.onSingleClick
import com.quamedex.modulerent.R

/**
 * The seat detail's description block: the account memo (a tap opens the full memo), the bound
 * equipment by attribute (a tap opens the equipment page on that attribute), and the rating
 * summary (a tap asks for all comments).
 */
class RentAccountDescWidget2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val memoText = TextView(context).apply { maxLines = 4 }
    private val equipmentTitle = header(context.getResString(R.string.str_equipment))
    private val equipmentRows = LinearLayout(context).apply { orientation = VERTICAL }
    private val commentText = TextView(context)

    /** Called with a comment's order id when it is reported. */
    var mReportCallback: ((String?) -> Unit)? = null

    init {
        orientation = VERTICAL
        setPadding(dp(12), dp(8), dp(12), dp(8))
        addView(memoText)
        addView(equipmentTitle)
        addView(equipmentRows)
        addView(commentText)
    }

    fun bindGoods(
        detail: GoodsDetailBean,
        onEquipmentClick: (String) -> Unit,
        onMemoClick: () -> Unit,
        onEquipmentTitleClick: () -> Unit
    ) {
        memoText.text = detail.accountMemo.orEmpty()
        memoText.onSingleClick { onMemoClick() }
        equipmentTitle.onSingleClick { onEquipmentTitleClick() }
        equipmentRows.removeAllViews()
        detail.gameAttributeList.orEmpty().forEach { attr ->
            val names = attr.gameAttributeDataList.joinToString(", ") { it.attributeDataName }
            equipmentRows.addView(TextView(context).apply {
                text = "${attr.attributeName.orEmpty()}: $names"
                setPadding(0, dp(4), 0, dp(4))
                onSingleClick { onEquipmentClick(attr.gameAttributeId.orEmpty()) }
            })
        }
    }

    fun bindComments(rate: CommentAndRateEntity, onMoreClick: () -> Unit) {
        commentText.text = context.getString(R.string.str_comment_score, rate.score.toString(), rate.commentNum)
        commentText.onSingleClick { onMoreClick() }
    }

    private fun header(title: String) = TextView(context).apply {
        text = title
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(context.colorOf(R.color.color_df_black))
        setPadding(0, dp(8), 0, dp(4))
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
