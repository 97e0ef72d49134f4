package com.quamedex.entity

data class UserInfoBean(
    val userId: String? = "",
    val nickName: String? = "",
    val phone: String? = "",
    val avatar: String? = "",
    val usableMoney: Double = 0.0,
    val freezeMoney: Double = 0.0,
    val kolShopStatus: Int = 0,
)

data class RechargeSuccessBean(val rechargeStatus: Int = 0, val tradeNo: String = "", val incomeAmount: Double = 0.0)

data class ConsumeDetailItem(
    val fundFlowId: String? = "",
    val title: String? = "",
    val amount: Double = 0.0,
    val createTime: Long = 0L,
)

data class ConsumeDetailBean(val pages: Int = 0, val result: List<ConsumeDetailItem> = emptyList())

data class GooglePayEntity(val sku: String = "", val title: String? = "")

data class GooglePayList(val items: List<GooglePayEntity>? = null)

data class SocialGroupBean(val items: List<SocialGroup>? = null) {
    /** ProfileCenterVM's name for [items]. */
    val socialGroupList: List<SocialGroup>? get() = items
}

data class SocialGroup(val name: String? = "", val url: String? = "")
