/*
 * Lets a route through only when it lacks the login bit in its extra flags or a non-empty
 * user_token is cached. Otherwise it asks the login service to open login and interrupts the
 * navigation.
 */
package com.quamedex.modulecommonex.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.quamedex.libbase.cache.getUserCache
import login.LoginRouterProvider

@Interceptor(priority = 1, name = "页面权限校验")
class ARouterRoleInterceptor : IInterceptor {

    override fun process(postcard: Postcard, callback: InterceptorCallback) {

        // Infix and binds tighter than !=, so this tests the bit with value 2. For example, extra
        // 3 gives 2 and runs the check, while extra 1 gives 0 and continues.
        if (postcard.extra and 2 != 0) {//判断是否是登录
            if (checkLogin(postcard, callback)) {
                callback.onContinue(postcard)
            }
        } else {
            callback.onContinue(postcard)
        }
    }

    override fun init(context: Context) {}

    /**
     * Exactly one of onContinue or onInterrupt runs per process() call. A true result means the
     * caller continues; false means onInterrupt was already called here.
     */
    private fun checkLogin(postcard: Postcard, callback: InterceptorCallback): Boolean {
        getUserCache().string("user_token")
                ?.takeIf { it.isNotEmpty() }
                ?.also { return true }
        // Passes the blocked path and extras to the login service. If there is no service, the
        // navigation call is skipped but the route is still interrupted.
        LoginRouterProvider.getService()?.navigateToLogin(postcard.path, postcard.extras)
        callback.onInterrupt(RuntimeException("您未登录，请登录后再打开(${postcard.path})"))
        return false
    }
}
