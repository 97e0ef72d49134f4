/*
 * Binds each Result row of a load-more list to a banner and a set of action views. convert runs
 * bindBanner and then bindAccountItem on every bind. bindBanner rebuilds the banner pages from the
 * item: its videos come first, then its banner images. It also sets a "current/total" page
 * indicator and opens a full-screen preview when a page is tapped. Taps on the rent and collect
 * views go out through itemClickListener with the row view, the tapped child and the adapter
 * position. An item-info tap in the title widget pauses the banner's video player.
 */
package com.quamedex.modulerent.ui.gamevideo

import android.view.View
import callback.ChildClickCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.entity.VideoUrls
import com.quamedex.libbase.extension.onDebounceClick
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.extension.ImagePreviewLoader
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.GameVideoBannerAdapter
import com.quamedex.modulerent.ui.widget.GameVideoAccountTitleWidget
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.noober.background.view.BLTextView
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

class GameVideoAdapter :
    BaseQuickAdapter<Result, BaseViewHolder>(R.layout.game_video_item),
    LoadMoreModule {

    private var defaultValue: String = "0"
    var itemClickListener: ChildClickCallback? = null

    /** Sets [itemClickListener] from a listener of (row, tapped child, position). */
    @JvmName("setTypedItemClickListener")
    fun setItemClickListener(listener: (View, View, Int) -> Unit) {
        // Wraps the typed listener so the stored callback casts its three arguments back to View,
        // View and Int before passing them on.
        itemClickListener = { row, child, position -> listener(row as View, child as View, position as Int) }
    }

    override fun convert(holder: BaseViewHolder, item: Result) {
        bindBanner(holder, item)
        bindAccountItem(holder, item)
    }

    private fun bindBanner(holder: BaseViewHolder, item: Result) {
        val videoImgUrls = mutableListOf<VideoUrls>()
        // Videos come first; for example, 2 videos and 3 images give 5 pages, with the images at
        // indices 2 to 4.
        videoImgUrls.addAll(item.videoUrls)

        // A null bannerImgUrls adds nothing, so the banner then holds only the videos.
        item.bannerImgUrls?.forEach {
            videoImgUrls.add(VideoUrls(1, it, ""))
        }
        val bannerGameVideo =
            holder.getView<Banner<VideoUrls, GameVideoBannerAdapter>>(R.id.videoBanner)
        val indicator = holder.getView<BLTextView>(R.id.numIndicator)
        // With no pages the indicator text is cleared.
        if (videoImgUrls.size > 0) {
            // Starts at page 1; with 5 pages the indicator reads 1/5 until
            // BannerPageChangeListener updates it.
            indicator.text = SpanUtils().append("1/").append("${videoImgUrls.size}").create()
        } else {
            indicator.text = ""
        }
        bannerGameVideo.addOnPageChangeListener(
            BannerPageChangeListener(
                indicator,
                videoImgUrls
            )
        )
        // The banner adapter receives the combined page list and this row's adapter position.
        val bannerAdapter = GameVideoBannerAdapter(
            context,
            videoImgUrls,
            holder.bindingAdapterPosition
        )
        // Tapping a page previews only that page's imgUrl, not the whole page list.
        bannerAdapter.setOnBannerListener { data, _ ->
            showImagePreview(data.imgUrl.orEmpty(), holder)
        }

        bannerGameVideo.setAdapter(bannerAdapter)

    }

    /**
     * Builds a one-element list, so the browser opens at position 0 and is anchored to the row's
     * itemView.
     */
    private fun showImagePreview(imgUrl: String, holder: BaseViewHolder) {
        val imgUrls = mutableListOf<String>()
        imgUrls.add(imgUrl)
        MNImageBrowser.with(context)
            .setImageEngine(ImagePreviewLoader()).setImageList(ArrayList(imgUrls))
            .setCurrentPosition(0)
            .setFullScreenMode(true)
            .setOpenPullDownGestureEffect(true)
            .setCustomProgressViewLayoutID(R.layout.layout_image_preview_progress)
            .show(holder.itemView)
    }

    private fun bindAccountItem(helper: BaseViewHolder, item: Result) {
        // Rent and collect both report through the same callback, so the receiver tells them apart
        // by the child view passed as the second argument.
        helper.getView<View>(R.id.tv_rent).onDebounceClick {
            // The position is read at tap time, not bind time, so it reflects any moves since the
            // row was bound.
            itemClickListener?.invoke(helper.itemView, it, helper.bindingAdapterPosition)
        }
        helper.getView<View>(R.id.lav_collect).onDebounceClick {
            itemClickListener?.invoke(helper.itemView, it, helper.bindingAdapterPosition)
        }

        helper.getView<GameVideoAccountTitleWidget>(R.id.gameVideoRentAccountTitleWidget)
            .apply {
                // When the title widget reports an item-info tap, the banner's video is paused.
                mClickItemInfoCallback = {
                    pauseBannerVideo(helper, item)
                }
                setRentData(item)
            }
    }

    private fun pauseBannerVideo(holder: BaseViewHolder, data: Result) {
        val bannerAdapter = holder.getView<Banner<*, *>>(R.id.videoBanner).adapter
        // Only a video page holder has a player, so when the banner adapter exposes an image page
        // holder nothing is paused.
        val viewHolder = bannerAdapter.viewHolder
        if (viewHolder is GameVideoBannerAdapter.VideoBannerViewHolder) {
            viewHolder.videoPlayer.onVideoPause()
        }
    }

    /**
     * Keeps the "current/total" page indicator in sync with the banner.
     */
    private class BannerPageChangeListener(
        private val indicator: BLTextView,
        private val videoUrls: List<VideoUrls>
    ) : OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) {
            // position is zero-based, so the third of five pages shows 3/5.
            indicator.text = SpanUtils().append("${position + 1}/").append("${videoUrls.size}").create()
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }
}
