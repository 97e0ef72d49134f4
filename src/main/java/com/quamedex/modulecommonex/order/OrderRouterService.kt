/*
 * Declares the order provider that ARouter resolves for the rent order, rent confirm, complaint,
 * comment and OBB intercept dialogs, plus dismissal of order dialogs. The three rent order
 * variants take the same nine parameters and differ only in what they report back: nothing, a
 * Boolean, or a CheckAccountStatusEntity.
 */
package com.quamedex.modulecommonex.order

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.quamedex.entity.CheckAccountStatusEntity
import com.quamedex.entity.CommentParamBean
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.OrderComplaintBean
import com.quamedex.libcommon.tracking.JJEventAnalytics

interface OrderRouterService : IProvider {

    /**
     * goodsDetail, reservation_hours and portfolioPriceStatus are nullable; the callback receives
     * a single Boolean.
     */
    fun showRentOrderDialogWithCallback(
        fm: FragmentManager,
        hid: String,
        goodsDetail: GoodsDetailBean?,
        ec: JJEventAnalytics.EventCategory,
        reservation_hours: String?,
        portfolioPriceStatus: Int?,
        autoRent: Boolean,
        orderSource: Int,
        kolInfoId: String,
        callback: (Boolean) -> Unit
    )

    /**
     * Takes the same arguments as showRentOrderDialog except goodsDetail, and returns no result.
     */
    fun showRentConfirmDialog(
        fm: FragmentManager,
        hid: String,
        ec: JJEventAnalytics.EventCategory,
        reservation_hours: String?,
        portfolioPriceStatus: Int?,
        autoRent: Boolean,
        orderSource: Int,
        kolInfoId: String
    )

    fun showComplaintDialog(activity: Activity, bean: OrderComplaintBean)

    fun showCommentDialog(commentParamBean: CommentParamBean, fm: FragmentManager)
    /**
     * Takes neither a FragmentManager nor an Activity, unlike the other show methods.
     */
    fun showObbInterceptDialog(orderId: String,
                               isSystemRoot: Boolean,
                               gameId: String,
                               interceptStatus: Int,
                               interceptType: Int,
                               obbFileVersionCode: String)

    fun dismissOrderDialogs()

    /**
     * Takes the same nine parameters as showRentOrderDialogWithCallback but has no callback, so
     * the caller gets no result.
     */
    fun showRentOrderDialog(
        fm: FragmentManager,
        hid: String,
        goodsDetail: GoodsDetailBean?,
        ec: JJEventAnalytics.EventCategory,
        reservation_hours: String?,
        portfolioPriceStatus: Int?,
        autoRent: Boolean,
        orderSource: Int,
        kolInfoId: String
    )

    /**
     * checkAccountStatus may be null. The callback gets the account check the user starts the
     * game with.
     */
    fun showRentOrderDialogWithCheck(
        fm: FragmentManager,
        hid: String,
        goodsDetail: GoodsDetailBean?,
        ec: JJEventAnalytics.EventCategory,
        reservation_hours: String?,
        portfolioPriceStatus: Int?,
        autoRent: Boolean,
        orderSource: Int,
        kolInfoId: String,
        checkAccountStatus: CheckAccountStatusEntity?,
        myCallback: (CheckAccountStatusEntity) -> Unit
    )
}
