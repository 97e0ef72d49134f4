/*
 * Requests one page of comments for an account seat, ten per page at page vm.mCommentPage, and
 * reports the result through vm.mCommentsData as a PaginationDataWrapper. It reads and changes the
 * view model's page counter and has-more flag, so the page number must be set before the call.
 * When the request fails, or when the last page is reached, the counter is lowered by one.
 */
package com.quamedex.modulerent.ui.rent

import com.ccj.client.android.analytics.e
import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.modulerent.api.RentApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 获取评论列表
 */
suspend fun fetchComments(
    vm: RentDetailVM,
    accountSeatId: String,
    isFirstPage: Boolean,
) {
    val params =
        mutableMapOf(
            "token" to userCache.string("user_token"),
        )
    val jsonObject = JSONObject()
    jsonObject.put("pageSize", 10)
    jsonObject.put("pageNum", vm.mCommentPage)
    jsonObject.put("accountSeatId", accountSeatId)
    val requestBody =
        jsonObject
            .toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
    val response = RentApiService.getInstance().getAccountRatePage(params, requestBody)
    if (response.isSuccessful() && response.data != null) {

        e.c("AAAAAA999999", "pages=${response.data!!.pages}mCurPage=${vm.mCommentPage}")
        // 已到最后一页时回退页码
        vm.mCommentHasMore = if (response.data!!.pages > vm.mCommentPage) {
            true
        } else {
            vm.mCommentPage--
            false
        }
        vm.mCommentsData.postValue(
            PaginationDataWrapper(
                response.data!!.result,
                isFirstPage,
                DataLoadState.SUCCESS,
                vm.mCommentPage,
            ),
        )
    } else {
        vm.mCommentPage--
        vm.mCommentsData.postValue(
            PaginationDataWrapper(null, isFirstPage, DataLoadState.FAIL, vm.mCommentPage),
        )
    }
}
