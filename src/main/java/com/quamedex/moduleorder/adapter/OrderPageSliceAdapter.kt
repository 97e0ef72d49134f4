/*
 * Binds one row of the user's rental order list: order number, status label, game logo, title,
 * zone, creation time and amount paid. The order status decides which bottom actions appear, and
 * the complaint limit can then hide the complaint button. The action buttons are registered as
 * child click views, so the host's child click listener receives their taps. LoadMoreModule lets
 * the list load further pages.
 */
package com.quamedex.moduleorder.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.OrderListItem
import com.quamedex.libbase.extension.resString
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.extension.ensureHttps
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.libcommon.extension.setLeftDrawable
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.moduleorder.R
import rentrouter.GameZoneNameHelper

/**
 * 我的租赁订单Adapter
 */

class OrderPageSliceAdapter :
    BaseQuickAdapter<OrderListItem, BaseViewHolder>(R.layout.order_rv_item_order_center_slice, arrayListOf()),
    LoadMoreModule {

    //    注册需要点击事件的子控件
    init {
        // Only these three ids reach the adapter's child click listener; a new action button must
        // be added here too.
        addChildClickViewIds(R.id.tv_rent_again, R.id.tv_order_complaint, R.id.tv_order_comment)
    }

    override fun convert(holder: BaseViewHolder, item: OrderListItem) {
        holder.setText(
            R.id.leaseorder_item_ordernum,
            "${context.resString(R.string.str_order_number)}: ${item.orderId.orDefault()}"
        )
        // Maps statuses 0 to 3 to labels, and any other status gets an empty label.
        val typeText = when (item.orderStatus) {
            0 -> context.resString(R.string.str_order_running)
            1 -> context.resString(R.string.str_order_complaint)
            2 -> context.resString(R.string.str_order_complete)
            3 -> context.resString(R.string.cancel_order)
            else -> ""
        }
        holder.setText(
            R.id.leaseorder_item_ordertype, typeText
        )
        holder.getView<ImageView>(R.id.iv_home_list).loadImage(
            context,
            item.logoUrl.ensureHttps(),
            0,
            R.drawable.ic_list_empty,
            R.drawable.ic_list_empty
        )
        holder.setText(R.id.tv_rent_introduce, item.accountTitle)

        val textViewWay = holder.getView<TextView>(R.id.tv_rent_way)
        // The zone icon is set in every case at 16 by 16, even when the zone name below is null.
        textViewWay.setLeftDrawable(GameZoneNameHelper.getZoneIcon(item.firstGameZoneName), 16f, 16f)
        // A null zone name leaves the text empty.
        textViewWay.text = ""
        // Clearing the text first keeps a recycled row from showing the previous order's zone
        // name.
        GameZoneNameHelper.getZoneName(item.firstGameZoneName)?.let {
            textViewWay.text = it
        }

        var timeText = TimeUtils.formatTime(item.createTime, context)
        holder.setText(R.id.leaseorder_item_ordertime, timeText)

        holder.setText(
            R.id.leaseorder_item_orderpaymanery,
            SpanUtils().append("${context.resString(R.string.str_amount_actually_paid)}: ")
                .append(NumberFormatUtils.buildPriceSpan(item.paidMoney).create()).create()
        )
        // Here `setGone(id, true)` hides a view. Status 0 shows complaint only, status 1 and
        // unknown statuses hide the whole bar, and statuses 2 and 3 show rent-again plus comment
        // when `submitStatus` is 0.
        when (item.orderStatus.toString()) {
            "0" -> {
                // Each branch that shows the bar sets all three buttons, so visibility left over
                // from a recycled row is overwritten.
                holder.setGone(R.id.ll_bottom_action, false)
                    .setGone(R.id.tv_order_complaint, false)
                    .setGone(R.id.tv_order_comment, true).setGone(R.id.tv_rent_again, true)
            }

            "1" -> {
                // Hiding the parent bar is enough, so the child buttons keep whatever state they
                // had.
                holder.setGone(R.id.ll_bottom_action, true)
            }

            "2" -> {
                holder.setGone(R.id.ll_bottom_action, false)
                    .setGone(R.id.tv_order_complaint, true).setGone(R.id.tv_rent_again, false)
                when (item.submitStatus) {
                    0 -> holder.setGone(R.id.tv_order_comment, false)
                    else -> {
                        holder.setGone(R.id.tv_order_comment, true)
                    }
                }
            }

            "3" -> {
                holder.setGone(R.id.ll_bottom_action, false)
                    .setGone(R.id.tv_order_complaint, true).setGone(R.id.tv_rent_again, false)
                when (item.submitStatus) {
                    0 -> holder.setGone(R.id.tv_order_comment, false)
                    else -> {
                        holder.setGone(R.id.tv_order_comment, true)
                    }
                }
            }

            else -> {
                holder.setGone(R.id.ll_bottom_action, true)
            }
        }


        // Runs after the status switch, so a `complainLimitStatus` of 1 hides the complaint button
        // even for a running order; other values leave the earlier choice in place.
        when (item.complainLimitStatus) {
            1 -> {
                holder.setGone(R.id.tv_order_complaint, true)
            }
        }
    }
}
