package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One account seat in a list (shelf, search, recommendations, favourites). showType tells the
 * list which card to draw: 1 recommended valor card, 2 other recommended card, 10/11/12 native ad
 * slots (Pangle, Unity, AdMob); 0 an ordinary seat. imgType 1 is the six-picture layout.
 */
@Parcelize
data class Result(
    var accountSeatId: String = "",
    var accountTitle: String? = "",
    val gameId: String? = "",
    val gameName: String? = "",
    val portfolioPriceMaxOff: String? = null,
    var rentRemainTime: Long = 0L,
    var accountSeatStatus: Int = 0,
    val gameStatus: Int = 0,
    val rentMoney: Double = 0.0,
    val accountMoney: Double = 0.0,
    val tradeType: Int? = 0,
    val checkFlag: Int? = 0,
    val categoryType: Int? = 0,
    val imgType: Int = 0,
    val showType: Int = 0,
    var collectStatus: Int = 0,
    val creditPoint: Int = 100,
    val accountLabel: String = "",
    val coverImgUrls: List<String>? = null,
    val attributeDataImgUrls: List<String>? = null,
    val bannerImgUrls: List<String>? = null,
    val videoUrl: String? = null,
    val videoName: String? = null,
    val videoUrls: List<VideoUrls> = emptyList(),
    val accountAttributeBindStatistics: List<AccountAttributeBindStatistic> = emptyList(),
    var firstData: Boolean = false,
    var isShowSystemLable: Boolean = false,
    val kolInfoId: String? = null,
) : Parcelable {
    /** The search screen's name for [isShowSystemLable]. */
    var showSystemLable: Boolean
        @JvmName("getShowSystemLableAlias") get() = isShowSystemLable
        @JvmName("setShowSystemLableAlias") set(value) { isShowSystemLable = value }

    /** The "no result, recommended instead" header row: a placeholder without a seat. */
    fun isSearchNoneRecommend(): Boolean = firstData && accountSeatId.isEmpty()
}

/** The index-th picture: cover pictures first, then the attribute pictures; "" when out of range. */
fun Result.getMultiPic2(index: Int): String? {
    val covers = coverImgUrls.orEmpty()
    val attrs = attributeDataImgUrls.orEmpty()
    return covers.getOrNull(index) ?: attrs.getOrNull(index - covers.size) ?: ""
}

fun Result.is6Pic(): Boolean = imgType == 1
fun Result.isRecommendValor(): Boolean = showType == 1
fun Result.isRecommendOther(): Boolean = showType == 2
fun Result.isAdsNativeType(): Boolean = showType == 10
fun Result.isAdsNativeTypeUnity(): Boolean = showType == 11
fun Result.isAdsNativeTypeAdmob(): Boolean = showType == 12

/** A list header is the seatless placeholder row. */
fun needHeader(result: Result): Boolean = result.isSearchNoneRecommend()

/** Paged seat list: {pages, result}. */
data class GoodsInfoBean(val pages: Int = 0, val result: List<Result> = emptyList())

data class MineShopGameListEntity(val pages: Int = 0, val result: List<Result> = emptyList())
