package com.quamedex.modulerent.ui.widget

import com.quamedex.modulerent.R

/**
 * Asks the user to watch a rewarded video for the seat (argument "hid") to earn its free trial:
 * confirm starts the video flow, close drops it.
 */
class VideoCountDialog : VideoPromptDialog() {
    override fun message(): CharSequence = getText(R.string.str_watch_video_for_trial)
    override val actionText = R.string.str_watch_video

    fun setOnConfirmListener(listener: () -> Unit) {
        onAction = listener
    }
}
