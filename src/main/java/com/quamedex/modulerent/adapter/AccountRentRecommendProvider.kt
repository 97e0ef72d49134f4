/*
 * Binds one account card in a multi-type list. The card shows up to three pictures, a title, an
 * hourly rent price with an optional struck-through original price, a status badge with a rent
 * countdown, the main action button and a row of tags. convert hands the work to bindAccountCard,
 * which sets visibility, text and button state in every branch because holders are recycled. Game
 * status is checked before seat status to choose the badge and button look. A running countdown
 * writes its remaining seconds back into the item; when it stops or finishes, it sets the seat
 * status to 0 and asks the adapter to rebind the row.
 */
package com.quamedex.modulerent.adapter

import android.graphics.Paint
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.arch.core.util.Function
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.entity.getMultiPic2
import com.quamedex.entity.isRecommendValor
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.stringOf
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.ClickGuard
import com.quamedex.libcommon.utils.ClickPassThroughTouchListener
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.widget.EasyCountDownTextureView
import com.quamedex.modulerent.R
import shape.activeStatusGradient
import shape.enabledButtonGradient
import shape.grayRoundRect

/**
 * Item provider for Result rows in a multi-type adapter; it is open, so it can be subclassed.
 */
open class AccountRentRecommendProvider : BaseItemProvider<Result>() {
    init {
        // Registers the action button as a child click view, so taps on it reach onChildClick
        // below rather than only the whole-row click.
        addChildClickViewIds(R.id.tv_rent_now)
    }

    /**
     * The multi-type adapter hands an item to this provider when the item's type equals this
     * value.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.rent_rv_item_account_rent_recommend_valor

    override fun convert(helper: BaseViewHolder, item: Result) {
        bindAccountCard(helper, item)
    }

    /**
     * Fills a recycled holder from item, so each view that one branch changes must be set again by
     * every other branch.
     */
    fun bindAccountCard(helper: BaseViewHolder, item: Result) {
        val largeEdgeView: ImageView = helper.getView(R.id.iv_large_edge)
        val smallEdgeView1: ImageView = helper.getView(R.id.iv_small_edge_1)
        val smallEdgeView2: ImageView = helper.getView(R.id.iv_small_edge_2)
        // The large picture gets the size query only when a URL is present, so a null or empty
        // value is passed to loadImage unchanged together with the drawables given as its last two
        // arguments.
        var large = item.getMultiPic2(0)
        if (!TextUtils.isEmpty(large)) {
            large += "?imageView2/1/w/468/h/276"
        }
        //图片
        loadImage(
            largeEdgeView,
            context,
            large,
            0,
            R.drawable.pic3_search_big2,
            R.drawable.pic3_search_big2
        )
        // Pictures at index 1 and 2 follow the same rule as the large one, with a smaller size
        // query.
        var small1 = item.getMultiPic2(1)
        if (small1 != null && !TextUtils.isEmpty(small1)) {
            small1 += "?imageView2/1/w/232/h/137"
        }
        loadImage(
            smallEdgeView1,
            context,
            small1,
            0,
            R.drawable.pic3_search_small2,
            R.drawable.pic3_search_small2
        )
        var small2 = item.getMultiPic2(2)
        if (small2 != null && !TextUtils.isEmpty(small2)) {
            small2 += "?imageView2/1/w/232/h/137"
        }
        loadImage(
            smallEdgeView2,
            context,
            small2,
            0,
            R.drawable.pic3_search_small2,
            R.drawable.pic3_search_small2
        )

        // The title is shown only when the second picture exists and the title is non-empty;
        // otherwise the text is cleared so a recycled holder does not keep the last row's title.
        if (small1 != null) {
            if (!item.accountTitle.isNullOrEmpty()) {
                helper.setText(R.id.tv_rent_introduce, SpannableString(item.accountTitle ?: ""))
            } else {
                helper.setText(R.id.tv_rent_introduce, "")
            }
        } else {
            helper.setText(R.id.tv_rent_introduce, "")
        }

        // Builds the rent price in 18-size text in the money colour, then appends "/" and the
        // per-hour unit string.
        val spanUtils1 =
            NumberFormatUtils.spanMoney(item.rentMoney, 18, R.color.color_df_text_money)
        spanUtils1.append("/" + context.stringOf(R.string.str_unit_hour))
        NumberFormatUtils.spanMoney(item.accountMoney, isBold = false).create()
        //amount
        helper.setText(R.id.tv_rent_item_amount, spanUtils1.create())
        //originAmount
        if (item.accountMoney.toInt() != 0) {
            // The original price is shown only when accountMoney converts to a non-zero Int; it is
            // drawn in 10-size grey, not bold, with the same per-hour suffix.
            val originAmount = NumberFormatUtils.spanMoney(
                item.accountMoney, 10, R.color.color_a1a0ab,
                10, false
            )
            originAmount.append("/" + context.stringOf(R.string.str_unit_hour))
            helper.getView<TextView>(R.id.tv_price_original).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_price_original).text = originAmount.create()
            // This draws the price struck through. The strike-through flag is added to the other
            // paint flags.
            helper.getView<TextView>(R.id.tv_price_original).paint.flags =
                helper.getView<TextView>(R.id.tv_price_original).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Hiding the view is enough here; the strike-through flag set above stays on the paint
            // but is only seen while the view is visible.
            helper.getView<TextView>(R.id.tv_price_original).visibility = View.GONE
        }

        val rentNow: TextView = helper.getView(R.id.tv_rent_now)
        // The button text is reset on every bind because the -10 and 11 seat states replace it,
        // and a recycled holder would otherwise keep that text.
        rentNow.text = context.resources.getText(R.string.str_rent_now)
        // Game status 1 or 2 takes priority and disables the button whatever the seat status is;
        // only other game status values go on to the seat status check.
        when (item.gameStatus) {
            1 -> {
                // maintenance
                helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                helper.setImageResource(
                    R.id.accountRentStatusIcon,
                    R.drawable.ic_rent_state_maintenance
                )
                helper.setText(R.id.accountRentStatusLabel, R.string.str_state_maintenance)
                helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                rentNow.setBackground(context.grayRoundRect())
                rentNow.setTextColor(context.colorOf(R.color.color_df_gray_disable_text))
                rentNow.isEnabled = false
            }
            2 -> {
                // Game status 2 shows the removed badge with a grey, disabled button.
                helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                helper.setText(R.id.accountRentStatusLabel, R.string.str_state_removed)
                helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                rentNow.setBackground(context.grayRoundRect())
                rentNow.setTextColor(context.colorOf(R.color.color_df_gray_disable_text))
                rentNow.isEnabled = false
            }
            else -> {
                // Only seat status 0 and -10 leave the button enabled; renting and complaining use
                // the active gradient but stay disabled, and sold, -1 and unknown values are grey.
                when (item.accountSeatStatus) {
                    0 -> {
                        //rent normal
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        rentNow.setBackground(context.enabledButtonGradient())
                        rentNow.setTextColor(context.colorOf(R.color.color_df_white))
                        rentNow.isEnabled = true
                    }

                    1 -> {
                        //renting
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                        helper.setImageResource(
                            R.id.accountRentStatusIcon,
                            R.drawable.ic_rent_state_renting
                        )
                        helper.setText(R.id.accountRentStatusLabel, R.string.str_state_renting)
                        val countdownTextureLayout: EasyCountDownTextureView =
                            helper.getView(R.id.rent_countdown_time)
                        /// 重置默认时间才能重新开始计时
                        countdownTextureLayout.timeMillisInFuture = 0
                        // rentRemainTime is in seconds; the countdown row is shown only while it
                        // is positive, e.g. 90 seconds starts the view at 90 * 1000 = 90000 ms.
                        if (item.rentRemainTime > 0) {
                            helper.getView<View>(R.id.rent_countdown_layout).visibility =
                                View.VISIBLE
                            if (countdownTextureLayout.timeMillisInFuture == 0L) {
                                // The listener keeps this item and holder, so when the count ends
                                // or is stopped the seat status is reset on that item and its row
                                // is rebound as status 0.
                                countdownTextureLayout.setEasyCountDownListener(object :
                                    EasyCountDownTextureView.CountDownListener2 {
                                    override fun onCountDownStop() {
                                        item.resetSeatStatus(helper)
                                    }

                                    override fun onCountDownFinish() {
                                        item.resetSeatStatus(helper)
                                    }

                                    // Rounds the remaining time up to whole seconds: 1500 ms gives
                                    // (1500 + 999) / 1000 = 2, and 1 ms gives 1, so the stored
                                    // value stays positive until the last tick.
                                    override fun onCountDownTick(millisUntilFinished: Long) {
                                        // The time left is kept on the item, so a rebind restarts the count from it.
                                        item.rentRemainTime = (millisUntilFinished + 999) / 1000
                                    }
                                    override fun onCountDownStart() {}
                                })
                                // 开启计时,传入毫秒
                                countdownTextureLayout.timeMillisInFuture = item.rentRemainTime
                                    .toLong() * 1000
                                countdownTextureLayout.start()
                            }
                        } else {
                            helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        }
                        rentNow.setBackground(context.activeStatusGradient())
                        rentNow.setTextColor(context.colorOf(R.color.color_df_white))
                        // A renting seat shows the active gradient, but the button stays disabled.
                        rentNow.isEnabled = false
                    }

                    2 -> {
                        //state complaining
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                        helper.setImageResource(
                            R.id.accountRentStatusIcon,
                            R.drawable.ic_rent_state_complaining
                        )
                        helper.setText(
                            R.id.accountRentStatusLabel,
                            R.string.str_state_complaining
                        )
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        rentNow.setBackground(context.activeStatusGradient())
                        rentNow.setTextColor(context.colorOf(R.color.color_df_white))
                        rentNow.isEnabled = false
                    }

                    -10 -> {
                        //state can buy
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        rentNow.setBackground(context.enabledButtonGradient())
                        rentNow.setTextColor(context.colorOf(R.color.color_df_white))
                        // Seat status -10 turns the action into buy-now and leaves the button
                        // enabled, so taps still go to onRentClick.
                        rentNow.text = context.resources.getText(R.string.str_buy_now)
                        rentNow.isEnabled = true
                    }

                    11 -> {
                        //已售出
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        // Seat status 11 shows the sold text on a grey, disabled button, in a
                        // different grey text colour from the other disabled states.
                        rentNow.setBackground(context.grayRoundRect())
                        rentNow.setTextColor(context.colorOf(R.color.color_86868f))
                        rentNow.text = context.resources.getText(R.string.str_sold)
                        rentNow.isEnabled = false
                    }

                    -1 -> {
                        // Seat status -1 uses the same removed badge and disabled look as game
                        // status 2.
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                        helper.setImageResource(
                            R.id.accountRentStatusIcon,
                            R.drawable.ic_rent_state_removed
                        )
                        helper.setText(R.id.accountRentStatusLabel, R.string.str_state_removed)
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        rentNow.setBackground(context.grayRoundRect())
                        rentNow.setTextColor(context.colorOf(R.color.color_df_gray_disable_text))
                        rentNow.isEnabled = false
                    }

                    else -> {
                        // Any unlisted seat status hides the badge and countdown and disables the
                        // button.
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        rentNow.setBackground(context.grayRoundRect())
                        rentNow.setTextColor(context.colorOf(R.color.color_df_gray_disable_text))
                        rentNow.isEnabled = false
                    }

                }
            }
        }
        // A new horizontal layout manager and a new tag adapter are attached on every bind, so
        // each recycled holder shows only the current item's tags.
        val tagsList = item.accountAttributeBindStatistics
        if (tagsList.isNotEmpty()) {
            helper.setGone(R.id.accountTagsRV, false)
            val nftTagRv = helper.getView<RecyclerView>(R.id.accountTagsRV)
            val layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            nftTagRv.layoutManager = layoutManager
            nftTagRv.adapter = GameAccountTagAdapter2(tagsList)
            // Taps on the tag strip are passed to the row's own click through performClick, so the
            // strip does not swallow clicks meant for the card; null only satisfies the Function
            // return type.
            nftTagRv.setOnTouchListener(ClickPassThroughTouchListener(Function {
                helper.itemView.performClick()
                null
            }))
        } else {
            helper.setGone(R.id.accountTagsRV, true)
        }
    }

    /**
     * Sets the seat status to 0 on the item and asks the bound adapter to redraw this row; any
     * exception from the refresh is dropped, and the status change stays on the item.
     */
    private fun Result.resetSeatStatus(helper: BaseViewHolder) {
        try {
            accountSeatStatus = 0
            helper.bindingAdapter?.notifyItemChanged(helper.bindingAdapterPosition)
        } catch (e: Exception) {
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Result, position: Int) {
        onRentClick(helper, view, data, position)
    }

    fun onRentClick(helper: BaseViewHolder, view: View, data: Result, position: Int) {
        when (view.id) {
            R.id.tv_rent_now -> {
                // Repeated taps that ClickGuard reports as fast are ignored, so one burst of taps
                // opens the page at most once.
                if (ClickGuard.isFastClick()) return
                val hid = data.accountSeatId
                val activity = DFContextPotion.currentActivity()
                // Analytics and navigation run only when the current activity is a
                // FragmentActivity; otherwise the tap does nothing.
                if (activity != null && activity is FragmentActivity) {
                    clickAnalytics(
                        JJEventAnalytics.EventLabel.EL_CLICK_RENT_ACCOUNT,
                        JJEventAnalytics.EventCategory.EC_SEARCH_RESULT,
                        mapOf("hid" to hid)
                    )
                    // Opens the detail route with the seat id as "id", a fixed from_page label and
                    // orderSource 1, using the provider's context.
                    ARouter.getInstance().build("/rent/game_video_rent_detail")
                        .withString("id", hid)
                        .withString("from_page", "搜索推荐")
                        .withInt("orderSource", 1)
                        .navigation(context)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        val lp = holder.itemView.layoutParams
        // Full-span handling applies only under a staggered grid; there, items whose data reports
        // isRecommendValor() take the whole row width.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            val isSpecialItem =
                getAdapter()?.data?.get(holder.bindingAdapterPosition)?.isRecommendValor() ?: false
            if (isSpecialItem) {
                lp.isFullSpan = true
            }
        }
    }
}
