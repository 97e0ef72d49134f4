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
    private var cancelled = false

    fun cancel() {
        cancelled = true
        if (loopJob?.isCancelled == true) {
            viewModelScope.cancel(CancellationException("用户手动取消倒计时"))
        }
    }

    /**
     * For looping = 3, tick receives 2, 1, 0, and then finish runs.
     */
    fun startLooping(looping: Int, interval: Long, tick: (Long) -> Unit, finish: () -> Unit) {
        loopJob = viewModelScope.launch {
            try {
                // Clearing the flag lets a new loop report again after an earlier cancel().
                cancelled = false
                // The first tick arrives after 1000 ms, and later ticks arrive every interval ms.
                ticker = ticker(interval, 1000)
                var currentTime = 0
                repeat(looping) {
                    ticker?.receive()
                    currentTime += 1
                    val time = looping - currentTime
                    // After cancel(), the loop keeps receiving but calls neither tick nor finish.
                    if (isActive && !cancelled) {
                        tick(time.toLong())
                    }
                }
                if (isActive && !cancelled) {
                    finish()
                }
            } catch (e: Exception) {
                LogFactory.tag("looping").error(e, "occurs error in ")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }

}
