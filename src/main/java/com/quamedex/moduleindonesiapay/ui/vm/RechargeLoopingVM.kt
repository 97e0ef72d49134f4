/*
 * Runs a countdown on a coroutine. A ticker channel fires once per interval, tick gets the
 * remaining count each time, and finish runs after the last tick unless cancel was called. Only
 * one loop runs at a time, and clearing the view model cancels it.
 */
package com.quamedex.moduleindonesiapay.ui.vm

import androidx.lifecycle.viewModelScope
import com.quamedex.libbase.base.QuameDexBaseViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logger.LogFactory

class RechargeLoopingVM : QuameDexBaseViewModel() {
    private var ticker: ReceiveChannel<Unit>? = null
    private var loopJob: Job? = null
    /**
     * Set by cancel and reset when a loop starts; it is checked before every callback.
     */
    private var cancelled = false

    fun cancel() {
        cancelled = true
        if (loopJob?.isActive == true) {
            loopJob?.cancel(CancellationException("用户手动取消倒计时"))
        }
    }

    fun startLooping(looping: Int, interval: Long, tick: (Long) -> Unit, finish: () -> Unit) {
        // Stops any earlier loop so two countdowns never overlap.
        loopJob?.cancel()
        loopJob = viewModelScope.launch {
            var channel: ReceiveChannel<Unit>? = null
            try {
                cancelled = false
                // The first tick arrives after 1000 ms, then one arrives every interval ms.
                channel = ticker(interval, 1000)
                ticker = channel
                var currentTime = 0
                repeat(looping) {
                    channel?.receive()
                    currentTime += 1
                    // Remaining count: with looping 3, tick gets 2, then 1, then 0, and finish
                    // follows.
                    val time = looping - currentTime
                    // After cancel(), neither tick nor finish is called.
                    if (isActive && !cancelled) {
                        tick(time.toLong())
                    }
                }
                if (isActive && !cancelled) {
                    finish()
                }
            } catch (e: Exception) {
                LogFactory.tag("looping").error(e, "occurs error in ")
            } finally {
                channel?.cancel()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }

}
