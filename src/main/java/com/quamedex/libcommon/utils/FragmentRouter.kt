/*
 * Wraps an ARouter Postcard so a route can be opened from a Fragment with startActivityForResult,
 * which delivers the result back to that fragment. Callers build it from a path, add extras
 * through the chained put methods, then call navigate. navigate resolves the route, reports lost
 * or found to the callback, runs interceptors unless the postcard is on the green channel, and
 * only then lets startNavigation build and fire the Intent. The one postcard carries state through
 * every step, so extras must be added before navigate.
 */
package com.quamedex.libcommon.utils

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.InterceptorService
import routing.ARouter

class FragmentRouter(private val fragment: Fragment, private val postcard: Postcard) {
    companion object {
        fun build(fragment: Fragment, path: String): FragmentRouter {
            return FragmentRouter(fragment, ARouter.getInstance().build(path))
        }
    }

    fun getPostcard(): Postcard = postcard

    fun navigateForResult(requestCode: Int) {
        navigate(requestCode, null)
    }

    fun navigate(requestCode: Int, callback: NavigationCallback?) {
        try {
            // completion fills in the postcard's destination class and routing data from the route
            // table; an unknown path throws NoRouteFoundException.
            LogisticsCenter.completion(postcard)
        } catch (ex: NoRouteFoundException) {
            // A supplied callback receives the lost event; without one, the DegradeService, if
            // registered, receives it instead, and nothing is started.
            callback?.onLost(postcard) ?: run {
                ARouter.getInstance().navigation(DegradeService::class.java)?.onLost(fragment.context, postcard)
            }
            return
        }

        callback?.onFound(postcard)

        // Interceptors run unless the postcard is on the green channel
        if (!postcard.isGreenChannel) {
            (ARouter.getInstance().build("/arouter/service/interceptor").navigation() as InterceptorService).doInterceptions(postcard, object : InterceptorCallback {
                override fun onContinue(postcard: Postcard) {
                    // When the green channel is off, continuing from the interceptor chain is the
                    // only way the activity gets started.
                    startNavigation(requestCode, callback)
                }

                override fun onInterrupt(exception: Throwable) {
                    callback?.onInterrupt(getPostcard())
                }
            })
        } else {
            startNavigation(requestCode, callback)
        }
    }

    fun putBoolean(key: String, value: Boolean): FragmentRouter {
        postcard.withBoolean(key, value)
        return this
    }

    fun putString(key: String, value: String?): FragmentRouter {
        postcard.withString(key, value)
        return this
    }

    private fun startNavigation(requestCode: Int, callback: NavigationCallback?) {
        // completion set the destination, so the intent is explicit; flags are copied only when
        // not -1, and the action only when non-empty.
        val intent = Intent(fragment.activity, postcard.destination).apply {
            putExtras(postcard.extras)

            val flags = postcard.flags
            if (-1 != flags) {
                setFlags(flags)
            }

            val action = postcard.action
            if (!TextUtils.isEmpty(action)) {
                setAction(action)
            }
        }
        MainLooper.getInstance().runOnUiThread {
            fragment.startActivityForResult(intent, requestCode, postcard.optionsBundle)
            if (-1 != postcard.enterAnim && -1 != postcard.exitAnim) {
                fragment.requireActivity().overridePendingTransition(postcard.enterAnim, postcard.exitAnim)
            }
        }
        // This runs once the start block has been handed to runOnUiThread, which may be before the
        // activity has actually started.
        callback?.onArrival(postcard)
    }
}
