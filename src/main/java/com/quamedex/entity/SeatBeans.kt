package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountAttributeBindStatistic(
    val attributeName: String? = "",
    val attributeDataNum: Int = 0,
) : Parcelable

/** A seat in the favourites / footprints lists. */
data class Collect(
    val accountSeatId: String = "",
    val gameId: String? = "",
    val accountTitle: String? = "",
    val portfolioPriceMaxOff: String? = null,
    var rentRemainTime: Long = 0L,
    var accountSeatStatus: Int = 0,
    val gameStatus: Int = 0,
    val rentMoney: Double = 0.0,
    val tradeType: Int? = 0,
    val checkFlag: Int? = 0,
    val categoryType: Int? = 0,
    val imgType: Int = 0,
    val firstGameZoneName: String? = "",
    val coverImgUrls: List<String>? = null,
    val attributeDataImgUrls: List<String>? = null,
    val accountAttributeBindStatistics: List<AccountAttributeBindStatistic> = emptyList(),
    val createTime: Long = 0L,
    /** Footprints: the day the seat was viewed, "yyyy-MM-dd". */
    val viewDate: String? = "",
)

data class GoodsCollectBean(val pages: Int = 0, val result: List<Collect> = emptyList())

/** A price range offered by the app config; rentMoneyEnd <= 0 is open-ended. */
data class RentMoneyRange(val rentMoneyBegin: Int = 0, val rentMoneyEnd: Int = 0)
