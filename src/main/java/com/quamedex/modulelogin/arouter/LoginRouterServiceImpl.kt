/*
 * Implements the login module's routing contract: logout clears the user cache, refreshes the
 * tracking identity and broadcasts refresh events, while both navigation methods open the same
 * login route.
 */
package com.quamedex.modulelogin.arouter

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.cache.getUserCache
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.modulecommonex.login.LoginRouterService
import com.jeremyliao.liveeventbus.LiveEventBus
import router.Router

@Route(path = "/login/provider_service")
class LoginRouterServiceImpl : LoginRouterService {
    override fun init(context: Context?) {

    }

    override fun logout() {
        // Clearing the cache first means setUserIdToTrackingLibs runs after the stored user is
        // gone.
        getUserCache().clearAll()
        EventTracking.run {
            setUserIdToTrackingLibs()
        }
        // Listeners of these two events receive false, while the home recommend event below
        // receives true.
        LiveEventBus.get<Boolean>("refresh_person_info_event").post(false)
        LiveEventBus.get<Boolean>("login_or_exit_refresh_event").post(false)
        //刷新首页登录状态
        LiveEventBus.get<Boolean>("login_out_refresh_home_recommend").post(true)
    }

    /**
     * The source extra is read from the bundle and defaults to an empty string when absent; a null
     * bundle leaves source null.
     */
    override fun navigateToLogin(postCardPath: String?, postCardBundle: Bundle?) {
        Router.getInstance()
            .build("/login/fb_login")
            .withString("param_postCardPath", postCardPath)
            .withBundle("param_postCardBundle", postCardBundle)
            .withString("source", postCardBundle?.getString("source", ""))
            .greenChannel()
            .navigation()
    }


    override fun openPhoneLoginActivity(
        ec: JJEventAnalytics.EventCategory,
        source: String,
        from: Int
    ) {
        Router.getInstance().build("/login/fb_login")
            .withString("source", source).withInt("from", from)
            .greenChannel()
            .navigation()
    }
}
