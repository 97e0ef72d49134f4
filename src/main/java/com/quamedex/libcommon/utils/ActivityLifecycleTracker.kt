package com.quamedex.libcommon.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/** Logs each activity's life (created, started, resumed, paused, stopped, destroyed). */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private fun log(activity: Activity, event: String) {
        Log.d("ActivityLifecycle", "${activity.javaClass.simpleName} $event")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
}
