package com.quamedex.moduleorder.ui

import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.OrderResultVO
import com.quamedex.libbase.coroutine.AppInternalEx
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.api.OrderApiService

// The request bodies of SubmitOrderVM's calls (…Coroutine) and of their failures (…FailCoroutine).

/** Too little balance for the order. */
private const val LACK_BALANCE = 130014

/** Ordering is limited for the account. */
private const val ORDER_LIMITED = 130015

internal fun SubmitOrderVM.retryUserInfoBlock() = loadUserInfo()

internal suspend fun SubmitOrderVM.getUserInfoCoroutine() = userInfoRequest()
internal suspend fun SubmitOrderVM.getUserInfoFailCoroutine() = AppInternalEx(null).userInfoError()
internal suspend fun SubmitOrderVM.getUserVipInfoCoroutine() = userVipInfoRequest()
internal fun SubmitOrderVM.getUserVipInfoFailCoroutine() {}
internal suspend fun SubmitOrderVM.getRentDetailCoroutine(rentId: String) = rentDetailRequest(rentId)
internal suspend fun SubmitOrderVM.getCheckAccountStatusCoroutine(accountSeatId: String) = checkAccountStatusRequest(accountSeatId)
internal suspend fun SubmitOrderVM.getCheckAccountStatusFailCoroutine() = AppInternalEx(null).checkAccountStatusError()
internal suspend fun SubmitOrderVM.getOrderCouponListCoroutine(kolInfoId: String, accountSeatId: String, rentMoney: Double, loadMore: Boolean) =
    orderCouponListRequest(kolInfoId, accountSeatId, rentMoney, loadMore)
internal suspend fun SubmitOrderVM.getOrderCouponListFailCoroutine(loadMore: Boolean) = AppInternalEx(null).orderCouponListError(this, loadMore)

/** The best coupon for this seat and amount becomes the chosen one (none: null). */
internal suspend fun SubmitOrderVM.getBestCouponDiscountCoroutine(accountSeatId: String, kolInfoId: String, rentMoney: Double) {
    val params = mutableMapOf<String, Any>("accountSeatId" to accountSeatId, "rentMoney" to rentMoney)
    if (kolInfoId.isNotEmpty()) params["kolInfoId"] = kolInfoId
    couponDiscount.postValue(OrderApiService.getService().getBestDiscountCoupon(RequestParams.fromMap(params)).data)
}
internal fun SubmitOrderVM.getBestCouponDiscountFailCoroutine() = couponDiscount.postValue(null)

/** Creates the rent order (with the VIP plan [configId] bought along when the user is no member yet). */
internal suspend fun SubmitOrderVM.submitOrderCoroutine(
    hid: String, rentTime: String, repurchaseStatus: Int, configId: Long?, orderSource: String?, couponUserReceiveId: String,
    isFromKol: Boolean, kolInfoId: String, gameId: String, isVip: Boolean, orderAmount: Double, obbFileVersionCode: String
) {
    val params = mutableMapOf<String, Any?>("accountSeatId" to hid, "hours" to rentTime, "repurchaseStatus" to repurchaseStatus,
        "orderSource" to orderSource, "deviceCode" to AppComponent.getDeviceInfo().deviceCode)
    if (couponUserReceiveId.isNotEmpty()) params["couponUserReceiveId"] = couponUserReceiveId
    if (isFromKol) params["kolInfoId"] = kolInfoId
    val buyVip = configId != null && !isVip
    if (buyVip) params["configId"] = configId
    val api = OrderApiService.getService()
    val response = if (buyVip) api.rentMembership(RequestParams.fromMap(params)) else api.rentOrder(RequestParams.fromMap(params))
    val result = response.data
    when {
        response.isSuccessful && result?.orderId != null -> {
            depositResult.postValue(result.orderId)
            reportOrderSuccess(result.orderId!!, gameId, obbFileVersionCode)
            checkFirstRegistrationAndOrder(orderAmount, result.orderId!!)
        }
        response.errcode == LACK_BALANCE -> if (result != null) orderLackBalance.postValue(result) else openRecharge(orderAmount)
        response.errcode == ORDER_LIMITED -> orderResult.postValue(result)
        else -> showNonEmptyToast(response.message)
    }
}
internal fun SubmitOrderVM.submitOrderFailCoroutine(gameId: String) = showToastResId(R.string.str_order_failed)

/** What the order costs against the balance, for the recharge the page opens. */
internal suspend fun SubmitOrderVM.openRechargeCoroutine(orderAmount: Double) {
    val balance = OrderApiService.getService().getUserInfoByUserId(RequestParams.fromMap()).data?.usableMoney ?: 0.0
    orderLackBalance.postValue(OrderResultVO(orderAmount = orderAmount, balanceAmount = balance,
        minAmount = (orderAmount - balance).coerceAtLeast(0.0), payViaCode = 9006))
}
internal fun SubmitOrderVM.openRechargeFailCoroutine() = showToastResId(R.string.str_order_failed)

/** Whether the sandbox hands the game to the cloud: its login type goes out with the game id. */
internal suspend fun SubmitOrderVM.reportOrderSuccessCoroutine(gameId: String, orderId: String, obbFileVersionCode: String) {
    val response = OrderApiService.getService().convertObbToCloud(
        RequestParams.fromMap(mapOf("orderId" to orderId, "gameId" to gameId, "obbFileVersionCode" to obbFileVersionCode)))
    response.data?.let { postInterceptStatus(it.loginType.toString(), gameId) }
}

/** The user's first order is reported once. */
internal suspend fun SubmitOrderVM.checkFirstRegistrationAndOrderCoroutine(orderAmount: Double, orderId: String) {
    val flag = OrderApiService.getService().getUserOrderFlag(RequestParams.fromMap()).data as? Map<*, *>
    if ((flag?.get("firstOrderFlag") as? Number)?.toInt() == 1) {
        EventTracking.eventReport("first_order", mapOf("orderId" to orderId, "orderAmount" to orderAmount))
    }
}

internal suspend fun SubmitOrderVM.leaveConfirmOrderCoroutine(accountSeatId: String, couponId: String) {
    OrderApiService.getService().leaveConfirmOrder(RequestParams.fromMap(mapOf("accountSeatId" to accountSeatId, "couponId" to couponId)))
}

/** The coupon kept for a user about to leave the page becomes the chosen one. */
internal suspend fun SubmitOrderVM.retainCouponCollectionCoroutine(accountSeatId: String, couponId: String, rentMoney: Double) {
    val response = OrderApiService.getService().saveCouponRetain(
        RequestParams.fromMap(mapOf("accountSeatId" to accountSeatId, "couponId" to couponId, "rentMoney" to rentMoney)))
    if (response.isSuccessful) couponDiscount.postValue(response.data) else showNonEmptyToast(response.message)
}
internal fun SubmitOrderVM.retainCouponCollectionFailCoroutine() {}

/** Pays the seat's deposit (account check); the result refreshes the balance hint. */
internal suspend fun SubmitOrderVM.checkAccountPayDepositCoroutine(goodsDetail: GoodsDetailBean, depositMoney: Double) {
    val response = OrderApiService.getService().saveOrderAccountCheck(
        RequestParams.fromMap(mapOf("accountSeatId" to goodsDetail.accountSeatId, "depositMoney" to depositMoney)))
    when {
        response.isSuccessful -> accountStatus.postValue(response.data)
        response.errcode == LACK_BALANCE -> response.data?.let { orderLackBalance.postValue(it) }
        else -> showNonEmptyToast(response.message)
    }
}
internal fun SubmitOrderVM.checkAccountPayDepositFailCoroutine() = showToastResId(R.string.str_order_failed)

internal suspend fun SubmitOrderVM.clearOrderLimitCoroutine() {
    showNonEmptyToast(OrderApiService.getService().unbanUserData(RequestParams.fromMap()).message)
}
internal fun SubmitOrderVM.clearOrderLimitFailCoroutine() {}
