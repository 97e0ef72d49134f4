package com.quamedex.moduleuser.vo

/** Bound bank / DANA account of the user; bankStatus 1 none, 2 bound. */
data class AuthenticationBean(
    val bankStatus: Int = 0,
    val bankUserName: String = "",
    val danaId: String = "",
    val bankAbbreviation: String = "",
    val userBankNumber: String = "",
)

/** A purchase the balance can't cover: what it costs, what the user has, the minimum top-up. */
data class OrderLackBalance(
    val orderAmount: Double = 0.0,
    val balanceAmount: Double = 0.0,
    val minAmount: Double = 0.0,
    val payViaCode: Int = 0,
)
