package com.quamedex.modulerent.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.RecommendGame
import com.quamedex.libbase.extension.getResString
import com.quamedex.libbase.extension.onSingleClick
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.modulerent.R

/**
 * Another seat recommended on the detail page (shown while this one can't be rented): its
 * pictures, title and price per hour; a tap opens that seat's detail. [pictures] is how many of
 * its cover pictures are shown.
 */
open class RentAccountDisplayWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private val pictures: Int = 1
) : LinearLayout(context, attrs, defStyleAttr) {

    private val images = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val titleText = TextView(context).apply { maxLines = 2 }
    private val priceText = TextView(context)

    init {
        orientation = VERTICAL
        setPadding(dp(12), dp(8), dp(12), dp(8))
        addView(images)
        addView(titleText)
        addView(priceText)
    }

    fun setRentRecomendationData2(game: RecommendGame) {
        images.removeAllViews()
        game.coverImgUrls.orEmpty().take(pictures).forEach { url ->
            images.addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(context, url, 6)
            }, LayoutParams(0, dp(96), 1f).apply { marginEnd = dp(4) })
        }
        titleText.text = game.accountTitle.orEmpty()
        priceText.text = NumberFormatUtils.createMoneySpan(game.rentMoney, 16, R.color.color_df_text_money, 12)
            .append("/" + context.getResString(R.string.str_unit_hour))
            .create()
        onSingleClick {
            ARouter.getInstance()
                .build("/rent/game_video_rent_detail")
                .withString("id", game.accountSeatId)
                .navigation(context)
        }
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
