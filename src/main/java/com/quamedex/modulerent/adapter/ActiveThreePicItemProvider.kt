/*
 * Binds one multi-type list row for a rentable account: three pictures, title, discounted and
 * struck-through original price, a rent button whose look and enabled state follow the game and
 * seat status, a horizontal tag strip and a discount mark. convert hands each Result to
 * bindRentAccountView. For a renting seat, a countdown writes the seconds left back into the
 * Result on each tick. When it ends or is cancelled, the companion's resetSeatStatus sets the seat
 * to available and asks the adapter to rebind the row. Taps on the rent button go through
 * onChildClick, which reports analytics and routes to the rent detail page.
 */
package com.quamedex.modulerent.adapter

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.arch.core.util.Function
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.entity.getMultiPic2
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.stringOf
import com.quamedex.libbase.ui.RobotoBoldFontTextView
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.ClickGuard
import com.quamedex.libcommon.utils.ClickPassThroughTouchListener
import com.quamedex.libcommon.utils.MathUtils
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.vo.GoodsSource
import com.quamedex.libcommon.widget.EasyCountDownTextureView
import com.quamedex.modulerent.R
import com.google.android.material.imageview.ShapeableImageView
import shape.gradientRoundRect

/**
 * 组合资源条目
 */
class ActiveThreePicItemProvider : BaseItemProvider<Result>() {
    /**
     * Registering the button id is what makes the adapter call onChildClick for taps on it.
     */
    init {
        addChildClickViewIds(R.id.tv_rent_now)
    }

    override val layoutId: Int
        get() = R.layout.active_normal_three_pic_view

    /**
     * The multi-type adapter uses this provider for items whose view type is 1.
     */
    override val itemViewType: Int
        get() = 1

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Result, position: Int) {
        /**
         * 租用下单按钮点击
         */
        onRentNowClick(helper, view, data, position)
    }

    /**
     * Fast repeated taps are dropped by ClickGuard. Analytics and navigation run only when the
     * current activity is a FragmentActivity, and both use accountSeatId as hid. The detail page
     * gets the id, a source label, the max-off value and the order source.
     */
    private fun onRentNowClick(helper: BaseViewHolder, view: View, data: Result, position: Int) {
        val id = view.id
        if (id == R.id.tv_rent_now) {
            if (ClickGuard.isFastClick()) {
                return
            }
            val hid = data.accountSeatId
            val activity = DFContextPotion.currentActivity()
            if (activity != null && activity is FragmentActivity) {
                clickAnalytics(
                    JJEventAnalytics.EventLabel.EL_CLICK_RENT_ACCOUNT, JJEventAnalytics.EventCategory.EC_SEARCH_RESULT, mapOf("hid" to hid)
                )
                EventTracking.eventReport("ugm_new_zonepage_receive_click", mutableMapOf("hid" to hid), Bundle().also { it.putString("hid", hid) })
                ARouter.getInstance().build("/rent/game_video_rent_detail")
                    .withString("id", hid).withString("from_page", "0元折扣").withString("off", data.portfolioPriceMaxOff)
                    .withInt("orderSource", GoodsSource.ACTIVE_NEW_DISCOUNT_LIST).navigation(context)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Result) {
        bindRentAccountView(helper, item)
    }


    /**
     * Every branch below sets visibility, text colour and enabled state again, because a recycled
     * holder still carries whatever an earlier item left on it.
     */
    private fun bindRentAccountView(holder: BaseViewHolder, result: Result) {
        val bigImageView = holder.getView<ShapeableImageView>(R.id.iv_large_edge)
        val iv_small_edge_1 = holder.getView<ShapeableImageView>(R.id.iv_small_edge_1)
        val iv_small_edge_2 = holder.getView<ShapeableImageView>(R.id.iv_small_edge_2)
        // An empty picture source is passed through unchanged, so the placeholder drawable shows.
        // A non-empty source gets a fixed-size query: 468 for the large picture and 234 for each
        // small one.
        var priSrc = getMultiPic2(result, 0)
        if (!TextUtils.isEmpty(priSrc)) {
            priSrc = "$priSrc?imageView2/1/w/468/h/468"
        }
        bigImageView.run {
            loadImage(
                this, this@ActiveThreePicItemProvider.context, priSrc, 0, R.drawable.pic3_search_big, R.drawable.pic3_search_big
            )
        }
        // Index 1 fills the first small picture and index 2 the second, so three pictures per
        // Result are shown.
        priSrc = getMultiPic2(result, 1)
        if (!TextUtils.isEmpty(priSrc)) {
            priSrc = "$priSrc?imageView2/1/w/234/h/234"
        }
        iv_small_edge_1.run {
            loadImage(
                this, this@ActiveThreePicItemProvider.context, priSrc, 0, R.drawable.pic3_search_small, R.drawable.pic3_search_small
            )
        }
        priSrc = getMultiPic2(result, 2)
        if (!TextUtils.isEmpty(priSrc)) {
            priSrc = "$priSrc?imageView2/1/w/234/h/234"
        }
        iv_small_edge_2.run {
            loadImage(
                this, this@ActiveThreePicItemProvider.context, priSrc, 0, R.drawable.pic3_search_small, R.drawable.pic3_search_small
            )
        }

        holder.setText(R.id.tv_rent_introduce, SpannableString(result.accountTitle ?: ""))
        //租金
        val total_price: Double = (result.rentMoney) * (result.portfolioPriceMaxOff?.takeIf { it.isNotEmpty() }?.toDouble() ?: 1.0)
        val bldr = NumberFormatUtils.formatAmountSpan(total_price, 18, R.color.color_df_text_money)
        // The per-hour unit is appended only when tradeType is 0. A null or other tradeType shows
        // a bare amount.
        result.tradeType?.let {
            if (it == 0) {
                bldr.append("/" + stringOf(context, R.string.str_unit_hour))
            }
        }
        val totalAmountText = bldr.create()
        holder.setText(R.id.tv_rent_item_amount, totalAmountText)
        //原价
        val originalBldr = NumberFormatUtils.formatAmountSpan(result.rentMoney, 10, R.color.color_a1a0ab, 10, false)
        // Like the current price, the original price shows the per-hour unit only for tradeType 0.
        if (result.tradeType == 0) {
            originalBldr.append("/" + stringOf(context, R.string.str_unit_hour))
        }
        holder.getView<TextView>(R.id.tv_price_original).visibility = View.VISIBLE
        holder.getView<TextView>(R.id.tv_price_original).text = originalBldr.create()
        //删除线
        holder.getView<TextView>(R.id.tv_price_original).paint.flags = holder.getView<TextView>(R.id.tv_price_original).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        val tvRentNow = holder.getView<TextView>(R.id.tv_rent_now)
        // Grey is the default button background. Only the available seat states, 0 and -10,
        // replace it with the coloured gradient.
        tvRentNow.background = gradientRoundRect(context, R.dimen.dp20, R.color.color_E1E1E1, R.color.color_CECECE)
        //按游戏状态和账号状态设置租用按钮
        when (result.gameStatus) {
            1 -> {
                holder.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                holder.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_maintenance)
                    .setText(R.id.accountRentStatusLabel, R.string.str_state_maintenance)
                holder.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                tvRentNow.setTextColor(colorOf(context, R.color.color_df_gray_disable_text))
                tvRentNow.isEnabled = false
            }
            2 -> {
                holder.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                holder.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                    .setText(R.id.accountRentStatusLabel, R.string.str_state_removed)
                holder.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                tvRentNow.setTextColor(colorOf(context, R.color.color_df_gray_disable_text))
                tvRentNow.isEnabled = false
            }
            else -> when (result.accountSeatStatus) {
                //可租状态
                0 -> {
                    holder.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                    holder.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.background = gradientRoundRect(context, R.dimen.dp20, R.color.color_F1B45F, R.color.color_E03954)
                    tvRentNow.setTextColor(colorOf(context, R.color.color_df_white))
                    tvRentNow.isEnabled = true
                }
                //租用中
                1 -> {
                    holder.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                    holder.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_renting)
                        .setText(R.id.accountRentStatusLabel, R.string.str_state_renting)
                    val tvCountdown = holder.getView<EasyCountDownTextureView>(R.id.rent_countdown_time)
                    // Zeroing the remaining time first makes the check below pass on every bind,
                    // so the listener and start time always come from the item now bound.
                    tvCountdown.timeMillisInFuture = 0
                    if (result.rentRemainTime > 0) {
                        holder.getView<View>(R.id.rent_countdown_layout).visibility = View.VISIBLE
                        if (tvCountdown.timeMillisInFuture == 0L) {
                            with(tvCountdown) {
                                easyCountDownListener = object : EasyCountDownTextureView.CountDownListener2 {
                                    override fun onTick(maxTimeMinus: Long) {
                                        // The time left is kept on the item, so a rebind restarts the count from it.
                                        result.rentRemainTime = (maxTimeMinus + 999) / 1000
                                    }

                                    override fun onStart() {

                                    }

                                    // Finishing or cancelling the countdown turns the seat
                                    // available and rebinds the row.
                                    override fun onFinish() {
                                        resetSeatStatus(holder, result)
                                    }

                                    override fun onCancel() {
                                        resetSeatStatus(holder, result)
                                    }
                                }
                                // rentRemainTime is in seconds, so 90 becomes 90000 ms.
                                timeMillisInFuture = result.rentRemainTime * 1000
                                start()
                            }
                        }
                    } else {
                        holder.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    }
                    tvRentNow.setTextColor(colorOf(context, R.color.color_df_white))
                    tvRentNow.isEnabled = false
                }
                //已下架
                -1 -> {
                    holder.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                    holder.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                        .setText(R.id.accountRentStatusLabel, R.string.str_state_removed)
                    holder.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.setTextColor(colorOf(context, R.color.color_df_gray_disable_text))
                    tvRentNow.isEnabled = false
                }
                // Status 11 hides both status views but keeps the button disabled, in its own grey
                // text colour.
                11 -> {
                    holder.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                    holder.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.setTextColor(colorOf(context, R.color.color_86868f))
                    tvRentNow.isEnabled = false
                }
                -10 -> {
                    holder.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                    holder.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.background = gradientRoundRect(context, R.dimen.dp20, R.color.color_F1B45F, R.color.color_E03954)
                    tvRentNow.setTextColor(colorOf(context, R.color.color_df_white))
                    tvRentNow.isEnabled = true
                }
                // In the complaint state, the text stays white as for renting, but the button is
                // disabled.
                2 -> {
                    holder.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                    holder.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_complaining)
                        .setText(R.id.accountRentStatusLabel, R.string.str_state_complaining)
                    holder.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.setTextColor(colorOf(context, R.color.color_df_white))
                    tvRentNow.isEnabled = false
                }
                else -> {
                    holder.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                    holder.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                    tvRentNow.setTextColor(colorOf(context, R.color.color_df_gray_disable_text))
                    tvRentNow.isEnabled = false
                }
            }
        }
        //标签Tag
        val accountTags = result.accountAttributeBindStatistics
        // An empty tag list hides the strip. Otherwise a new horizontal layout manager and adapter
        // are set on each bind.
        if (accountTags.isNotEmpty()) {
            holder.setGone(R.id.accountTagsRV, false)
            val rv = holder.getView<RecyclerView>(R.id.accountTagsRV)
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = GameAccountTagAdapter2(accountTags)
            // The touch listener is handed clickItemView, which clicks the whole row, so a tap on
            // the tag strip acts as a tap on the item.
            rv.setOnTouchListener(ClickPassThroughTouchListener(Function<View?, Void> { view -> clickItemView(holder, view) }))
        } else {
            holder.setGone(R.id.accountTagsRV, true)
        }
        val offNum = holder.getView<RobotoBoldFontTextView>(R.id.offNum)
        val markLayout = holder.getView<LinearLayout>(R.id.mark_layout)
        if (result.portfolioPriceMaxOff != null && result.portfolioPriceMaxOff!!.isNotEmpty()) {
            markLayout.visibility = View.VISIBLE
            println("TAG--   maxOff -->" + result.portfolioPriceMaxOff!!.toDouble() + "   +   item.portfolioPriceMaxOff -> " + result.portfolioPriceMaxOff + " ")
            // MathUtils.divide gets 100.0 and the off value scaled by 100. Its result is truncated
            // to Int before display.
            offNum.text = MathUtils.divide(100.0, result.portfolioPriceMaxOff!!.toDouble() * 100).toInt().toString()
        } else {
            markLayout.visibility = View.GONE
        }
    }

    /**
     * The return type is Void? to fit the Function<View?, Void> it is wrapped in, so it always
     * returns null.
     */
    private fun clickItemView(helper: BaseViewHolder, view: View?): Void? {
        helper.itemView.performClick()
        return null
    }

    companion object {
        /**
         * 重置为可租状态并刷新条目
         */
        private fun resetSeatStatus(holder: BaseViewHolder, result: Result) {
            try {
                result.accountSeatStatus = 0
                holder?.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
            } catch (e: Exception) {

            }
        }

    }
}
