/*
 * View model for the web screen that refreshes the logged-in user and gates app downloads.
 * doPhoneLogin fetches user info in a UI coroutine, posts success to loginResult, writes the
 * user's fields to userCache and then broadcasts a refresh event. downloadApk forwards to
 * downloadBySystem, which returns at the first failed check (storage, earlier download, URL,
 * network). On mobile data it asks the user before the download starts.
 */
package com.quamedex.moduleweb.ui

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.quamedex.components.ui.dialog.DialogBasicStyle
import com.quamedex.entity.UserInfoBean
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libbase.extension.getStringOf
import com.quamedex.libbase.ui.ApkDownloadVM
import com.quamedex.libbase.utils.NetUtil
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleweb.R
import com.quamedex.moduleweb.api.WebApiService
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.floor

class WebViewModel : QuameDexBaseViewModel() {
    /**
     * Only ever posted true; a failed or unsuccessful fetch never posts false.
     */
    private val loginResult = MutableLiveData<Boolean>()
    fun getLoginResult(): MutableLiveData<Boolean> {
        return loginResult
    }

    fun doPhoneLogin() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val service = WebApiService.create()
                val params = RequestParams.build()
                val response = service.fetchUserInfo(params)
                if (response.isSuccessful) {
                    getLoginResult().postValue(true)
                    // Success is posted before caching, so observers may see true before userCache
                    // holds the new values; null data still counts as success but caches nothing.
                    cacheUserInfo(response.data as UserInfoBean?)
                }
            }
            onFail {
                showToastResId(R.string.str_please_login_again)
            }
        }
    }

    private fun cacheUserInfo(personInfo: UserInfoBean?) {
        if (null != personInfo) {
            userCache.put("user_id", personInfo.userId)
                .put("user_name", personInfo.nickName)
                .put("user_phone", personInfo.phone)
                .put("user_has_phone", !TextUtils.isEmpty(personInfo.phone))
                .put("user_money", floor(personInfo.usableMoney))
                .put("user_jmoney", personInfo.freezeMoney)
                .put("user_photo_img", personInfo.avatar)
            // Sent only after every field is written, so listeners that read userCache see the new
            // user.
            LiveEventBus.get<Boolean>("refresh_person_info_event").post(true)
        }
    }

    fun downloadApk(context: Context, url: String, contentDisposition: String, apkDownloadVM: ApkDownloadVM) =
        downloadBySystem(context, url, contentDisposition, apkDownloadVM)

    /**
     * 下载app
     */
    fun downloadBySystem(
        context: Context,
        url: String,
        contentDisposition: String,
        apkDownloadVM: ApkDownloadVM
    ) {
        if (!ApkDownloadVM.isStorageReady(context)) {
            // The download is dropped after asking for storage; the caller has to invoke this
            // again once access is granted.
            ApkDownloadVM.requestStorage(context)
            return
        }
        //检测已下载
        if (!ApkDownloadVM.checkDownload(context, url)) {
            // A false result from checkDownload ends the flow with no toast from this method.
            return
        }
        //参数不正确
        if (url.isEmpty() || !url.startsWith("http")) {
            // An empty string or a scheme such as ftp ends here; https passes because only the
            // "http" prefix is checked.
            showToastResId(R.string.str_invalid_apk_download_url)
            return
        }
        //无网络
        if (!NetUtil.isNetworkAvailable(context)) {
            showToastResId(R.string.str_here_no_network_please_check)
            return
        }
        //3G/4G下载提醒
        if (!NetUtil.isWifi(context)) {
            // With no current activity, or one that is not a FragmentActivity, no dialog is shown
            // and the download never starts.
            DFContextPotion.currentActivity()?.let { topActivity ->
                if (topActivity is FragmentActivity) {
                    DialogBasicStyle.generate {
                        title(
                            getStringOf(topActivity, R.string.str_dialog_nicely_title_notice)
                        )
                        message(
                            getStringOf(
                                topActivity,
                                R.string.web_download_tips_in_mobile_network
                            )
                        )
                        // This path passes 3 as the last argument and the Wi-Fi path passes 2;
                        // what the value selects is decided inside ApkDownloadVM.startDownload.
                        positiveButton(getStringOf(topActivity, R.string.str_ok)) {
                            //发起下载
                            apkDownloadVM.startDownload(
                                context,
                                url,
                                contentDisposition,
                                3
                            )
                            showToastResId(R.string.str_download_started_please_wait)
                        }
                        negativeButton(getStringOf(topActivity, R.string.str_cancel))
                    }.show(topActivity.supportFragmentManager, null)
                }
            }
        } else {
            // On Wi-Fi the download starts at once with no confirmation dialog.
            apkDownloadVM.startDownload(
                context,
                url,
                contentDisposition,
                2
            )
            showToastResId(R.string.str_download_started_please_wait)
        }
    }
}
