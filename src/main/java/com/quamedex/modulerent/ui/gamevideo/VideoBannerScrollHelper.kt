package com.quamedex.modulerent.ui.gamevideo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Autoplay for a list of video rows: when scrolling stops, the first visible row whose player
 * (view [playerViewId]) lies between [rangeTop] and [rangeBottom] on screen starts; when the
 * started player scrolls out of that band, every video is released.
 */
class VideoBannerScrollHelper(
    private val playerViewId: Int,
    private val rangeTop: Int,
    private val rangeBottom: Int
) {
    private var current: StandardGSYVideoPlayer? = null

    fun onScroll(recyclerView: RecyclerView, firstVisible: Int, lastVisible: Int, visibleCount: Int) {
        val player = current ?: return
        if (!inRange(player)) {
            GSYVideoManager.releaseAllVideos()
            current = null
        }
    }

    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        for (i in 0 until recyclerView.childCount) {
            val player = recyclerView.getChildAt(i).findViewById<View>(playerViewId) as? StandardGSYVideoPlayer ?: continue
            if (player.visibility == View.VISIBLE && inRange(player)) {
                if (player != current) {
                    GSYVideoManager.releaseAllVideos()
                    player.startPlayLogic()
                    current = player
                }
                return
            }
        }
    }

    private fun inRange(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val center = location[1] + view.height / 2
        return center in rangeTop..rangeBottom
    }
}
