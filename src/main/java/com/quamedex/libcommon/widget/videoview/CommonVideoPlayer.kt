/*
 * Customises the GSYVideoPlayer standard player with its own layout, a cover image and a mute
 * button. init() finds the cover and mute views once the superclass has set up the layout from
 * getLayoutId(). The mute button calls toggleVoice(), which flips the mute flag held on the shared
 * GSYVideoManager instance rather than on this view. The three changeUiTo* state handlers send
 * every visibility change through the overridden setViewShowState(), so the top bar and back
 * button end up hidden in each state. Each handler then refreshes the start button through
 * updateStartImage().
 */
package com.quamedex.libcommon.widget.videoview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.quamedex.libcommon.R
import com.quamedex.libcommon.extension.loadImage
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import moe.codeest.enviews.ENDownloadView
import moe.codeest.enviews.ENPlayView

class CommonVideoPlayer(
        context: Context, attrs: AttributeSet
) :
        StandardGSYVideoPlayer(context, attrs) {

    /**
     * Both fields are set in init(); reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCoverImage: ImageView
    private lateinit var mVideoVoice: ImageView

    override fun getLayoutId(): Int {
        // The layout must hold views with the ids thumbCover and voice, because init() looks both
        // up.
        return R.layout.layout_common_video_view
    }

    override fun init(context: Context) {
        // super.init() runs first so the layout and the inherited views exist before the lookups
        // below.
        super.init(context)
        mCoverImage = findViewById(R.id.thumbCover)
        mVideoVoice = findViewById(R.id.voice)
        mVideoVoice.setOnClickListener {
            toggleVoice()
        }
    }

    fun setCoverView(url: String?) {
        // Shows the thumbnail layout that holds the cover, then hands the url, which may be null,
        // to loadImage with the placeholder drawable passed twice.
        mThumbImageViewLayout.visibility = View.VISIBLE
        loadImage(
                mCoverImage, mCoverImage.context, url,
                0,
                R.drawable.image_place_holder,
                R.drawable.image_place_holder
        )
    }

    /**
     * Each branch passes setNeedMute() the opposite of what isNeedMute() returned and sets the matching icon, so the
     * icon follows the new value.
     */
    fun toggleVoice() {
        // The mute flag lives on the GSYVideoManager singleton, so a toggle here changes the value
        // every player reads from that instance.
        if (!GSYVideoManager.instance().isNeedMute()) {
            GSYVideoManager.instance().setNeedMute(true)
            mVideoVoice.setImageResource(
                    R.drawable.video_voice_off
            )
        } else {
            GSYVideoManager.instance().setNeedMute(false)
            mVideoVoice.setImageResource(
                    R.drawable.video_voice_on
            )
        }
    }

    override fun setViewShowState(
        view: View?,
        visibility: Int
    ) {
        super.setViewShowState(view, visibility)
        // These two lines run after every call, whatever view was passed. The top container and
        // back button therefore stay GONE even when a changeUiTo* handler asks for mTopContainer
        // to be VISIBLE.
        mTopContainer.visibility = View.GONE
        mBackButton.visibility = View.GONE
    }

    override fun updateStartImage() {
        // ENPlayView is checked first. Any other ImageView only gets a background selector, with a
        // separate selector for the error state.
        if (mStartButton is ENPlayView) {
            val enPlayView = mStartButton as ENPlayView
            // The duration is set on every call, before play() or pause() switches the icon.
            enPlayView.setDuration(500)
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    enPlayView.play()
                    enPlayView.setBackgroundResource(R.drawable.video_click_pause_selector)
                }
                CURRENT_STATE_ERROR -> {
                    enPlayView.pause()
                    enPlayView.setBackgroundResource(R.drawable.video_click_play_selector)
                }
                else -> {
                    enPlayView.pause()
                    enPlayView.setBackgroundResource(R.drawable.video_click_play_selector)
                }
            }
        } else if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setBackgroundResource(R.drawable.video_click_pause_selector)
                }
                CURRENT_STATE_ERROR -> {
                    imageView.setBackgroundResource(R.drawable.video_click_error_selector)
                }
                else -> {
                    imageView.setBackgroundResource(R.drawable.video_click_play_selector)
                }
            }
        }
    }

    override fun changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal")
        // In the normal state the thumbnail and start button are shown and the bottom bar and
        // progress views are hidden. The VISIBLE request for the top container is overridden to
        // GONE by setViewShowState().
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mThumbImageViewLayout, VISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        // The lock button shows only in fullscreen with mNeedLockFull set. For example, fullscreen
        // true and mNeedLockFull false gives GONE.
        setViewShowState(
                mLockScreen,
                if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        // This is called after the start button is made visible, so its icon matches
        // mCurrentState.
        updateStartImage()
        // Resets the download view whenever the loading view is of that type.
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }
    }

    override fun changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow")
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        // Unlike the normal state, the thumbnail is hidden and the bottom container is shown.
        setViewShowState(mThumbImageViewLayout, INVISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(
                mLockScreen,
                if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }
        updateStartImage()
        // Pause also refreshes the pause cover through the inherited updatePauseCover(), after the
        // start image.
        updatePauseCover()
    }

    override fun changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow")
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mThumbImageViewLayout, INVISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(
                mLockScreen,
                if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }
        // The view states are the same as for pause, but without updatePauseCover().
        updateStartImage()
    }

}
