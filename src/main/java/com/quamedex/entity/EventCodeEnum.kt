package com.quamedex.entity

/** Conversion events reported per seat, banner or login step; code is what the report carries. */
enum class EventCodeEnum {
    ACCOUNT_SEAT_CONVERSION_CLICK_CREATE_ORDER,
    ACCOUNT_SEAT_CONVERSION_COLLECT_ORDER,
    ACCOUNT_SEAT_CONVERSION_CONFIRMED_ORDER,
    ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_ATTRIBUTE,
    ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_GAME,
    ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_RECOMMEND,
    ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_SEARCH,
    ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_TOPIC,
    ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_VIDEO,
    ACCOUNT_SEAT_CONVERSION_EXPOSURE_ATTRIBUTE,
    ACCOUNT_SEAT_CONVERSION_EXPOSURE_GAME,
    ACCOUNT_SEAT_CONVERSION_EXPOSURE_RECOMMEND,
    ACCOUNT_SEAT_CONVERSION_EXPOSURE_SEARCH,
    ACCOUNT_SEAT_CONVERSION_EXPOSURE_TOPIC,
    ACCOUNT_SEAT_CONVERSION_EXPOSURE_VIDEO,
    ADVERTISEMENT_BANNER_CONVERSION_PAGE,
    ADVERTISEMENT_BANNER_CONVERSION_USER_CLICK,
    USER_LOGIN_CONVERSION_CLICK_SUBMIT_LOGIN,
    USER_LOGIN_CONVERSION_PAGE;

    val code: String get() = name
}

/** Flow nodes of the goods-to-order funnel. */
object GoodsNodeType {
    const val enterAccountSeatDetail = "enterAccountSeatDetail"
    const val clickOrderButton = "clickOrderButton"
    const val confirmOrder = "confirmOrder"
    const val intoVideoStreamMiddle = "intoVideoStreamMiddle"
    const val videoStreamMiddleClickOrderButton = "videoStreamMiddleClickOrderButton"
    const val resourceCopyInsufficientMemory = "resourceCopyInsufficientMemory"
}

/**
 * One goods-to-order report. Callers name the seat goodsId, hid or accountSeatId, the event
 * eventCode or eventName, and the page pageName, sourceName, continent or prerequisite: each
 * group is one field.
 */
class GoodsToOrderReportBean(
    goodsId: String? = null,
    var goodsType: Int? = 0,
    var gameId: String? = null,
    var gameName: String? = null,
    eventCode: String? = null,
    var orderId: String? = null,
    var hours: Int? = 0,
    var position: Int? = 0,
    pageName: String? = null,
    var extraInfo: String? = null,
    var exposure: String? = null,
    hid: String? = null,
    accountSeatId: String? = null,
    eventName: String? = null,
    sourceName: String? = null,
    continent: String? = null,
    prerequisite: String? = null,
) {
    var goodsId: String? = goodsId ?: hid ?: accountSeatId
    var eventCode: String? = eventCode ?: eventName
    var pageName: String? = pageName ?: sourceName ?: continent ?: prerequisite
}
