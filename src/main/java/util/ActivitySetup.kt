package util

import android.app.Activity
import com.quamedex.libcommon.tracking.EventTracking

/** Reports that [activity]'s page was opened. */
fun setupActivity(activity: Activity) = EventTracking.eventReport("page_view", mapOf("page" to activity.javaClass.simpleName))
