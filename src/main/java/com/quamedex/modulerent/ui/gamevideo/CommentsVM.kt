package com.quamedex.modulerent.ui.gamevideo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulerent.api.RentApiService

/** The comments dialog's actions on a comment (by its order id) or on its author. */
class CommentsVM : QuameDexBaseViewModel() {
    private val operationSuccess = MutableLiveData<Boolean>()

    /** True after an action the server accepted. */
    fun operationSuccess() = operationSuccess

    fun deleteComment(context: Context, orderId: String?) =
        send { it.deleteSelfContentRequest(RequestParams.create(mapOf("orderId" to orderId))) }

    fun reportComment(context: Context, orderId: String?) =
        send { it.reportOtherContentRequest(RequestParams.create(mapOf("orderId" to orderId))) }

    fun reportUser(context: Context, userId: String?) =
        send { it.reportOtherUserRequest(RequestParams.create(mapOf("buyerUserId" to userId))) }

    fun blockUser(context: Context, userId: String?) =
        send { it.blockOtherContentRequest(RequestParams.create(mapOf("buyerUserId" to userId))) }

    private fun send(call: suspend (RentApiService) -> ApiResponse<Any>) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val resp = call(RentApiService.getInstance())
                if (resp.isSuccessful()) {
                    operationSuccess.value = true
                } else {
                    resp.message.showNonEmptyToast()
                }
            }
        }
    }
}
