/*
 * Marks a comment page load as failed. It lowers vm.mCommentPage by one and posts a FAIL wrapper
 * with no data and the lowered page.
 */
package com.quamedex.modulerent.ui.rent

import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper

/**
 * 处理评论列表异常
 */
suspend fun handleCommentsError(vm: RentDetailVM, isFirstPage: Boolean) {
    vm.mCommentPage--
    vm.mCommentsData.postValue(
        PaginationDataWrapper(null, isFirstPage, DataLoadState.FAIL, vm.mCommentPage),
    )
}
