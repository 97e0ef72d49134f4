package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which ad network serves an ad slot (splash settings: adType → adChannel). */
@Parcelize
data class AdChannelSimpleResponseParam(val adType: Int = 0, val adChannel: Int = 0) : Parcelable

@Parcelize
data class HotGame(
    val gameId: String = "",
    val gameName: String? = "",
    val logoUrl: String? = "",
) : Parcelable

data class HotGameTabBean(val games: List<HotGame>? = null)

/** A button of the home anchor grid; jumpLink is a route or a JSON JumpUrlParam. */
data class HotAnchor(
    val anchorName: String? = "",
    val anchorType: Int = 0,
    val jumpLink: String = "",
    val labelType: Int = -1,
    val labelValue: Int = 0,
    val logoUrl: String? = "",
)

data class HotAnchorList(val items: List<HotAnchor>? = null)

data class SearchHotKey(val searchContent: String? = "")

data class SearchHotKeyBean(val items: List<SearchHotKey>? = null)

/** Link parameters carried in a banner / anchor jump link. */
data class JumpUrlParam(
    val type: Int = 0,
    val id: String? = "",
    val name: String? = "",
    val topicType: Int = 0,
    val accountTopicType: Int = 0,
    val gameId: Int = 0,
    val gameName: String = "",
    val gameAttributeDataId: String = "",
    val configType: Int = 0,
)

/** A popup configured by the backend (activity, invitation, delayed and bottom dialogs). */
@Parcelize
data class ActivitiesDialogConfigBean(
    val popupId: String? = null,
    val popUpBusiness: Int? = null,
    val pageTitle: String? = "",
    val pageJumpUrl: String? = "",
    val pageImageUrl: List<String>? = null,
    val pageImageRes: Int? = null,
    val type: Int = 0,
    val canShow: Boolean? = null,
    val remainSeconds: Long? = null,
    val bizIdsParam: String? = null,
) : Parcelable

data class NewComerActivitiesBean(
    val showStatus: Int = 0,
    val activityTitle: String? = "",
    val activityPrice: Double = 0.0,
    val activityRemainTime: Long = 0L,
)

/** Reward-video activity: qualified users open the ad list, others the subject page. */
data class RewardVideoBean(
    val qualification: Int = 0,
    val shelfType: Int = 0,
    val accountSeatIds: String? = "",
    val subjectUrl: String? = "",
) {
    fun hasQualification(): Boolean = qualification == 1

    /** Only some shelves take part: their ids are listed in accountSeatIds. */
    fun partShelf(): Boolean = shelfType == 1

    fun covertStringList(): ArrayList<String> =
        ArrayList(accountSeatIds.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() })
}

data class ZeroEnterBean(val enabledStatus: Int = 0)

data class ContestCompetitionBean(val contestCompetitionId: String? = null, val status: Int = 0) {
    /** Status 2 is a finished contest. */
    fun competitionEnd(): Boolean = status == 2
}

data class CouponReceivedBean(val receiveMsg: String? = "")

data class HaiMaLoginInfoVO(
    val accessKeyID: String? = "",
    val channelID: String? = "",
    val userId: Int = 0,
    val userToken: String? = "",
    val userType: Int = 0,
    val playTime: Long = 0L,
    val appName: String? = "",
    val appChannel: String? = "",
    val ccToken: String? = "",
    val cid: String? = "",
    val accountDataUrl: String? = "",
) : java.io.Serializable

data class VeGameLoginInfoVo(
    val ak: String? = "",
    val sk: String? = "",
    val userToken: String? = "",
    val gameId: String? = "",
    val roundId: String? = "",
    val userId: String? = "",
    val accountDataUrl: String? = "",
    val appName: String? = "",
    val clarityGear: Int = 0,
) : java.io.Serializable
