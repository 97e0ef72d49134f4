package com.quamedex.moduleorder.ui.detail

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.garronia.box.SandBoxHelper
import com.garronia.box.SandboxDialogManager
import com.quamedex.components.ui.dialog.DialogDefaultStyle
import com.quamedex.entity.CommentParamBean
import com.quamedex.entity.OrderDetailVo
import com.quamedex.libbase.base.QuameDexAppCompatActivity
import com.quamedex.libbase.base.bindOwner
import com.quamedex.libbase.extension.openAppSettings
import com.quamedex.libbase.extension.resString
import com.quamedex.libcommon.extension.toastText
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.utils.ClipboardUtils
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.ActivityOrderdetailBinding
import com.quamedex.moduleorder.ui.detail.OrderDetailPermissions.onSdcardPermissionResult
import com.quamedex.moduleorder.ui.detail.OrderDetailPermissions.requestMediaSdcardAccess
import com.quamedex.moduleorder.ui.detail.OrderDetailPermissions.requestStorageSdcardAccess
import com.quamedex.moduleorder.ui.OrderDetailVM
import com.quamedex.moduleorder.ui.OrderSuccessVM
import com.quamedex.moduleorder.ui.dialog.ChooseComplaintMethodDialog
import com.quamedex.moduleorder.ui.dialog.CommentStateDialog
import com.quamedex.moduleorder.ui.dialog.OrderCompletionCommentDialog
import permissions.dispatcher.PermissionRequest
import rentrouter.GameZoneNameHelper

/**
 * One rent order (extras "id" and "goodsId"): the seat, rent time, prices and the account to log
 * in with (each copied with a tap); a complaint goes through ChooseComplaintMethodDialog, a finished
 * order not yet commented on gets a comment. "Start game" starts the order's game by its login type
 * as the success page does (OrderGameStarter); the game's package is looked up as the order arrives,
 * for the resolver that the QR login and the sandbox ask. When the sandbox asks for storage
 * ("requestSdcardPermission") before installing the order's game, the permission is requested here
 * (OrderDetailPermissions) as on the success page.
 */
@Route(path = "/order/detail")
class OrderDetailActivity : QuameDexAppCompatActivity<OrderDetailVM, ActivityOrderdetailBinding>() {

    private val orderId by lazy { intent.getStringExtra("id").orEmpty() }
    private var order: OrderDetailVo? = null
    private val successViewModel: OrderSuccessVM by lazy {
        ViewModelProvider(this)[OrderSuccessVM::class.java].also { it.bindOwner(this) }
    }
    private lateinit var gameStarter: OrderGameStarter

    override fun initView() {
        binding.imageBack.setOnClickListener { finish() }
        gameStarter = OrderGameStarter(this, successViewModel)
        ActivityManagerHolder.observe("requestSdcardPermission", List::class.java, this) { args -> onSdcardPermissionRequest(args) }
        viewModel.orderDetail.observe(this) { order ->
            this.order = order
            successViewModel.fetchGamePackage(order.gameId)
            binding.tvOrderId.text = order.orderId
            binding.tvRentIntroduce.text = order.accountTitle
            binding.tvRentWay.text = GameZoneNameHelper.getZoneName(order.firstGameZoneName)
            binding.tvOrderRentalHour.text = "${order.hours}H"
            binding.tvStDate.text = TimeUtils.formatTime(order.beginTime, this)
            binding.tvEdData.text = TimeUtils.formatTime(order.endTime, this)
            binding.orderdetailPayamount.text = NumberFormatUtils.moneySpan(order.paidMoney).create()
            binding.tvOrderZh.text = decryptAccount(order)
            binding.tvOrderPwd.text = decryptPassword(order)
            binding.tvCopyZh.setOnClickListener { copy(decryptAccount(order)) }
            binding.tvCopyPwd.setOnClickListener { copy(decryptPassword(order)) }
            binding.btnOrderStartgame.setOnClickListener { gameStarter.startGameWithLoginType(order) }
            binding.btnComment.isVisible = order.orderStatus in 2..3 && order.submitStatus == 0
            binding.btnComment.setOnClickListener { showCommentDialog(order) }
            binding.btnComplaint.setOnClickListener {
                ChooseComplaintMethodDialog().apply {
                    arguments = Bundle().apply {
                        putString("orderId", order.orderId)
                        putString("gameId", order.gameId)
                        putString("goodsId", order.accountSeatId)
                        putString("fromPage", "order_detail")
                    }
                }.show(supportFragmentManager, "order_complaint")
            }
        }
        viewModel.loadOrderDetailData(orderId)
    }

    private fun copy(text: String) {
        if (ClipboardUtils.copyText(this, text)) toastText(resString(R.string.str_copy_success))
    }

    /** As in the order centre: a comment sent reloads the order (the button goes) and shows its state. */
    private fun showCommentDialog(order: OrderDetailVo) {
        val commentDialog = OrderCompletionCommentDialog.newInstance(CommentParamBean(order.logoUrl, order.accountTitle,
            order.firstGameZoneName, order.accountSeatId, order.orderId, order.beginTime, order.endTime, order.hours))
        commentDialog.setCloseCallback { ok ->
            viewModel.loadOrderDetailData(orderId)
            CommentStateDialog.create(ok, order.accountSeatId.orEmpty()).showDialog(supportFragmentManager)
        }
        commentDialog.showDialog(supportFragmentManager)
    }

    // args: first = install-unknown-source granted, [2] = game package, last = continue flag
    private fun onSdcardPermissionRequest(args: List<*>) {
        val isInstallUnknownSourceOk = args.first() as Boolean
        val gamePkg = args[2] as String
        val isContinue = args.last() as Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestMediaSdcardAccess(isInstallUnknownSourceOk, false, gamePkg, true, isContinue)
        } else {
            requestStorageSdcardAccess(isInstallUnknownSourceOk, false, gamePkg, true, isContinue)
        }
    }

    fun onSdcardPermissionDenied() = showSdcardPermissionDeniedDialog()

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun onSdcardPermissionDenied33() = showSdcardPermissionDeniedDialog()

    fun requestSdcardPermission(isOverlayOk: Boolean, isInstallUnknownSourceOk: Boolean, gamePkg: String, isContinue: Boolean,
                                isStartGame: Boolean) = handleSdcardPermission(isInstallUnknownSourceOk, gamePkg, isContinue, isStartGame)

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestSdcardPermission33(isOverlayOk: Boolean, isInstallUnknownSourceOk: Boolean, gamePkg: String, isContinue: Boolean,
                                  isStartGame: Boolean) = handleSdcardPermission(isInstallUnknownSourceOk, gamePkg, isContinue, isStartGame)

    fun showRationaleForSdcard(request: PermissionRequest) = showRationaleForSdcardDialog(request)

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun showRationaleForSdcard33(request: PermissionRequest) = showRationaleForSdcardDialog(request)

    /** Storage granted: the sandbox may install the order's game (Mobile Legends needs no unknown-source step). */
    private fun handleSdcardPermission(isInstallUnknownSourceOk: Boolean, gamePkg: String, isContinue: Boolean, isStartGame: Boolean) {
        val isMobileLegends = gamePkg == "com.mobile.legends"
        if (isInstallUnknownSourceOk && !isMobileLegends) SandBoxHelper.handleInstallUnknownSource(this)
        val o = order ?: return
        if (isContinue || isMobileLegends) {
            SandboxDialogManager.showInstallDialog(supportFragmentManager, o.gameId, gamePkg, o.accountDataUrl, false, o.orderId,
                isStartGame, o.accountSeatId)
        }
    }

    private fun showRationaleForSdcardDialog(request: PermissionRequest) {
        DialogDefaultStyle.generate {
            content(resString(R.string.sandbox_open_sdcard_permission))
            contentGravity(Gravity.START)
            negativeButton(resString(R.string.str_cancel)) { request.cancel() }
            positiveButton(resString(R.string.sandbox_go_to_open_permission)) { request.proceed() }
            cancelable(false)
        }.show(supportFragmentManager)
    }

    private fun showSdcardPermissionDeniedDialog() = showPermissionSettingsDialog(resString(R.string.sandbox_open_sdcard_permission))

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onSdcardPermissionResult(requestCode, grantResults)
    }
}

/** A permission the user refused for good: [message] says why it is needed; the button opens the app's settings. */
internal fun FragmentActivity.showPermissionSettingsDialog(message: String) {
    DialogDefaultStyle.generate {
        content(message)
        contentGravity(Gravity.START)
        negativeButton(resString(R.string.str_cancel)) {}
        positiveButton(resString(R.string.str_go_setting)) { openAppSettings() }
        cancelable(false)
    }.show(supportFragmentManager)
}
