package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** Rent order detail (tradecenter/order/rent/detail); account/password come RC4-encrypted. */
data class OrderDetailBean(
    val orderId: String = "",
    val accountSeatId: String? = "",
    val accountTitle: String? = "",
    val gameId: String = "",
    val gameName: String? = "",
    val logoUrl: String? = "",
    val categoryType: Int = 0,
    val hours: Int = 0,
    val beginTime: Long = 0L,
    val endTime: Long = 0L,
    val paidMoney: Double = 0.0,
    val couponMoney: Double = 0.0,
    val discountMoney: Double = 0.0,
    val depositMoney: Double = 0.0,
    var loginType: Int = 0,
    val firstGameZoneName: String? = null,
    val account: String? = "",
    val password: String? = "",
    val accountDataUrl: String? = "",
    val downloadUrl: String? = "",
    val hijackerDownloadUrl: String? = "",
    val hijackerType: Int = 0,
    val rentGiveMinute: Int = 0,
    val unlockCode: String? = "",
    val repurchaseStatus: Int = 0,
    /** Seconds the rented account stays with the user. */
    val rentRemainTime: Long = 0L,
    /** 0 running, 1 complaint, 2 complete, 3 cancelled. */
    val orderStatus: Int = 0,
    /** 1 once the order is commented on. */
    val submitStatus: Int = 0,
)

/** The order detail screen's name for [OrderDetailBean]. */
typealias OrderDetailVo = OrderDetailBean

/** One row of the order centre. */
data class OrderListItem(
    val orderId: String = "",
    val accountSeatId: String = "",
    val accountTitle: String? = "",
    val gameId: String? = "",
    val logoUrl: String? = "",
    val firstGameZoneName: String? = "",
    val orderStatus: Int = 0,
    val submitStatus: Int = 0,
    val complainLimitStatus: Int = 0,
    val createTime: Long = 0L,
    val hours: Int = 0,
    val paidMoney: Double = 0.0,
)

data class OrderListBean(val pages: Int = 0, val result: List<OrderListItem> = emptyList())

/** What the comment dialog shows about the rented seat. */
data class CommentParamBean(
    val logoUrl: String? = "",
    val accountTitle: String? = "",
    val firstGameZoneName: String? = "",
    val accountSeatId: String? = "",
    val orderId: String? = "",
    val beginTime: Long = 0L,
    val endTime: Long = 0L,
    val hour: Int = 0,
) : Serializable

/** Place-order answer; also the low-balance and ban answers (payViaCode, amounts, ban fields). */
data class OrderResultVO(
    val orderId: String? = null,
    val limitStatus: Int = 0,
    val banContent: String? = "",
    val banHelpUrl: String? = "",
    val banHourNum: Int = 0,
    val remainTime: Long = 0L,
    val payViaCode: Int = 0,
    val orderAmount: Double = 0.0,
    val balanceAmount: Double = 0.0,
    val minAmount: Double = 0.0,
) : Serializable

/** A complaint about an order, typed in by the user or raised by the sandbox (errorInfoDto). */
data class OrderComplaintBean(
    val orderId: String? = "",
    val gameId: String? = "",
    val complainType: Int = 0,
    val complaintContent: String? = "",
    val complaintRemark: String? = "",
    val complaintContentId: String? = "",
    val reasonPics: List<String>? = null,
    val tradeType: Int = 0,
    val errorTitle: String? = "",
    val errorMessage: String? = "",
    val uploadLog: Int = 0,
    val errorInfoDto: AutoComplainErrorInfo? = null,
) : Serializable

data class AutoComplainErrorInfo(val errorCode: String? = "", val errorDetails: String? = "") : Serializable

/** Sandbox check answer: the order was cancelled (1/2) or the user banned (1). */
data class SandBoxCheckVo(val orderCanceled: Int = 0, val userBaned: Int = 0)

data class ContentTypeTabListBean(val id: String? = "", val content: String? = "")

data class ComplaintReasonListBean(val list: List<ContentTypeTabListBean>? = null)

data class CompositPriceEntity(val portfolioPrice: List<PortfolioPrice>? = null)

data class AutoSaveCouponReceiveBean(val receiveMsg: String? = "", val items: List<CouponBean>? = null)

data class UserContactInfoBean(val contactType: Int = 0, val contactInfo: String? = "")

data class CouponPositionBean(val items: List<CouponBean>? = null)

data class CouponShelfBean(val pages: Int = 0, val result: List<CouponBean> = emptyList()) {
    /** The coupon screens' name for [result]. */
    val items: List<CouponBean> get() = result
}

@Parcelize
data class UserVipInfoDetail(
    val configId: Long = 0L,
    val days: Int = 0,
    val price: Double = 0.0,
    val originalPrice: Double = 0.0,
    val priceOfDay: Double = 0.0,
    val countdown: Long = 0L,
    var isSelect: Boolean = false,
) : Parcelable

data class VipInfoConfig(val ruleContent: String? = "", val configItems: List<UserVipInfoDetail>? = null) {
    /** The order screen's name for [configItems]. */
    val userVipInfoDetailList: List<UserVipInfoDetail>? get() = configItems
}

/** The user's VIP state (membershipStatus 2 = member) and what membership saved so far. */
data class UserVipInfo(val membershipStatus: Int = 0, val saveMoney: Double = 0.0)
