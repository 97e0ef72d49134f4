package com.quamedex.modulerent.ui.rent

/**
 * 游戏自动弹出券异常时不做处理
 */
suspend fun handleCouponAutoError() {
}
