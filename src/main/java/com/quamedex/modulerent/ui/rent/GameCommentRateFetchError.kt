package com.quamedex.modulerent.ui.rent

/**
 * 游戏评论统计异常时不做处理
 */
suspend fun handleGameCommentRateError() {
}
