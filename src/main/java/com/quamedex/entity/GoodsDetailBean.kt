package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Seat detail (gamecenter/account/seat/rent/detail). */
@Parcelize
data class GoodsDetailBean(
    val accountSeatId: String = "",
    val gameId: String = "",
    val gameName: String? = "",
    val accountTitle: String? = "",
    val accountMemo: String? = "",
    val logoUrl: String? = "",
    val rentMoney: Double = 0.0,
    val discountMoney: Double? = 0.0,
    val discountLimitMoney: Double? = 0.0,
    val conditionMoney: Double? = 0.0,
    val depositMoney: Double = 0.0,
    val rentTimeMin: Int = 1,
    val rentTimeMax: Int = 24,
    val dailyNumMax: Int? = 0,
    var accountSeatStatus: Int = 0,
    var rentRemainTime: Long = 0L,
    val gameStatus: Int = 0,
    val tradeType: Int? = 0,
    val categoryType: Int? = 0,
    val loginType: Int = 0,
    val firstGameZoneName: String? = "",
    val repurchaseStatus: Int = 0,
    var collectStatus: Int = 0,
    val issuePlace: Int = 0,
    val imgType: Int = 0,
    val marketingActivityType: Int = 0,
    val userCheckOtherOrder: Int = 0,
    val videoFreeTrialStatus: Int = 0,
    val portfolioPriceMaxOff: String? = null,
    val portfolioPrice: List<PortfolioPrice>? = null,
    val couponType: Int? = 0,
    val couponUserReceiveId: String? = "",
    val bannerImgUrls: List<String>? = null,
    val videoUrls: MutableList<VideoUrls>? = null,
    val gameAttributeList: List<GameAttribute>? = null,
    val recommend: RecommendGame? = null,
    val platformIntroduction: PlatformIntroduction = PlatformIntroduction(),
) : Parcelable
