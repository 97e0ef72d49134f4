package com.quamedex.moduleorder.vo

/** Complaint entries of an order. */
data class ComplantListVO(val items: List<com.quamedex.entity.OrderComplaintBean>? = null)

data class OrderCancelVo(val orderId: String? = "", val cancelStatus: Int = 0)

/** The sandbox asks to move the game to the cloud: the login type to start with. */
data class SandBoxToCloudVo(val loginType: Int = 0)
