/*
 * Implements the user module's router service, which ARouter registers under the path below so
 * that other modules can reach it through ARouter. Each override hands its work to a user-module
 * class: a dialog, an activity, the sync or update utilities, or an ARouter web route. The only
 * state is a weak link to the last coupon dialog, which keeps a second one from stacking on top of
 * it.
 */
package com.quamedex.moduleuser.arouter

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.CouponBean
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.getResString
import com.quamedex.modulecommonex.user.UserRouterService
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.ui.activity.CouponUseRelatedActivity
import com.quamedex.moduleuser.ui.activity.FacebookShareHelperActivity
import com.quamedex.moduleuser.ui.dialog.ReceiveCouponDialog
import com.quamedex.moduleuser.util.CheckAppUpdateUtils
import com.quamedex.moduleuser.util.SyncUserInfoUtils

import logger.LogFactory
import java.lang.ref.WeakReference

/**
 * Other modules look this provider up by this path, so changing it breaks those lookups.
 */
@Route(path = "/user/provider_service")
class UserRouterServiceImpl : UserRouterService {

    companion object {}

    /**
     * Weak so a dismissed dialog can be garbage collected. It is null until the first call and is
     * read only by showRentCouponDialog.
     */
    private var shownCouponDialog: WeakReference<ReceiveCouponDialog>? = null

    /**
     * 显示优惠券弹窗
     * @param ft 当前页面的FragmentManager
     */
    override fun showRentCouponDialog(
        ft: FragmentManager,
        type: Int,
        accountSeatId: String,
        kolInfoId: String,
        couponId: String,
        rentMoney: Double,
        couponBeanList: ArrayList<CouponBean>?
    ) {
        // If the previous dialog is still alive and showing, the call is dropped. A cleared
        // reference or a dismissed dialog lets a new one open.
        if (shownCouponDialog?.get()?.isShowing() == true) {
            return
        }
        val receiveCouponDialog = ReceiveCouponDialog.newInstance(
            type,
            accountSeatId,
            kolInfoId,
            couponId,
            rentMoney,
            couponBeanList
        )
        // The new dialog is remembered before it is shown, so the next call can check it.
        shownCouponDialog = WeakReference(receiveCouponDialog)
        receiveCouponDialog.showDialog(ft)
    }

    /**
     * Opens the coupon-use screen, passing both ids through unchanged.
     */
    override fun receiveCoupon(receiveId: String, couponId: String) {
        CouponUseRelatedActivity.start(receiveId, couponId)
    }

    /**
     * Runs only the app-update check, forwarding showToast to it.
     */
    override fun refreshAccount(showToast: Boolean) {
        CheckAppUpdateUtils.checkAppUpdate(showToast)
    }

    /**
     * Only triggers the background user-info sync in SyncUserInfoUtils.
     */
    override fun clearUserSession() {
        SyncUserInfoUtils.syncUserInfoInBackground()
    }

    /**
     * Calls the suspend variant of the same sync, so the caller resumes only after it returns.
     */
    override suspend fun requestUserInfo() {
        SyncUserInfoUtils.syncUserInfoSuspend()
    }

    override fun openSeatEditor(
        accountType: Int,
        editMode: Int,
        fromPage: Int,
        tip: String,
        seatId: Int,
    ) {
        // Intentionally empty
    }

    override fun openWebPage(url: String, isShowRefreshIcon: Boolean) {
        // The page title is always the customer service center string, whatever url is passed in.
        val title = DFContextPotion.currentApplication.getResString(R.string.str_customer_service_center)
        // Opens the shared web route with a white title bar and dark status style. The extra key
        // names must match what that page reads.
        ARouter.getInstance().build("/web/system_web")
            .withString("title", title)
            .withBoolean("hasTitleBar", true)
            .withString("url", url)
            .withInt("statusStyleValue", 1)
            .withBoolean("isBlack", true)
            .withString("titleBgColor", "#FFFFFF")
            .withBoolean("isShowRefreshIcon", isShowRefreshIcon)
            .navigation()
    }

    override fun shareToFacebook(title: String?, linkUrl: String?, quote: String?) {
        // Logs the link before launching; a null linkUrl is logged as "null".
        LogFactory.log("share to Facebook url: $linkUrl")
        //打开Activity实现分享
        val context = DFContextPotion.currentApplication
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK because
        // it is not an Activity. Nullable extras are passed through as they are.
        context.startActivity(
            Intent(context, FacebookShareHelperActivity::class.java)
                .putExtra("shareType", "shareLink")
                .putExtra("title", title)
                .putExtra("linkUrl", linkUrl)
                .putExtra("quote", quote)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * ARouter calls this when it first creates the provider; nothing is set up here.
     */
    override fun init(context: Context?) {
    }
}
