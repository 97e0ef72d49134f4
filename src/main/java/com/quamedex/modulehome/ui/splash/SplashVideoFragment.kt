/*
 * Plays a full-screen splash video with a skip control and notifies its host through
 * onFinishCallback. When the VideoView is prepared, playback starts along with a
 * CountDownViewModel countdown that shows the remaining seconds on a disabled skip label, then
 * enables it with the skip text when the countdown ends. Tapping skip and video completion both go
 * through dismissSplash, which stops playback, cancels the countdown and clears the callback.
 */
package com.quamedex.modulehome.ui.splash

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.extension.click
import com.quamedex.libbase.utils.CountDownListener
import com.quamedex.libbase.utils.CountDownViewModel
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.modulehome.R
import com.quamedex.modulehome.databinding.FragmentSplashVideoBinding
import logging.LogFactory

/**
 * 描述    :开机启动广告播放页面
 */
class SplashVideoFragment : QuameDexAppFragment<QuameDexBaseViewModel, FragmentSplashVideoBinding>() {

    /**
     * Scoped to this fragment's own ViewModelStore with a plain NewInstanceFactory, so the
     * countdown lives as long as this fragment.
     */
    private val countDownViewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get(CountDownViewModel::class.java)
    }

    /**
     * Set by the host; dismissSplash clears it after the first call.
     */
    var onFinishCallback: (() -> Unit)? = null
    private fun onSkipClick() {
        dismissSplash()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashVideoBinding {
        return FragmentSplashVideoBinding.inflate(inflater)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        binding.vvVideo.setOnClickListener { onVideoClick(it) }
        binding.vvVideo.setOnPreparedListener { onVideoPrepared(it) }
        binding.vvVideo.setOnCompletionListener { onVideoCompleted(it) }
        binding.tvSkip.click { onSkipClick() }
        // cvSkip stays hidden; tvSkip becomes visible on the first countdown tick.
        binding.cvSkip.isVisible = false
    }

    override fun initView() {}

    private fun dismissSplash() {
        if (binding.vvVideo.isPlaying) {
            binding.vvVideo.stopPlayback()
        }
        countDownViewModel.cancel()
        // Invoking and then clearing means a second path, such as skip after completion, does not
        // notify the host again.
        onFinishCallback?.invoke()
        onFinishCallback = null
    }

    private fun onVideoClick(view: View?) {}

    private fun onVideoPrepared(player: MediaPlayer?) {
        LogFactory.d("当前播放时长: ${binding.vvVideo.currentPosition}, 播放总时长: ${binding.vvVideo.duration}")
        binding.vvVideo.start()
        // Each tick's time is shown in whole seconds by dividing by 1000, so 3000 displays "3s".
        countDownViewModel.startCountDown(4L,
            1000L,
            object : CountDownListener {
                @SuppressLint("SetTextI18n")
                override fun tick(time: Long) {
                    binding.tvSkip.isVisible = true
                    // Skip stays disabled while counting and is enabled only in finish().
                    binding.tvSkip.isEnabled = false
                    binding.tvSkip.text = SpanUtils()
                        .append("${time / 1000}s")
                        .create()
                }

                override fun finish() {
                    binding.tvSkip.isEnabled = true
                    binding.tvSkip.setText(R.string.str_skip)
                }
            })
    }

    private fun onVideoCompleted(player: MediaPlayer?) {
        dismissSplash()
    }


}
