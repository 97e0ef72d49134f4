/*
 * Binds one row of the account-rent list that shows three pictures, for items of view type 1. For
 * each Result, bindAccountItem fills the discount mark, the title, three pictures, the normal and
 * VIP prices, a status badge chosen from gameStatus and accountSeatStatus, and a tag list. A
 * rented row with time left runs a countdown. On every tick its listener writes the remaining
 * seconds back onto the item. When the count finishes or stops, the listener sets the item's seat
 * status to 0 and asks the adapter to rebind the row, which is then drawn as on shelf. The Result
 * item is the state shared between binds and these callbacks.
 */
package com.quamedex.modulerent.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.entity.getMultiPic2
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.ui.RobotoMediumFontTextView
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.utils.ClickPassThroughTouchListener
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.widget.EasyCountDownTextureView
import com.quamedex.modulerent.R

/**
 * 租号列表Item类型1，有3张图片
 */
class AccountRentNormal3PicProvider: BaseItemProvider<Result>() {
    /**
     * The multi-type adapter sends items of type 1 to this provider and inflates the layout below
     * for those rows.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int =
        R.layout.rent_rv_item_account_rent_normal_3_pic

    /**
     * Runs each time a holder is bound, including recycled holders that still show an earlier
     * item; all the work is done in bindAccountItem.
     */
    override fun convert(helper: BaseViewHolder, data: Result) {
        bindAccountItem(helper, data as Result)
    }

    /**
     * Fills every part of the row from item, reading the zero_active cache flag on each call, and
     * may start a countdown that keeps running after this call returns.
     */
    fun bindAccountItem(helper: BaseViewHolder, item: Result) {
        val ivLargeEdge = helper.getView<ImageView>(R.id.iv_large_edge)
        val ivSmallEdge1 = helper.getView<ImageView>(R.id.iv_small_edge_1)
        val ivSmallEdge2 = helper.getView<ImageView>(R.id.iv_small_edge_2)
        // 租号优惠费率
        val zeroActive = appCache.int_("zero_active", -1)
        val tvDiscountMark = helper.getView<RobotoMediumFontTextView>(R.id.iv_discount_mark)
        val portfolioPriceMaxOff = item.portfolioPriceMaxOff
        // The mark shows only when the flag is not 0 and the max-off text is non-null and
        // non-empty; for example, "20" is shown as "-20%".
        if (zeroActive != 0 && portfolioPriceMaxOff != null) {
            if (portfolioPriceMaxOff.isNotEmpty()) {
                tvDiscountMark.visibility = View.VISIBLE
                tvDiscountMark.text = "-${item.portfolioPriceMaxOff}%"
            } else {
                tvDiscountMark.visibility = View.GONE
            }
        } else {
            tvDiscountMark.visibility = View.GONE
        }

        // A null title is shown as empty text.
        val spannableString = SpannableString(item.accountTitle ?: "")
        helper.setText(R.id.tv_rent_introduce, spannableString)
        var url0 = getMultiPic2(item, 0)
        // Only a non-empty URL gets the size query, here width 342 and height 202; an empty URL is
        // passed on unchanged with pic3_big as both drawable arguments.
        if (!TextUtils.isEmpty(url0)) {
            url0 += "?imageView2/1/w/342/h/202"
        }
        ivLargeEdge.loadImage(context, url0, 0, R.drawable.pic3_big, R.drawable.pic3_big)
        // The two small pictures take indexes 1 and 2, each with a width 170, height 100 query and
        // pic3_small as both drawable arguments.
        var url1 = getMultiPic2(item, 1)
        if (!TextUtils.isEmpty(url1)) {
            url1 += "?imageView2/1/w/170/h/100"
        }
        ivSmallEdge1.loadImage(context, url1, 0, R.drawable.pic3_small, R.drawable.pic3_small)
        var url2 = getMultiPic2(item, 2)
        if (!TextUtils.isEmpty(url2)) {
            url2 += "?imageView2/1/w/170/h/100"
        }
        ivSmallEdge2.loadImage(context, url2, 0, R.drawable.pic3_small, R.drawable.pic3_small)
        // 价格
        val normalSpan =  NumberFormatUtils.formatPriceSpan(item.rentMoney, 18, R.color.color_df_theme_primary)
        helper.setText(R.id.tv_rent_item_amount, normalSpan.create())
        val vipSpan = NumberFormatUtils.formatPriceSpan(
            0.0,
            18,
            R.color.color_df_price_vip
        )
        helper.setText(R.id.tv_rent_item_amount_vip, vipSpan.create())
        // Any non-zero gameStatus overrides the seat status: the maintenance badge is shown and
        // the countdown is hidden, whatever accountSeatStatus holds.
        if (item.gameStatus != 0) {
            // 游戏维护中状态
            helper.getView<View>(R.id.ll_rentout_status)
                .visibility = View.VISIBLE
            helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_maintenance)
                .setText(R.id.accountRentStatusLabel, R.string.str_state_maintenance)
            helper.getView<View>(R.id.rent_countdown_layout)
                .visibility = View.GONE
        } else {
            // Seat status -1 shows the removed badge, 0 and any unlisted value hide both the badge
            // and the countdown, and 1 shows the renting badge with a countdown.
            when (item.accountSeatStatus) {
                -1 -> {
                    // 游戏下架
                    helper.getView<View>(R.id.ll_rentout_status)
                        .visibility = View.VISIBLE
                    helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                        .setText(R.id.accountRentStatusLabel, R.string.str_state_removed)
                    helper.getView<View>(R.id.rent_countdown_layout)
                        .visibility = View.GONE
                }
                0 -> {
                    // 游戏在架
                    helper.getView<View>(R.id.rent_countdown_layout)
                        .visibility = View.GONE
                    helper.getView<View>(R.id.ll_rentout_status)
                        .visibility = View.GONE
                }
                1 -> {
                    // 游戏已租，需要维护倒计时
                    helper.getView<View>(R.id.ll_rentout_status)
                        .visibility = View.VISIBLE
                    helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_renting)
                        .setText(R.id.accountRentStatusLabel, R.string.str_state_renting)
                    val easyCountDown =
                        helper.getView<EasyCountDownTextureView>(R.id.rent_countdown_time)
                    // Stop and zero the countdown first. This view may be recycled from a row
                    // whose countdown is still running, and the new item's time is set fresh
                    // below. The old listener is dropped first, so this stop resets no item.
                    easyCountDown.setEasyCountDownListener(null)
                    easyCountDown.stop()
                    easyCountDown.timeMillisInFuture = 0L
                    if (item.rentRemainTime > 0) {
                        // 剩余时间大于0才显示倒计时，否则不显示
                        helper.getView<View>(R.id.rent_countdown_layout)
                            .visibility = View.VISIBLE
                        // The time was set to 0 just above, so a rented row with time left takes
                        // this branch and gets a new listener bound to the current item.
                        if (easyCountDown.timeMillisInFuture == 0L) {
                            easyCountDown
                                .setEasyCountDownListener(object :
                                        EasyCountDownTextureView.CountDownListener2 {
                                    // Finish and stop both reset the seat status, so any stop()
                                    // while this listener is set also turns the row into an
                                    // on-shelf row.
                                    override fun onCountDownFinish() {
                                        // 重置已租状态
                                        resetSeatStatus(helper, item)
                                    }

                                    override fun onCountDownStop() {
                                        // 重置已租状态
                                        resetSeatStatus(helper, item)
                                    }

                                    override fun onCountDownStart() {

                                    }

                                    // Rounds up to whole seconds: 1500 ms left stores
                                    // (1500+999)/1000 = 2, 1000 ms stores 1, and 1 ms stores 1, so
                                    // the item only reaches 0 when the count does.
                                    override fun onCountDownTick(millisUntilFinished: Long) {
                                        // The time left is kept on the item, so a rebind restarts the count from it.
                                        item.rentRemainTime = (millisUntilFinished + 999) / 1000
                                    }

                                })
                            // rentRemainTime holds seconds and is turned into milliseconds before
                            // the count starts; for example, 90 seconds gives 90000.
                            easyCountDown.timeMillisInFuture = item.rentRemainTime * 1000L
                            easyCountDown.start()
                        }
                    } else {
                        // 不大于0则隐藏倒计时
                        helper.getView<View>(R.id.rent_countdown_layout)
                            .visibility = View.GONE
                    }
                }
                else -> {
                    // 其他状态
                    helper.getView<View>(R.id.rent_countdown_layout)
                        .visibility = View.GONE
                    helper.getView<View>(R.id.ll_rentout_status)
                        .visibility = View.GONE
                }
            }
        }
        // Every tag is shown in this layout, and an empty list hides the tag list.
        val tags = item.accountAttributeBindStatistics
        if (tags.isNotEmpty()) {
            helper.setGone(R.id.accountTagsRV, false)
            val tagRV = helper.getView<RecyclerView>(R.id.accountTagsRV)
            tagRV.adapter = GameAccountTagAdapter2(tags)
            // A touch on the tag list is forwarded as a click on the whole row, so tapping a tag
            // acts like tapping the row.
            tagRV.setOnTouchListener(ClickPassThroughTouchListener { view ->
                helper.itemView.performClick()
                null
            })
        } else {
            // 不显示账号标签
            helper.getView<RecyclerView>(R.id.accountTagsRV).visibility = View.GONE
        }
    }

    /**
     * Marks the item as on shelf (seat 0) and notifies the row's position, so the adapter rebinds
     * it into the status 0 branch, which hides the badge and the countdown. With no binding
     * adapter, only the item changes, and any exception thrown here is dropped.
     */
    private fun resetSeatStatus(helper: BaseViewHolder, item: Result) {
        try {
            item.accountSeatStatus = 0
            helper.bindingAdapter?.notifyItemChanged(helper.bindingAdapterPosition)
        } catch (e: Exception) { }
    }
}
