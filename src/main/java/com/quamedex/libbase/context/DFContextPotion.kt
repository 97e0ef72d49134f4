package com.quamedex.libbase.context

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The application and the activity in front, readable from anywhere. The Application calls
 * [init] in onCreate; the activity callbacks registered there keep the activity list current.
 */
object DFContextPotion {

    private var application: Application? = null
    private val tracker = ActivityTracker()

    fun init(app: Application) {
        if (application === app) return
        application = app
        app.registerActivityLifecycleCallbacks(tracker)
    }

    @get:JvmName("currentApplication")
    val currentApplication: Application
        get() = checkNotNull(application) { "DFContextPotion.init(app) was not called" }

    fun getCurrentApplication(): Application = currentApplication

    /** The activity last created or resumed that is still alive, or null. */
    fun currentActivity(): Activity? = tracker.current()

    /** The current activity, else the application. */
    @get:JvmName("currentContext")
    val currentContext: Context
        get() = currentActivity() ?: currentApplication

    fun getCurrentContext(): Context = currentContext

    fun getActivityTracker(): ActivityTracker = tracker

    /** Live activities, oldest first. */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        private val activities = mutableListOf<WeakReference<Activity>>()

        fun current(): Activity? = synchronized(activities) {
            activities.lastOrNull { it.get()?.isFinishing == false }?.get()
        }

        fun contains(cls: Class<out Activity>): Boolean = synchronized(activities) {
            activities.any { it.get()?.javaClass == cls }
        }

        private fun moveToFront(activity: Activity) {
            synchronized(activities) {
                activities.removeAll { it.get() == null || it.get() === activity }
                activities.add(WeakReference(activity))
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            moveToFront(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            moveToFront(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            synchronized(activities) { activities.removeAll { it.get() == null || it.get() === activity } }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
