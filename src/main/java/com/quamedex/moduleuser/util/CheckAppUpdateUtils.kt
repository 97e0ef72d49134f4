/*
 * Asks the server for the latest app version on a background coroutine and, when the response
 * succeeds and flags an update, queues an update dialog on the current foreground activity. The
 * showToast flag decides whether the user also sees toasts: a mobile-data warning before the
 * dialog, or a "latest version" notice when no dialog is shown.
 */
package com.quamedex.moduleuser.util

import androidx.appcompat.app.AppCompatActivity
import com.quamedex.entity.CheckUpdateBean
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.coroutine.safetyLaunch
import com.quamedex.libbase.utils.NetUtil
import com.quamedex.libcommon.InternationalApplication
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.api.UserApiService2
import com.quamedex.moduleuser.ui.dialog.AppUpdateDialog
import dialogqueue.DialogQueue
import dialogqueue.DialogTask
import kotlinx.coroutines.GlobalScope

/**
 * 检测版本更新
 */
object CheckAppUpdateUtils {

    fun checkAppUpdate(showToast : Boolean) {
        GlobalScope.safetyLaunch {
            InternationalApplication.instance.initMmkv()
            // The version code sent for comparison is this literal, not a value read from the
            // installed package.
            val versionCode = 413
            val params = RequestParams.create(
                mapOf("versionType" to "4000", "versionCode" to versionCode))
            val service = UserApiService2.service
            val apiResponse: ApiResponse<*> = service.getLatestVersion(params)
            // If no AppCompatActivity is in front when the request returns, the coroutine ends
            // with no dialog and no toast, even when showToast is true.
            val currentActivity =
                DFContextPotion.currentActivity() as? AppCompatActivity ?: return@safetyLaunch
            val rs: CheckUpdateBean? = apiResponse.data as CheckUpdateBean?
            if (apiResponse.isSuccessful && rs != null && rs.tipsStatus==1 && !currentActivity.isFinishing) {
                // 有新版本
                val dialog = AppUpdateDialog.create(rs)
                // The warning needs both conditions, a non-Wi-Fi connection and a user-requested
                // check; the dialog is queued either way.
                if (!NetUtil.isWifi(DFContextPotion.currentApplication) && showToast) {
                    showToastResId(R.string.str_mobile_net_please_confirm_app_upgrade_action)
                }
                DialogQueue.getInstance().add(DialogTask(currentActivity, dialog, 1))

            } else if (showToast){
                // This branch covers every path without a dialog: an unsuccessful response, null
                // data, a tipsStatus other than 1, or a finishing activity.
                showToastResId(R.string.str_current_is_latest_version)
            }
        }
    }

}
