/*
 * Sends a user's rating of an order and reports the outcome through sendResult. sendComment starts
 * a coroutine with loading UI and builds request params from the comment, orderId and score. It
 * then posts true or false for observers to read.
 */
package com.quamedex.moduleorder.ui

import androidx.lifecycle.MutableLiveData
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.api.OrderApiService

/**
 * 用户评价界面
 */
class UserCommentVM : QuameDexBaseViewModel() {

    val sendResult = MutableLiveData<Boolean>()


    fun sendComment(orderId: String, comment: String, rate: Int) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val result = OrderApiService.getService()
                    .submitAccountRate(
                        RequestParams.create(
                            mapOf<String, Any>(
                                "content" to comment,
                                "orderId" to orderId,
                                "score" to rate
                            )
                        )
                    )
                // postValue lets this be posted from a background thread. The value is true only
                // when the response reports success.
                sendResult.postValue(result.isSuccessful)
            }
            // Any failure shows the login-again toast, whatever the error or type. It also posts
            // false so observers still get a result.
            onFail { error, type ->
                showToastResId(R.string.str_please_login_again)
                sendResult.postValue(false)
            }
        }


    }

}
