/*
 * Shows one banner page per VideoUrls item, and imgType decides which view in the shared item
 * layout is shown. Type 5 fills the native-ad TemplateView. Type 3 with adData fills the
 * PAGNativeAdData banner layout. Type 1 shows a static image, and any other type shows a
 * CommonVideoPlayer with a cover and a mute button. Each branch hides the views it does not use,
 * so a recycled holder never shows leftovers from an earlier item. Taps on images and video pages
 * go to onVideoClick, which opens VideoFullActivity and pauses the inline player. Mute state lives
 * in the process-wide GSYVideoManager, so every video page shares it.
 */
package com.quamedex.modulerent.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.quamedex.entity.VideoUrls
import com.quamedex.libbase.extension.debounceClick
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.widget.videoview.CommonVideoPlayer
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.ViewAdsBannerBinding
import com.quamedex.modulerent.ui.rent.VideoFullActivity
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.noober.background.view.BLImageButton
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.youth.banner.adapter.BannerAdapter
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class GameVideoBannerAdapter(
    private val context: Context,
    private val dataSource: MutableList<VideoUrls>,
    private val parentPosition: Int
) : BannerAdapter<VideoUrls, GameVideoBannerAdapter.VideoBannerViewHolder>(dataSource) {
    
    /**
     * The layout params are replaced with MATCH_PARENT in both directions so each page fills the
     * whole banner area, whatever the inflated root declared.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VideoBannerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner_image_title_num, parent, false)
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return VideoBannerViewHolder(itemView)
    }
    
    override fun onViewDetachedFromWindow(holder: VideoBannerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // getRealPosition turns the holder's adapter position into an index into dataSource,
        // because BannerAdapter positions are not always data indexes. Leaving any page that is
        // not a plain image stops and frees every GSY video, not only this holder's.
        if (dataSource[getRealPosition(holder.absoluteAdapterPosition)].imgType != 1) {
            // 非图片项移出窗口时，释放所有视频资源
            GSYVideoManager.releaseAllVideos()
        }
    }
    
    /**
     * Dispatches on data.imgType. Types 5 and 3 are ads, 1 is an image, and every other value is
     * treated as a video.
     */
    override fun onBindView(
        holder: VideoBannerViewHolder,
        data: VideoUrls,
        position: Int,
        size: Int
    ) {
        if (data.imgType == 5) {
            holder.adsBannerLayout.visibility = View.GONE
            holder.videoPlayer.backButton.visibility = View.GONE
            holder.videoPlayer.visibility = View.GONE
            holder.voiceButton.visibility = View.GONE
            holder.bannerImage.visibility = View.GONE
            holder.adsAdmobLayout.visibility = View.VISIBLE
            // If ad is null, the template stays visible but nothing is set on it.
            data.ad?.let {
                val styles = NativeTemplateStyle.Builder().build()
                holder.adsAdmobLayout.setStyles(styles)
                holder.adsAdmobLayout.setNativeAd(it)
            }
        } else {
            holder.adsAdmobLayout.visibility = View.GONE
            if (data.imgType == 3 && data.adData != null) {
                // 广告
                val nativeAdData = data.adData?.nativeAdData
                holder.adsBannerLayout.visibility = View.VISIBLE
                holder.videoPlayer.backButton.visibility = View.GONE
                holder.videoPlayer.visibility = View.GONE
                holder.voiceButton.visibility = View.GONE
                holder.bannerImage.visibility = View.GONE
                // The binding is rebuilt on every bind over the existing adsBannerLayout. No new
                // views are inflated.
                val viewAdsBannerBinding = ViewAdsBannerBinding.bind(holder.adsBannerLayout)
                nativeAdData?.let {
                    viewAdsBannerBinding.adTitle.text = it.title
                    // A null or empty description hides the field entirely instead of leaving a
                    // blank line.
                    if (TextUtils.isEmpty(it.description)) {
                        viewAdsBannerBinding.adDescription.visibility = View.GONE
                    } else {
                        viewAdsBannerBinding.adDescription.text = it.description
                        viewAdsBannerBinding.adDescription.visibility = View.VISIBLE
                    }
                    viewAdsBannerBinding.adIcon.run {
                        loadImage(
                            this@GameVideoBannerAdapter.context,
                            it.icon.imageUrl,
                            10,
                            R.color.color_df_transparent,
                            R.color.color_df_transparent,
                        )
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    viewAdsBannerBinding.creativeBtn.text = it.buttonText
                    // The container is cleared first so a recycled holder does not keep a previous
                    // ad's media view next to the new one.
                    viewAdsBannerBinding.mediaContainer.removeAllViews()
                    when (it.mediaType) {
                        // Media types other than image and video add nothing to the container.
                        PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeImage,
                        PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo -> {
                            val params = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                            )
                            // An Android View can have only one parent. addView throws if
                            // mediaView is still attached to another holder's container, so it is
                            // detached first.
                            it.mediaView.detachFromParent()
                            viewAdsBannerBinding.mediaContainer.addView(it.mediaView, params)
                        }
                    }
                    // The button, icon and title are registered as click targets, and only the
                    // button is registered as a creative view. The interaction listener below only
                    // logs.
                    val clickViews = ArrayList<View>()
                    clickViews.add(viewAdsBannerBinding.creativeBtn)
                    clickViews.add(viewAdsBannerBinding.adIcon)
                    clickViews.add(viewAdsBannerBinding.adTitle)
                    val creativeViews = ArrayList<View>()
                    creativeViews.add(viewAdsBannerBinding.creativeBtn)
                    data.adData?.registerViewForInteraction(
                        viewAdsBannerBinding.root,
                        clickViews,
                        creativeViews,
                        viewAdsBannerBinding.mediaContainer,
                        object : PAGNativeAdInteractionListener {
                            override fun onAdClicked() {
                                Log.d("PBL", "onAdClicked: ")
                            }
                            
                            override fun onAdShowed() {
                                Log.d("PBL", "onAdShowed: ")
                            }
                            
                            override fun onAdDismissed() {
                                Log.d("PBL", "onAdDismissed: ")
                            }
                        }
                    )
                }
                
            } else {
                holder.adsBannerLayout.visibility = View.GONE
                if (data.imgType == 1) {
                    holder.bannerImage.loadImage(
                        context,
                        data.imgUrl,
                        10,
                        R.drawable.rent_detail_banner,
                        R.drawable.rent_detail_banner
                    )
                    holder.videoPlayer.visibility = View.GONE
                    holder.voiceButton.visibility = View.GONE
                    holder.bannerImage.visibility = View.VISIBLE
                    // The tap passes imgUrl as the URL argument, so onVideoClick receives a
                    // non-null value only when imgUrl is non-null.
                    holder.bannerImage.debounceClick {
                        onVideoClick(holder, position, data.imgUrl)
                    }
                } else {
                    // A new cover ImageView is created on each bind and handed to the player,
                    // replacing the previous cover.
                    val ivThumb = ImageView(context)
                    ivThumb.scaleType = ImageView.ScaleType.FIT_XY
                    ivThumb.run {
                        loadImage(
                            this@GameVideoBannerAdapter.context,
                            data.imgUrl,
                            10,
                            R.drawable.rent_detail_banner,
                            R.drawable.rent_detail_banner
                        )
                    }
                    
                    ivThumb.debounceClick {
                        onVideoClick(holder, position, data.imgUrl)
                    }
                    // 设置播放地址和封面
                    holder.videoPlayer.thumbImageView = ivThumb
                    holder.videoPlayer.setUp(data.videoUrl, true, null)
                    holder.videoPlayer.backButton.visibility = View.GONE
                    holder.videoPlayer.visibility = View.VISIBLE
                    holder.voiceButton.visibility = View.VISIBLE
                    holder.bannerImage.visibility = View.GONE
                    // 设置事件监听
                    holder.videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onClickBlank(url: String?, vararg objects: Any?) {
                            onVideoClick(holder, position, url)
                        }
                        
                        // Every time a video finishes preparing, playback is muted and the icon is
                        // reset to "off". A video therefore always starts silent, even if the user
                        // unmuted an earlier one.
                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            holder.voiceButton.setBackgroundResource(R.drawable.video_voice_off)
                            GSYVideoManager.instance().setNeedMute(true)
                        }
                    })
                    // The button toggles the manager-wide mute flag and swaps the icon to match.
                    // Because the flag is shared, it affects whichever video is currently playing
                    // through GSYVideoManager.
                    holder.voiceButton.debounceClick {
                        if (GSYVideoManager.instance().isNeedMute) {
                            // 取消静音
                            GSYVideoManager.instance().setNeedMute(false)
                            holder.voiceButton.setBackgroundResource(R.drawable.video_voice_on)
                        } else {
                            // 静音
                            GSYVideoManager.instance().setNeedMute(true)
                            holder.voiceButton.setBackgroundResource(R.drawable.video_voice_off)
                        }
                    }
                    // Only the banner whose parentPosition is 0 starts playing on bind. Others
                    // wait for the user.
                    if (parentPosition == 0) {
                        // 自动播放第一个
                        holder.videoPlayer.startPlayLogic()
                    }
                }
            }
        }
        
    }
    
    /**
     * 开启全屏
     */
    private fun onVideoClick(holder: VideoBannerViewHolder, position: Int, videoUrl: String?) {
        // A null URL does nothing, so no activity is started and the player is not paused.
        videoUrl?.let {
            val intent = Intent(context, VideoFullActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("videoCoverUrl", dataSource[position].imgUrl)
            // The full-screen list is a copy of dataSource with every imgType 3 item removed.
            // dataSource itself is left unchanged.
            val videoList: MutableList<VideoUrls> = ArrayList<VideoUrls>()
            videoList.addAll(this.dataSource)
            val result = videoList.removeAll {
                return@removeAll it.imgType == 3
            }
            intent.putParcelableArrayListExtra("data", ArrayList<VideoUrls>(videoList))
            // The position shifts down by the number of removed ads that precede it.
            // For example, position 4 with two ads before it becomes 2.
            intent.putExtra("position", position - dataSource.take(position).count { it.imgType == 3 })
            // Passes whether the player's currentState equals 2, so the full-screen screen knows
            // the inline state.
            intent.putExtra("isVideoPlaying", holder.videoPlayer.currentState == 2)
            context.startActivity(intent)
            // The inline player is paused after the activity is launched so the two players do not
            // play at the same time.
            holder.videoPlayer.onVideoPause()
        }
    }
    
    
    /**
     * Removes the view from its current parent, if any. It does nothing when the view has no
     * ViewGroup parent.
     */
    private fun View.detachFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }
    
    /**
     * Looks up the five child views once per holder, and onBindView switches their visibility for
     * each item.
     */
    inner class VideoBannerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        // 定义子view
        val bannerImage = itemView.findViewById<ImageView>(R.id.bannerImage)
        val videoPlayer = itemView.findViewById<CommonVideoPlayer>(R.id.bannerVideo)
        val voiceButton = itemView.findViewById<BLImageButton>(R.id.videoVoice)
        val adsBannerLayout = itemView.findViewById<ViewGroup>(R.id.layout_ads_banner)
        val adsAdmobLayout = itemView.findViewById<TemplateView>(R.id.layout_ads_banner_admob)
    }
    
    
}
