package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The guarantee block of the detail page: a title and its entries. */
@Parcelize
data class PlatformIntroduction(
    val title: String? = null,
    val introductionContents: List<TradeProcessContents> = emptyList(),
) : Parcelable

@Parcelize
data class TradeProcessContents(val title: String? = "", val content: String? = "") : Parcelable

/** A price for a block of hours: portfolioPriceOff (% off), portfolioPriceTime (label), select. */
@Parcelize
data class PortfolioPrice(
    val portfolioPriceOff: String? = "0",
    val portfolioPriceTime: String? = "",
    var select: Boolean = false,
) : Parcelable

/** Another seat recommended on the detail page. */
@Parcelize
data class RecommendGame(
    val accountSeatId: String = "",
    val gameId: String? = "",
    val accountTitle: String? = "",
    val accountMemo: String? = "",
    val accountSeatStatus: Int = 0,
    val collectStatus: Int = 0,
    val imgType: Int = 0,
    val rentMoney: Double = 0.0,
    val coverImgUrls: List<String>? = null,
) : Parcelable

@Parcelize
data class GameAttributeData(
    val gameAttributeDataId: String? = "",
    var imgUrl: String = "",
    val attributeDataName: String = "",
) : Parcelable

data class BannerImage(var chooseImage: Boolean = false, val imageUrl: String? = "")

data class CommentResult(
    val buyerUserAvatar: String? = "",
    val buyerUserNickName: String? = "",
    val buyerUserId: String? = "",
    val orderId: String? = "",
    val score: Float = 0f,
    val content: String = "",
    val submitTime: Long = 0L,
)

/** Comments page: {pages, result}. */
data class CommentListEntity(val pages: Int = 0, val result: List<CommentResult> = emptyList())

/** Rating summary of a seat. */
data class CommentAndRateEntity(val score: Float = 0f, val commentNum: Int = 0)

/** Coupon gained by watching reward videos on the detail page. */
data class RewardCouponBean(val videoNum: Int = 0)

/** Order-side account check of a seat (tradecenter/order-account-check/detail). */
@Parcelize
data class CheckAccountStatusEntity(
    val status: Int = 0,
    val accountSeatId: String = "",
    val gameId: String = "",
    val accountSeatStatus: Int? = null,
    val account: String = "",
    val password: String = "",
    val accountDataUrl: String = "",
    val accountDataExpireTime: Long = 0L,
    val accountStatusError: Int = 0,
    val depositMoney: Double = 0.0,
    val createTime: String = "",
    val userCheckFlag: Int = 0,
    val userCheckTime: Long = 0L,
    val otherUserCheck: Int = 0,
    val otherUserCheckTime: Long = 0L,
    /** How many minutes the user may check the account for once the deposit is paid. */
    val checkSaleTime: Int = 0,
) : Parcelable

data class KeyWordsList(val items: List<String>? = null, val keywords: List<String> = emptyList())

/** Game package of a game id, used to launch it. */
data class GameInfoBean(val gameId: String? = "", val gamePackage: String? = "")

data class CheckGamePublishBean(val publishStatus: Int = 0)

data class MineShopGameEntity(val kolInfoId: Long = 0L, val gameList: List<HotGame>? = null)

/** Item of a topic/attribute list the publish form edits. */
data class PublishGoodsEditBean(val accountSeatId: String? = "")

data class AccountImgRequestParam(val imgType: Int = 0, val imgUrl: String? = "", val videoUrl: String? = "")

data class AccountAttributeBind(val gameAttributeId: String? = "", val gameAttributeDataIds: List<String>? = null)
