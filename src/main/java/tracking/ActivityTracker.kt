package tracking

import android.app.Activity

/** The tracking name of util.setupActivity: reports that a page was opened. */
object ActivityTracker {
    fun trackActivity(activity: Activity) = util.setupActivity(activity)
}
