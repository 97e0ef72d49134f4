package com.quamedex.modulemoney.bean

import java.math.BigDecimal

/** activityForWallet/config: getSuccess 1 when today's coin ratio is new to the user. */
data class MakeMoneyConfigVo(val getSuccess: Int? = 0, val changeValue: BigDecimal? = null)

/** The user's coins, wallet cash and coins per 1.00 of cash. */
data class MyAmountVo(
    val userGoldCoin: Int = 0, val userWalletValue: BigDecimal = BigDecimal.ZERO, val changeValue: Int = 0,
    val withdrawAmountList: List<Float>? = null, val withdrawAmountMax: Float = 0f,
)

/** One coin (flowType 1) or cash (2) movement. */
data class MyAmountItemVo(val flowType: Int = 0, val amount: BigDecimal = BigDecimal.ZERO, val title: String? = "", val createTime: Long = 0)

data class MyAmountPageVo(val result: List<MyAmountItemVo> = emptyList())
