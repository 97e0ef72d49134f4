package com.quamedex.libcommon.tracking

import com.ccj.client.android.analytics.e

/** Click and browse analytics: an event is a label (what happened) on a category (which page). */
object JJEventAnalytics {
    enum class EventCategory {
        EC_BIND_PHONE, EC_CLEAT_PASSWORD_TUTORIAL, EC_HOMEPAGE, EC_NEW_ACTIVE_PAGE, EC_ORDER_CENTER,
        EC_ORDER_SUCCESS, EC_PERSON_FAVOURITE, EC_RECHARGE, EC_RENT_DETAIL, EC_SEARCH_CENTER,
        EC_SEARCH_RESULT, EC_SUBMIT_ORDER, EC_VIP_DETAIL
    }

    enum class EventLabel {
        EL_BROWSE_OPEN_ORDER_CENTER, EL_BROWSE_OPEN_RENT_DETAIL, EL_CLICK_CSKH, EL_CLICK_GAME_ACCOUNT,
        EL_CLICK_IN_HOMEPAGE, EL_CLICK_IN_ORDER_CENTER, EL_CLICK_IN_SEARCH_PAGE, EL_CLICK_LAUNCH_GAME,
        EL_CLICK_RECHARGE, EL_CLICK_RENT_ACCOUNT, EL_CLICK_SUBMIT_ORDER, EL_REQUEST_SMS_SUCCESS
    }

    /** Sends one event to the analytics SDK's log. */
    @JvmStatic
    fun track(action: String, label: EventLabel, category: EventCategory?, params: Map<String, Any?>) =
        e.c("JJEvent_1.1.0", "$action ${category?.name} ${label.name} $params")
}

fun clickAnalytics(
    label: JJEventAnalytics.EventLabel,
    category: JJEventAnalytics.EventCategory?,
    params: Map<String, Any?> = emptyMap(),
) = JJEventAnalytics.track("click", label, category, params)

fun browseAnalytics(
    label: JJEventAnalytics.EventLabel,
    category: JJEventAnalytics.EventCategory?,
    params: Map<String, Any?> = emptyMap(),
) = JJEventAnalytics.track("browse", label, category, params)
