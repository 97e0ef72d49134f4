/*
 * Binds one recommended game-account card inside a multi-type RecyclerView adapter and handles
 * taps on its rent button. convert hands each Result to bindAccountItem, which fills the cover
 * images, title and prices, then chooses the status badge, countdown and button style first from
 * gameStatus and then from accountSeatStatus. While an account is in seat status 1, a countdown
 * writes the remaining seconds back onto the Result; when it finishes, resetStatusAndNotify sets
 * the item to status 0 and asks the adapter to rebind it. Taps on the rent button reach
 * onChildClick, which passes them to onRentNowClick for tracking and navigation.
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
import com.quamedex.entity.isRecommendOther
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getStringCompat
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.ClickGuard
import com.quamedex.libcommon.utils.ClickPassThroughTouchListener
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.widget.EasyCountDownTextureView
import com.quamedex.modulerent.R
import shape.filledRoundRect
import shape.roundRect
import shape.solidRoundRect

/**
 * Item provider that the multi-type adapter uses for entries whose view type is 4; the card's
 * state lives on the Result item and is read again on every bind.
 */
class RecommendOtherAccountProvider : BaseItemProvider<Result>() {
    init {
        // Registers the button so the adapter routes its taps to onChildClick. A disabled view
        // gets no clicks, so this fires only in the branches below that enable the button.
        addChildClickViewIds(R.id.tv_rent_now)
    }

    /**
     * Must match the type the adapter assigns to these items, or they are handed to another
     * provider.
     */
    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.rent_rv_item_account_rent_recommend_other

    /**
     * Called by the adapter on every bind, including recycled views, so bindAccountItem must set
     * every view it touches each time.
     */
    override fun convert(helper: BaseViewHolder, item: Result) {
        bindAccountItem(helper, item as Result)
    }

    /**
     * Receives taps only for the ids registered in init.
     */
    override fun onChildClick(
        helper: BaseViewHolder, view: View, data: Result, position: Int
    ) {
        onRentNowClick(helper, view, data as Result, position)
    }


    /**
     * In a staggered grid, a card whose item passes isRecommendOther spans every column. Other
     * layout managers and other items are left as they are.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // Looks up the item at the holder's current adapter position, because the holder
            // itself carries no reference to the bound Result.
            val stickyItem: Result? = getAdapter()?.data?.get(holder.bindingAdapterPosition) as Result?
            val isSticky = stickyItem?.isRecommendOther() == true
            if (isSticky) {
                layoutParams.isFullSpan = true
            }
        }
    }

    /**
     * Fills one card from the item. Each image, text and visibility is set on every path, so a
     * recycled view shows no values left from an earlier item.
     */
    fun bindAccountItem(helper : BaseViewHolder, item: Result) {
        val edgeLarge: ImageView = helper.getView(R.id.iv_large_edge)
        val edgeSmall1: ImageView = helper.getView(R.id.iv_small_edge_1)
        val edgeSmall2: ImageView = helper.getView(R.id.iv_small_edge_2)

        // Picture index 0 fills the large slot and indexes 1 and 2 fill the two small ones. An
        // empty URL gets no size suffix and is passed as it is, so loadImage can show the
        // placeholder.
        var urlBig = item.getMultiPic2(0)
        if (!TextUtils.isEmpty(urlBig)) {
            // The large slot asks for a 468 by 468 image, and the small slots below ask for 234 by
            // 234.
            urlBig = "$urlBig?imageView2/1/w/468/h/468" // 图片压缩
        }
        edgeLarge.loadImage(context, urlBig, 0, R.drawable.pic3_search_big, R.drawable.pic3_search_big)

        var urlS1 = item.getMultiPic2(1)
        if (!TextUtils.isEmpty(urlS1)) {
            urlS1 = "$urlS1?imageView2/1/w/234/h/234"
        }
        //加载封面图
        edgeSmall1.loadImage(context, urlS1, 0, R.drawable.pic3_search_small, R.drawable.pic3_search_small)

        var urlS2 = item.getMultiPic2(2)
        if (!TextUtils.isEmpty(urlS2)) {
            urlS2 = "$urlS2?imageView2/1/w/234/h/234"
        }
        //加载封面图
        edgeSmall2.loadImage(context, urlS2, 0, R.drawable.pic3_search_small, R.drawable.pic3_search_small)


        // A null title is shown as an empty string.
        helper.setText(R.id.tv_rent_introduce,
            SpannableString(item.accountTitle ?: "")
        )

        // Current rent price. For tradeType 0 a per-hour unit is appended, so a price reads as an
        // amount followed by a slash and the hour unit.
        val spanUtils = NumberFormatUtils.formatMoney(
            item.rentMoney, 18, R.color.color_df_text_money
        )
        if (item.tradeType == 0) {
            spanUtils.append("/" + context.getStringCompat(R.string.str_unit_hour))
        }

        NumberFormatUtils.formatMoney(
            item.accountMoney, isBold = false
        ).create()
        helper.setText(R.id.tv_rent_item_amount, spanUtils.create())



        // The original price row is hidden when accountMoney converts to the integer 0.
        if (item.accountMoney.toInt() == 0) {
            helper.getView<TextView>(R.id.tv_price_original).visibility = View.GONE

        } else {
            //设置中杠前面的文字和中划线
            val spanUtils = NumberFormatUtils.formatMoney(
                item.accountMoney, 10, R.color.color_a1a0ab, 10, false
            )
            if (item.tradeType == 0) {
                spanUtils.append("/" + context.getStringCompat(R.string.str_unit_hour))
            }
            helper.getView<TextView>(R.id.tv_price_original).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_price_original).text = spanUtils.create()
            // The strike-through flag is OR-ed onto the existing paint flags, so the other flags
            // stay as they were.
            helper.getView<TextView>(R.id.tv_price_original).paint.flags =
                helper.getView<TextView>(R.id.tv_price_original).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }


        val tvRentNow = helper.getView<TextView>(R.id.tv_rent_now)
        // The label is reset here because the -10 and 11 branches replace it, and a recycled view
        // would otherwise keep their text.
        tvRentNow.setText(R.string.str_rent_now)
        // gameStatus 1 or 2 takes priority: both show a status badge and a disabled grey button,
        // whatever the seat status is.
        when(item.gameStatus) {
            1-> {
                helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_maintenance)
                    .setText(R.id.accountRentStatusLabel, R.string.str_state_maintenance)
                helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                tvRentNow.background = roundRect(context)
                tvRentNow.setTextColor(context.getColorCompat(R.color.color_df_gray_disable_text))
                tvRentNow.isEnabled = false
            }
            2-> {
                helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                    .setText(R.id.accountRentStatusLabel, R.string.str_state_removed)
                helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                tvRentNow.background = roundRect(context)
                tvRentNow.setTextColor(context.getColorCompat(R.color.color_df_gray_disable_text))
                tvRentNow.isEnabled = false
            }
            else -> when (item.accountSeatStatus) {
                -10 -> {
                    // Seat status -10 shows the buy-now label on an enabled solid button, so taps
                    // reach onRentNowClick.
                    helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                    helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.background = solidRoundRect(context)
                    tvRentNow.setTextColor(context.getColorCompat(R.color.color_df_white))
                    tvRentNow.setText(R.string.str_buy_now)
                    tvRentNow.isEnabled = true
                }

                1 -> {
                    // Seat status 1 shows a badge and a disabled filled button, plus a countdown
                    // when time is left.
                    helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                    helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_renting)
                        .setText(R.id.accountRentStatusLabel, R.string.str_state_renting)
                    val countdownView = helper.getView<EasyCountDownTextureView>(R.id.rent_countdown_time)
                    // The countdown is set to zero before the check below, so each bind with time
                    // left starts a fresh count from the item's value.
                    countdownView.setTimeMillisInFuture(0)
                    if (item.rentRemainTime > 0) {
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.VISIBLE
                        if (countdownView.getTimeMillisInFuture() == 0L) {
                            countdownView.setEasyCountDownListener(object : EasyCountDownTextureView.CountDownListener2 {
                                override fun onStart() {}
                                override fun onTick(millisUntilFinished: Long) {
                                    // The time left is kept on the item, so a rebind restarts the count from it.
                                    item.rentRemainTime = (millisUntilFinished + 999) / 1000
                                }
                                // When the count runs out, the item falls back to seat status 0
                                // and is rebound.
                                override fun onFinish() { resetStatusAndNotify(helper, item) }
                                override fun onPause() {}
                            })
                            // rentRemainTime is kept in seconds, so 90 starts a 90000 ms count.
                            countdownView.setTimeMillisInFuture(item.rentRemainTime * 1000L)
                            countdownView.start()
                        }
                    } else {
                        // With no time left, only the badge is shown.
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    }
                    tvRentNow.background = filledRoundRect(context)
                    tvRentNow.setTextColor(context.getColorCompat(R.color.color_df_white))
                    tvRentNow.isEnabled = false
                }

                0 -> {
                    // Seat status 0 is the plain rentable state: no badge, no countdown, an
                    // enabled button with the rent-now label.
                    helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                    helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.setText(R.string.str_rent_now)
                    tvRentNow.background = solidRoundRect(context)
                    tvRentNow.setTextColor(context.getColorCompat(R.color.color_df_white))
                    tvRentNow.isEnabled = true
                }

                -1 -> {
                    // Seat status -1 uses the same removed badge and disabled grey button as
                    // gameStatus 2.
                    helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                    helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                        .setText(R.id.accountRentStatusLabel, R.string.str_state_removed)
                    helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.background = roundRect(context)
                    tvRentNow.setTextColor(context.getColorCompat(R.color.color_df_gray_disable_text))
                    tvRentNow.isEnabled = false
                }

                2 -> {
                    // Seat status 2 shows its own badge with the disabled filled button that
                    // status 1 also uses.
                    helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                    helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_complaining)
                        .setText(R.id.accountRentStatusLabel, R.string.str_state_complaining)
                    helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.background = filledRoundRect(context)
                    tvRentNow.setTextColor(context.getColorCompat(R.color.color_df_white))
                    tvRentNow.isEnabled = false
                }

                11 -> {
                    // Seat status 11 hides the badge and shows the sold label on a disabled grey
                    // button.
                    helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                    helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.background = roundRect(context)
                    tvRentNow.setTextColor(context.getColorCompat(R.color.color_86868f))
                    tvRentNow.setText(R.string.str_sold)
                    tvRentNow.isEnabled = false
                }

                else -> {
                    // Fallback: treat unknown status as unavailable, gray button
                    helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                    helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.background = roundRect(context)
                    tvRentNow.setTextColor(context.getColorCompat(R.color.color_df_gray_disable_text))
                    tvRentNow.isEnabled = false
                }
            }
        }

        // The tag list gets a new horizontal layout manager and adapter on every bind. With no
        // tags, it is hidden.
        val gameAccountTagData = item.accountAttributeBindStatistics
        if (gameAccountTagData.isNotEmpty()) {
            helper.setGone(R.id.accountTagsRV, false)
            helper.getView<RecyclerView>(R.id.accountTagsRV).layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            val accountTagAdapter2 = GameAccountTagAdapter2(gameAccountTagData)
            val rv = helper.getView<RecyclerView>(R.id.accountTagsRV)
            rv.adapter = accountTagAdapter2
            // Touches on the tag list are passed on as a click on the whole item
            rv.setOnTouchListener(
                ClickPassThroughTouchListener(performItemClick(helper))
            )
        } else {
            helper.setGone(R.id.accountTagsRV, true)
        }


    }

    /**
     * Handles only the rent button. Any other id falls through and nothing happens.
     */
    fun onRentNowClick(helper: BaseViewHolder, view: View, data: Result, position : Int) {
        val id = view.id
        when(id){
            R.id.tv_rent_now -> {
                // Repeated taps within the guard's window are dropped before any tracking or
                // navigation.
                if (ClickGuard.isFastClick()) {
                    return
                }
                val accountId = data.accountSeatId
                val activity = DFContextPotion.currentActivity()
                // Without a current FragmentActivity, the tap is dropped without tracking or
                // navigation.
                if (activity == null || activity !is FragmentActivity) {
                    return
                }
                // Records the click with the account seat id before opening the detail screen.
                clickAnalytics(JJEventAnalytics.EventLabel.EL_CLICK_RENT_ACCOUNT, JJEventAnalytics.EventCategory.EC_SEARCH_RESULT, mapOf(
                    "hid" to accountId
                ))

                // Opens the rent detail route with the seat id, a fixed source label and
                // orderSource 1.
                ARouter.getInstance().build("/rent/game_video_rent_detail")
                    .withString("id", accountId)
                    .withString("from_page", "搜索推荐")
                    .withInt("orderSource", 1)
                    .navigation(context)
                return
            }
            else -> {

            }
        }

    }

    /**
     * 倒计时结束统一处理：回退到可租状态并刷新对应 item
     */
    private fun resetStatusAndNotify(holder: BaseViewHolder, item: Result) {
        // Any exception from the status change or the notify is caught and ignored, so a finishing
        // countdown cannot crash the list.
        try {
            item.accountSeatStatus = 0
            // The rebind reads accountSeatStatus 0 and shows the rentable button.
            holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
        } catch (_: Exception) {
        }
    }

    /**
     * Turns an item click into the Function type that ClickPassThroughTouchListener takes. It
     * returns null because the result type is Void.
     */
    private fun performItemClick(helper: BaseViewHolder): Function<View, Void?> {
        return Function<View, Void?> { helper.itemView.performClick(); null }
    }



}
