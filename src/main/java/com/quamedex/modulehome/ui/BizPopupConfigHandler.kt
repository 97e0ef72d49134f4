/*
 * Handles the action of an activities popup. With no stored user token it opens phone login,
 * labelled with the popup's page title. Otherwise it closes the popup's business activities
 * through the fragment's HomeTabVM and posts close_activities_dialog.
 */
package com.quamedex.modulehome.ui

import com.quamedex.entity.ActivitiesDialogConfigBean
import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.tracking.JJEventAnalytics
import login.LoginRouterProvider

class BizPopupConfigHandler(
    private val bean: ActivitiesDialogConfigBean,
    private val fragment: HomeTabFragment
) :
    (ActivitiesDialogConfigBean) -> Unit {
    override fun invoke(configBean: ActivitiesDialogConfigBean) {
        // 回调处理
        val token = userCache.string("user_token")
        if (token.isEmpty()) {
            LoginRouterProvider.service()?.openPhoneLoginActivity(
                JJEventAnalytics.EventCategory.EC_HOMEPAGE,
                "弹窗-${bean.pageTitle}-登陆/注册"
            )
        } else {
            // The login label comes from the constructor's bean, while the ids come from the
            // invoked configBean. A null bizIdsParam does nothing.
            configBean.bizIdsParam?.let {
                (fragment.getViewModel() as HomeTabVM).closeBizActivities(it)
                ActivityManagerHolder.post("close_activities_dialog", true)
            }
        }
    }
}
