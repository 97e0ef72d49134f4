package com.quamedex.moduleorder.arouter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.entity.CheckAccountStatusEntity
import com.quamedex.entity.CommentParamBean
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.OrderComplaintBean
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.modulecommonex.order.OrderRouterService
import com.quamedex.moduleorder.ui.detail.RentPlaceOrderActivity
import com.quamedex.moduleorder.ui.dialog.ChooseComplaintMethodDialog
import com.quamedex.moduleorder.ui.dialog.CommentStateDialog
import com.quamedex.moduleorder.ui.dialog.OrderCompletionCommentDialog
import com.quamedex.moduleorder.ui.dialog.TradeAccountVerifyDialog2

/** The order module's service: the place-order page, the account check, the complaint and comment dialogs. */
@Route(path = "/order/provider_service")
class OrderRouterServiceImpl : OrderRouterService {
    /** The dialogs this service has shown and that are not yet destroyed, for [dismissOrderDialogs]. */
    private val shown = ArrayList<DialogFragment>()

    private fun track(dialog: DialogFragment) {
        shown += dialog
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) shown.remove(dialog)
        })
    }

    override fun init(context: Context?) {}

    override fun showRentOrderDialog(fm: FragmentManager, hid: String, goodsDetail: GoodsDetailBean?, ec: JJEventAnalytics.EventCategory,
                                     reservation_hours: String?, portfolioPriceStatus: Int?, autoRent: Boolean, orderSource: Int, kolInfoId: String) =
        RentPlaceOrderActivity.openRentPlaceOrderPage(hid, reservation_hours.orEmpty(), portfolioPriceStatus ?: 0, kolInfoId, orderSource, ec.name, autoRent)

    override fun showRentOrderDialogWithCallback(fm: FragmentManager, hid: String, goodsDetail: GoodsDetailBean?, ec: JJEventAnalytics.EventCategory,
                                                 reservation_hours: String?, portfolioPriceStatus: Int?, autoRent: Boolean, orderSource: Int,
                                                 kolInfoId: String, callback: (Boolean) -> Unit) {
        showRentOrderDialog(fm, hid, goodsDetail, ec, reservation_hours, portfolioPriceStatus, autoRent, orderSource, kolInfoId)
        callback(true)
    }

    override fun showRentConfirmDialog(fm: FragmentManager, hid: String, ec: JJEventAnalytics.EventCategory, reservation_hours: String?,
                                       portfolioPriceStatus: Int?, autoRent: Boolean, orderSource: Int, kolInfoId: String) =
        showRentOrderDialog(fm, hid, null, ec, reservation_hours, portfolioPriceStatus, autoRent, orderSource, kolInfoId)

    override fun showRentOrderDialogWithCheck(fm: FragmentManager, hid: String, goodsDetail: GoodsDetailBean?, ec: JJEventAnalytics.EventCategory,
                                              reservation_hours: String?, portfolioPriceStatus: Int?, autoRent: Boolean, orderSource: Int,
                                              kolInfoId: String, checkAccountStatus: CheckAccountStatusEntity?, myCallback: (CheckAccountStatusEntity) -> Unit) {
        val dialog = TradeAccountVerifyDialog2()
        dialog.arguments = Bundle().apply {
            putString("hid", hid)
            putParcelable("goodsDetail", goodsDetail)
            putString("ecValue", ec.name)
            putString("reservation_hours", reservation_hours)
            putInt("portfolioPriceStatus", portfolioPriceStatus ?: 0)
            putBoolean("autoRent", autoRent)
            putInt("orderSource", orderSource)
            putString("kolInfoId", kolInfoId)
            putParcelable("goodsCheckStatus", checkAccountStatus)
            // The minutes the account check allows, as the server states them.
            putInt("checkSaleTime", checkAccountStatus?.checkSaleTime ?: 0)
        }
        dialog.setStartGameCallback { _, entity -> myCallback(entity) }
        dialog.showDialog(fm)
        track(dialog)
    }

    override fun showComplaintDialog(activity: Activity, bean: OrderComplaintBean) {
        val fm = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        val dialog = ChooseComplaintMethodDialog()
        dialog.arguments = Bundle().apply {
            putString("orderId", bean.orderId)
            putString("gameId", bean.gameId)
        }
        dialog.show(fm, "order_complaint")
        track(dialog)
    }

    override fun showCommentDialog(commentParamBean: CommentParamBean, fm: FragmentManager) {
        val dialog = OrderCompletionCommentDialog.newInstance(commentParamBean)
        dialog.setCloseCallback { ok -> CommentStateDialog.create(ok, commentParamBean.accountSeatId.orEmpty()).showDialog(fm) }
        dialog.showDialog(fm)
        track(dialog)
    }

    /** This build has no OBB intercept dialog: the interception is only reported by the sandbox. */
    override fun showObbInterceptDialog(orderId: String, isSystemRoot: Boolean, gameId: String, interceptStatus: Int,
                                        interceptType: Int, obbFileVersionCode: String) {}

    override fun dismissOrderDialogs() {
        shown.filter { it.isAdded }.forEach { it.dismissAllowingStateLoss() }
        shown.clear()
    }
}
