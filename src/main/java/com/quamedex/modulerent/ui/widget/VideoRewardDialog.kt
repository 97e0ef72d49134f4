package com.quamedex.modulerent.ui.widget

import com.quamedex.modulerent.R

/**
 * Tells the user the free trial of the seat (argument "hid") is earned, with the daily limit
 * (argument "count"): rent goes on to ordering, close leaves it.
 */
class VideoRewardDialog : VideoPromptDialog() {
    override fun message(): CharSequence = getString(R.string.str_video_reward_unlocked, arguments?.getInt("count", 0) ?: 0)
    override val actionText = R.string.str_rent_now

    fun setOnRentListener(listener: () -> Unit) {
        onAction = listener
    }
}
