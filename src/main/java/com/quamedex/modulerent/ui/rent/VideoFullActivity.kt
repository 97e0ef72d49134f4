/*
 * Shows a full-screen pager of videos and keeps an "n/total" indicator in step with the selected
 * page. It reads a Parcelable list from the "data" extra and takes the start position and playing
 * flag from arguments. Only the VideoUrls entries go to a FullVideoBannerAdapter. Pause and resume
 * are forwarded to the player in the adapter's current view holder. The close button stops the
 * GSYVideoManager player before finishing.
 */
package com.quamedex.modulerent.ui.rent

import android.os.Parcelable
import android.view.View
import com.quamedex.entity.VideoUrls
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.booleanArgument
import com.quamedex.libbase.extension.getCompatColor
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.FullVideoBannerAdapter
import com.quamedex.modulerent.databinding.ActivityVideoFullBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.youth.banner.listener.OnPageChangeListener

class VideoFullActivity : BaseAppCompatActivity<RentDetailVM, ActivityVideoFullBinding>() {
    private val position: Int by argument("position")
    private val isVideoPlaying: Boolean by booleanArgument("isVideoPlaying")
    /**
     * Null until initView runs, and also when the "data" extra is absent. The later `!!` uses
     * depend on the early return in initView.
     */
    private var videoList: ArrayList<Parcelable>? = null

    override fun setStatusBarStyle(
        isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        statusBarColor: Int
    ) {
        // Ignores the requested values and always shows the status bar in non-light mode over the
        // dark color.
        super.setStatusBarStyle(false, false, getCompatColor(R.color.color_df_black))
    }

    override fun getViewBinding() = ActivityVideoFullBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.ivClose.setOnClickListener(this::onCloseClicked)
    }

    override fun initView() {
        videoList = intent.getParcelableArrayListExtra<Parcelable>("data")
        // Without a list, no indicator, listener or adapter is set up, and the screen stays empty.
        if (videoList == null) return
        // The indicator is one-based: start position 0 with 5 entries shows "1/5". The total is
        // the size of the whole list.
        binding.tvIndicator.text = SpanUtils()
            .append("${position + 1}")
            .append("/")
            .append("${videoList!!.size}")
            .create()
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            // This parameter shadows the start-position property, so the indicator follows the
            // page being selected.
            override fun onPageSelected(position: Int) {
                binding.tvIndicator.text = SpanUtils()
                    .append("${position + 1}")
                    .append("/")
                    .append("${videoList!!.size}")
                    .create()
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // Entries that are not VideoUrls are dropped by filterIsInstance.
        binding.banner.setAdapter(
            FullVideoBannerAdapter(
                this@VideoFullActivity,
                videoList!!.filterIsInstance<VideoUrls>(),
                isVideoPlaying,
            )
        )
        // Runs after the adapter is set so the start page exists. A looping banner's page N is item N-1.
        binding.banner.setCurrentItem(if (binding.banner.isInfiniteLoop) position + 1 else position, false)
    }


    /**
     * Does nothing unless the current view holder is a video holder.
     */
    private fun updateVideoPlayback(isPause: Boolean) {
        // the adapter is missing when no video list was passed in
        val viewHolder = binding.banner.adapter?.viewHolder
        if (viewHolder is FullVideoBannerAdapter.VideoBannerViewHolder) {
            if (isPause) viewHolder.bannerVideoPlayer.onVideoPause()
            else viewHolder.bannerVideoPlayer.onVideoResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Called after super.onPause, so the video pauses whenever the activity leaves the
        // foreground.
        updateVideoPlayback(true)
    }

    override fun onResume() {
        super.onResume()
        updateVideoPlayback(false)
    }

    private fun onCloseClicked(view:View){
        GSYVideoManager.instance().stop()
        finish()
    }
}
