/*
 * Feeds a banner with VideoUrls entries, each shown either as an image or as a video player within
 * one shared item layout. onCreateHolder inflates the layout holding both views, and onBindView
 * picks one by imgType and hides the other. onViewDetachedFromWindow releases playback when a
 * video page leaves the window. The isVideoPlaying flag is fixed at construction and decides
 * whether bound videos start on their own.
 */
package com.quamedex.modulerent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.entity.VideoUrls
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.widget.videoview.CommonVideoPlayer
import com.quamedex.modulerent.R
import com.youth.banner.adapter.BannerAdapter

class FullVideoBannerAdapter(
    private val context: Context,
    private val dataSource: List<VideoUrls>,
    private val isVideoPlaying: Boolean,
) : BannerAdapter<VideoUrls, FullVideoBannerAdapter.VideoBannerViewHolder>(dataSource) {

    inner class VideoBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bannerImageView: ImageView = itemView.findViewById(R.id.bannerImage)
        val bannerVideoPlayer: CommonVideoPlayer = itemView.findViewById(R.id.bannerVideo)

    }

    /**
     * For imgType 1, the image loads with the rent detail banner drawable as both placeholder and
     * error image. Any other value sets up the player with imgUrl as its cover.
     */
    override fun onBindView(
        holder: VideoBannerViewHolder,
        data: VideoUrls,
        position: Int,
        size: Int
    ) {
        // imgType 1 表示图片
        if (data.imgType == 1) {
            holder.bannerImageView.loadImage(
                context,
                data.imgUrl,
                0,
                errorResId = R.drawable.rent_detail_banner,
                holderResId = R.drawable.rent_detail_banner
            )
            holder.bannerVideoPlayer.visibility = View.GONE//隐藏播放器
            holder.bannerImageView.visibility = View.VISIBLE//展示图片
        } else {
            holder.bannerVideoPlayer.setCoverView(data.imgUrl)
            holder.bannerVideoPlayer.setUp(data.videoUrl, true, null)
            // Touch gestures are switched off for both inline and full-screen mode, and the back
            // button is hidden.
            holder.bannerVideoPlayer.setIsTouchWiget(false)
            holder.bannerVideoPlayer.setIsTouchWigetFull(false)
            holder.bannerVideoPlayer.getBackButton().setVisibility(View.GONE)

            holder.bannerVideoPlayer.visibility = View.VISIBLE//展示播放器
            holder.bannerImageView.visibility = View.GONE//隐藏图片

            // 视频播放回调
            holder.bannerVideoPlayer.setVideoAllCallBack(VideoAllCallback())

            //自动播放
            if (isVideoPlaying) {
                // When isVideoPlaying is false, the player is only set up here and not started.
                holder.bannerVideoPlayer.startPlayLogic()
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VideoBannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner_full_video, parent, false)
        return VideoBannerViewHolder(view)
    }

    override fun onViewDetachedFromWindow(holder: VideoBannerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The looping banner's adapter position is mapped to the item's index in dataSource.
        val videoUrls = dataSource[getRealPosition(holder.absoluteAdapterPosition)]
        // A detaching non-image item releases every video through the shared GSYVideoManager, not
        // just this holder's player.
        if (videoUrls.imgType != 1) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        }
    }
}
