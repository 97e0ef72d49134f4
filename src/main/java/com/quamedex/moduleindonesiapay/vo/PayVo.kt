package com.quamedex.moduleindonesiapay.vo

/** One choice of the operator / amount lists: the text shown, whether picked, the value sent. */
class OperatorInfoVO(val uiName: String = "", selected: Boolean = false, val realName: String = "") {
    var isSelect: Boolean = selected
}

/** A phone-card top-up: shown operator and amount, the card, the pay channel and the raw values. */
data class PhonecardPayInfo(
    val operatorName: String = "",
    val cardAmount: String = "",
    val cardNumber: String = "",
    val cardSecret: String = "",
    val code: String? = null,
    val currency: String? = null,
    val amount: String = "",
    val operatorCode: String = "",
)

data class RechargeMoneyItemVO(val pay_money: Double = 0.0)

data class RechargePayWayVO(val code: String? = "", val currency: String? = "", val def_points: List<RechargeMoneyItemVO>? = null)
