/*
 * Sends the edited nickname and the cached user id to the user API inside a UI coroutine, showing
 * the loading UI first; on success it saves the name in the user cache and tells observers through
 * nickNameResult.
 */
package com.quamedex.moduleuser.ui.vm

import androidx.lifecycle.MutableLiveData
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.getUserCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.api.UserApiService2

class EditNickNameVM : QuameDexBaseViewModel() {
    /**
     * Only ever set to true, posted from the coroutine after a successful update.
     */
    val nickNameResult = MutableLiveData<Boolean>();

    fun editNickname(content: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val map = mapOf("nickName" to content,"userId" to getUserCache().string("user_id"))
                val response = UserApiService2.getInstance().updateUserAvatar(
                    RequestParams.fromMap(map)
                )
                // The cache is written before posting, so observers read the new name;
                // unsuccessful responses toast the server message instead.
                if (response.isSuccessful()){
                    getUserCache().put("user_name",content)
                    nickNameResult.postValue(true)
                }else if (response.errcode!=120003){
                    showNonEmptyToast(response.message)
                }
                if (response.errcode==120003){
                    showNonEmptyToast(response.message)
                }
            }
            // Shows a fixed string resource rather than any server message.
            onFail {
                showToastResId(R.string.str_nickname_edit_failure)
            }
        }
    }
}
