package com.quamedex.modulerent.vo

/** Sort of a seat list: orderType c(omprehensive)/p(rice)/s(ales), orderWay asc/desc, sortType 0/1/2. */
data class GameFilterParams(var orderType: String = "", var orderWay: String = "", var sortType: Int = 0)

/** A price range chip; endPrice is ignored when isWithoutEndPrice. */
data class GoodsPriceFilterBean(
    val beginPrice: Int = 0,
    val endPrice: Int = 0,
    val showPriceText: String = "",
    var isSelected: Boolean = false,
    val isWithoutEndPrice: Boolean = false,
    var isConfirmed: Boolean = false,
)

data class GameItem(
    val accountTopicType: Int = 0,
    val topicTitle: String? = "",
    val topicSubtitle: String? = "",
    val imgUrl: String? = "",
    val gameAttributeDataId: String? = "",
    val configType: Int = 0,
    val attributeDataName: String? = "",
)

data class GameTopicBean(val gameId: Int? = 0, val items: List<GameItem>? = null)

data class GameLogoBean(val backgroundImgUrl: String? = "")

data class CouponFloatBallBean(
    val couponUserReceiveId: String? = "",
    val couponId: String? = "",
    val couponType: Int = 0,
    val discountMoney: Double = 0.0,
    val timeCountDown: Long = 0L,
    val useScope: Int = 0,
)

data class GameExtendIntroduce(val videoCoverUrl: String? = "", val videoName: String? = "", val videoUrl: String? = "")

data class ChinaGameInfoBean(
    val logoUrl: String? = "",
    val gameName: String? = "",
    val gameType: String? = "",
    val gameIntroduceText: String? = "",
    val gameExtendIntroduces: MutableList<GameExtendIntroduce> = mutableListOf(),
)

data class EquipmentCategoryVO(val categoryId: String? = "", val categoryName: String? = "", var selected: Boolean = false)

data class HotTopicSearchVO(val img: String? = "", val title: String? = "")
