/*
 * Shows the title block of one rentable account in a video list. setRentData fills the title,
 * hourly price, an optional struck-through original price and a row of tags from one Result, then
 * sets the rent button and the favourite animation from that same object. The Result is kept in
 * goodsDetail, and updateCollectStatus writes collectStatus back into it, so the caller's object
 * matches the shown favourite state. Tapping the account info area runs mClickItemInfoCallback,
 * opens the detail route through ARouter and sends two tracking events. setRentData must run
 * before any tap, because it installs the click listener.
 */
package com.quamedex.modulerent.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import shape.disabledStateBackground
import shape.enabledStateBackground
import shape.rentingStateBackground
import com.ccj.client.android.analytics.e
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GoodsToOrderReportBean
import com.quamedex.entity.Result
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.getResColor
import com.quamedex.libbase.extension.getResString
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.vo.GoodsSource
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.RentDetailAccountTagAdapter
import com.quamedex.modulerent.databinding.WidgetGameVideoAccountTitleBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.alibaba.android.arouter.launcher.ARouter

class GameVideoAccountTitleWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this view at construction, so every binding view exists before
     * setRentData is called.
     */
    private val binding: WidgetGameVideoAccountTitleBinding =
        WidgetGameVideoAccountTitleBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the last Result passed to setRentData and is null until the first call.
     */
    private var goodsDetail: Result? = null

    /**
     * When collected, the Lottie icon is moved to its end and the label shows the complete text;
     * otherwise playback is cancelled and reset to frame 0. Either way, 1 or 0 is written into the
     * given Result's collectStatus, which changes the caller's object.
     */
    private fun updateCollectStatus(collectd: Boolean, goodsDetail: Result) {
        e.c("JJEvent_1.1.0", "collect " + collectd.toString())
        if (collectd) {
            binding.tvCollect.setText(R.string.str_favourite_complete)
            binding.lottieCollect.run {
                // Setting progress to 1.0 before resuming shows the final frame at once instead of
                // playing from the start.
                progress = 1.0f
                resumeAnimation()
            }
            goodsDetail.apply {
                collectStatus = 1
            }
        } else {
            binding.lottieCollect.run {
                cancelAnimation()
            }
            binding.tvCollect.setText(R.string.str_favourite)
            // Cancelling first stops any running playback, so progress 0 then holds on the first
            // frame.
            binding.lottieCollect.setProgress(0f)
            goodsDetail.apply {
                collectStatus = 0
            }
        }
    }

    /**
     * Fades the rent area in if it is not visible yet, then sets the rent button's enabled state,
     * background, text and colour. gameStatus is checked first, so a game status of 1 or 2
     * overrides any seat status. For example, gameStatus 0 with accountSeatStatus 1 gives a
     * disabled button with the renting background and white text.
     */
    private fun updateRentButton(goodsDetail: Result) {
        if(binding.clRent.visibility!=View.VISIBLE){
            binding.clRent.animate().alpha(1f)
                .setDuration(200L)
                .setListener(object: AnimatorListenerAdapter(){
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // Visibility is switched on when the 200 ms alpha animation starts, not
                        // before start() is called.
                        binding.clRent.visibility = VISIBLE
                    }
                })
                .start()

        }
        when (goodsDetail.gameStatus) {
            // game under maintenance
            1 -> {
                binding.tvRent.apply {
                    isEnabled = false
                    background = context.disabledStateBackground()
                    text = context.getResString(R.string.str_state_maintenance)
                    setTextColor(context.getResColor(R.color.color_df_gray_disable_text))
                }
            }

            // game removed
            2 -> {
                binding.tvRent.apply {
                    isEnabled = false
                    background = context.disabledStateBackground()
                    text = context.getResString(R.string.str_state_removed)
                    setTextColor(context.getResColor(R.color.color_df_gray_disable_text))
                }
            }

            else -> {
                // Only seat status 0 enables the button; every other seat value leaves it
                // disabled.
                when (goodsDetail.accountSeatStatus) {
                    // available for rent
                    0 -> {
                        binding.tvRent.apply {
                            this.isEnabled = true
                            background = context.enabledStateBackground()
                            text = context.getResString(R.string.str_rent_now)
                            setTextColor(context.getResColor(R.color.color_df_white))
                        }
                    }

                    // currently rented
                    1 -> {
                        binding.tvRent.apply {
                            this.isEnabled = false
                            background = context.rentingStateBackground()
                            text = context.getResString(R.string.str_state_renting)
                            setTextColor(context.getResColor(R.color.color_df_white))
                        }
                    }

                    // under complaint
                    2 -> {
                        binding.tvRent.apply {
                            isEnabled = false
                            background = context.disabledStateBackground()
                            text = context.getResString(R.string.str_state_complaining)
                            setTextColor(context.getResColor(R.color.color_df_gray_disable_text))
                        }
                    }

                    // account removed
                    -1 -> {
                        binding.tvRent.apply {
                            this.isEnabled = false
                            background = context.disabledStateBackground()
                            text = context.getResString(R.string.str_state_removed)
                            setTextColor(context.getResColor(R.color.color_df_gray_disable_text))
                        }

                    }

                    else -> {
                        // Any seat status not matched above, such as 5, falls back to the generic
                        // disabled text.
                        binding.tvRent.apply {
                            isEnabled = false
                            background = context.disabledStateBackground()
                            text = context.getResString(R.string.str_rent_disable)
                            setTextColor(context.getResColor(R.color.color_df_gray_disable_text))
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds one account to the widget. Each call overwrites the texts, the click listener, the tag
     * adapter and the button state with the new Result.
     */
    fun setRentData(goodsDetail: Result) {
        this.goodsDetail = goodsDetail
        val ellipsis = goodsDetail.accountTitle
        // A null title leaves the title text from the previous call on screen.
        ellipsis?.let {
            val ellSpannable = SpannableString(it)
            binding.tvAccountTitle.text = ellSpannable
        }

        // The builder from createMoneySpan gets a slash and the hour unit appended before create()
        // produces the final text.
        NumberFormatUtils.createMoneySpan(
            goodsDetail.rentMoney, 24, R.color.color_df_text_money,
            14
        )
            .append("/" + context.getResString(R.string.str_unit_hour))
            .create().let {
                binding.tvRentMoney.text = it
            }
        //原价
        if (goodsDetail.accountMoney.toInt() != 0) {
            // Runs only when accountMoney converts to a nonzero Int, and it ORs the strike-through
            // flag into the existing paint flags.
            NumberFormatUtils.createMoneySpan(
                goodsDetail.accountMoney, 10,
                R.color.color_a1a0ab, 10, false
            ).append("/" + context.getResString(R.string.str_unit_hour)).create().let {
                binding.tvAccountMoney.text = it
            }
            //添加一个删除线
            binding.tvAccountMoney.paint.flags = binding.tvAccountMoney.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Clearing the text hides the original price, but a strike-through flag set by an
            // earlier call stays on the paint.
            binding.tvAccountMoney.text = ""
        }

        // The tag list is rebuilt on each call: first an optional low-credit tag, then each
        // comma-separated accountLabel entry in order.
        val tagDataList: MutableList<String> = java.util.ArrayList<String>()
        binding.clAccountInfo
            .setOnClickListener {
                onItemClickListener(this,goodsDetail)
            }
        // A creditPoint of 59 or lower adds the low-credit tag; 60 and above do not.
        if (goodsDetail.creditPoint < 60) {
            tagDataList.add(context.getResString(R.string.low_credit_point))
        }
        if (!TextUtils.isEmpty(goodsDetail.accountLabel)) {
            // split keeps empty pieces, so a label string "a,,b" yields three tags, one of them
            // empty.
            val tagList = goodsDetail.accountLabel.split(",")
            for (label in tagList) {
                tagDataList.add(label)
            }
        }
        binding.rvTags.visibility=VISIBLE
        // When the list is empty, the adapter set by an earlier call is left in place.
        if (tagDataList.isNotEmpty()) {
            binding.rvTags.visibility = VISIBLE
            run {
                binding.rvTags.run {
                    // Flexbox lays the tags out in a row, wraps them onto new lines, aligns them
                    // to the start and centres them vertically.
                    val layoutManager = FlexboxLayoutManager(context).apply {
                        flexWrap = FlexWrap.WRAP
                        flexDirection = FlexDirection.ROW
                        alignItems = AlignItems.CENTER
                        justifyContent = JustifyContent.FLEX_START
                    }
                    this.layoutManager = layoutManager
                    layoutParams = layoutParams
                    // A new adapter is created each time and holds only this call's tag list.
                    adapter = RentDetailAccountTagAdapter(tagDataList)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        updateRentButton(goodsDetail = goodsDetail)
        e.c(
            "JJEvent_1.1.0",
            "gameVideo333333 " + goodsDetail.gameName + goodsDetail.collectStatus
        )

        // Runs last, after updateRentButton, using the collectStatus read from the incoming
        // Result.
        updateCollectStatus(goodsDetail.collectStatus==1, goodsDetail)
    }

    /**
     * Runs the optional callback first, then navigates to the rent detail route with the seat id,
     * a source label built from the game name and the video-list source code, and finally sends a
     * conversion report and a click event.
     */
    private fun onItemClickListener(view:View,goodsDetail: Result) {
        if (mClickItemInfoCallback != null) {
            mClickItemInfoCallback!!.invoke()
        }
        ARouter.getInstance()
            .build("/rent/game_video_rent_detail")
            .withString("id", goodsDetail.accountSeatId)
            .withString(
                "from_page",
                "视频流列表-${goodsDetail.gameName}"
            )
            .withInt("orderSource", GoodsSource.GOODS_VIDEO_LIST)
            .navigation(context)

        // This report takes its context from DFContextPotion rather than from the widget.
        EventTracking.goodsToOrderStatistic(
            context = DFContextPotion.getCurrentContext(), GoodsToOrderReportBean(
                accountSeatId = goodsDetail.accountSeatId,
                eventName = EventCodeEnum.ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_VIDEO.code,
                prerequisite = "货架视频列表",
            )
        )

        EventTracking.eventReport(
            name = "ug_click_acc",
            params = mapOf(
                "goodsId" to goodsDetail.accountSeatId,
                "exposure" to "货架视频列表",
            )
        )
    }

    /**
     * The host sets this; while it is null, a tap only navigates and reports.
     */
    var mClickItemInfoCallback: (() -> Unit)? = null
}
