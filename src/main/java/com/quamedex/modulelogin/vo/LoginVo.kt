package com.quamedex.modulelogin.vo

/** Sign-in answer: the session token and the user. */
data class LoginResultBean(
    val token: String? = "",
    val userId: String? = "",
    val nickName: String? = "",
    val avatar: String? = "",
    val phone: String? = "",
    val newUser: Int = 0,
)

/** Phone sign-in answer. */
data class UserAuthVO(val token: String? = "", val userId: String? = "", val phone: String? = "", val newUser: Int = 0)
