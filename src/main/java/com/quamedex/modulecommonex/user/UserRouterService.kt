/*
 * Declares the ARouter provider other modules use for user actions: web pages, receiving coupons,
 * seat editing, account refresh, the user session, the rent coupon dialog and Facebook sharing.
 */
package com.quamedex.modulecommonex.user

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.template.IProvider
import com.quamedex.entity.CouponBean
import com.quamedex.libcommon.net.Api

/**
 * The default url of openWebPage is computed by calling Api.getClientServiceUrl() at each call
 * that omits it; requestUserInfo is suspend, so it must be called from a coroutine, and its result
 * type is Any?.
 */
interface UserRouterService: IProvider {

    /**
     * 打开WebPage
     */
    fun openWebPage(url: String = Api.getClientServiceUrl(), isShowRefreshIcon: Boolean = false)

    /**
     * 领取优惠券
     */
    fun receiveCoupon(receiveId: String, couponId: String)

    /**
     * 打开席位编辑页面
     * @param accountType 账号来源
     * @param editMode 编辑方式
     * @param fromPage 来源页面
     * @param tip 提示语
     * @param seatId 座位ID
     */
    fun openSeatEditor(accountType: Int, editMode: Int, fromPage: Int, tip: String, seatId: Int)

    /**
     * 请求用户信息
     */
    suspend fun requestUserInfo(): Any?

    /**
     *  刷新账号
     */
    fun refreshAccount(showToast: Boolean)

    fun clearUserSession()

    /**
     * 显示租赁商家优惠券Dialog
     */
    fun showRentCouponDialog(
        fm: FragmentManager,
        type: Int,
        accountSeatId: String,
        kolInfoId: String,
        couponId: String,
        rentMoney: Double, //租赁金额
        couponBeanList: ArrayList<CouponBean>?
    )

    /**
     * 分享到Facebook，跳转系统分享面板
     */
    fun shareToFacebook(title: String?, linkUrl: String?, quote: String?)

}
