/*
 * Runs a fixed-count countdown in viewModelScope, calling tick with the number of ticks left after
 * each interval and calling finish after the last one. Only one countdown runs at a time, because
 * startLooping cancels any previous job. cancel, which onCleared also calls, sets a shared flag
 * and cancels the job.
 */
package com.quamedex.libcommon.vm

import androidx.lifecycle.viewModelScope
import com.quamedex.libbase.base.QuameDexBaseViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.LogFactory

class RechargeLoopingVM : QuameDexBaseViewModel() {
    private var job: Job? = null
    private var channel: ReceiveChannel<Unit>? = null

    private var cancelled = false

    /**
     * 固定次数循环
     */
    fun startLooping(interval: Long, looping: Int, finish: () -> Unit,  tick: (Long) -> Unit) {
        job?.cancel()
        job = viewModelScope.launch {
            var ticks: ReceiveChannel<Unit>? = null
            try {
                cancelled = false
                // ticker waits 1000 ms before its first tick, then emits every interval ms. With
                // looping = 3 the calls are tick(2), tick(1), tick(0), then finish; with looping =
                // 0, finish runs at once.
                channel = ticker(interval, 1000).also { ticks = it }
                var count = 0
                repeat(looping) {
                    channel?.receive()
                    count++
                    val toLong = (looping - count).toLong()
                    // After cancel(), neither tick nor finish is called.
                    if (isActive && !cancelled) {
                        tick.invoke(toLong)
                    }
                }
                if (isActive && !cancelled) {
                    finish.invoke()
                }
            } catch (e: Exception){
                // Job cancellation surfaces as CancellationException, which is an Exception, so a
                // cancelled countdown is logged here too.
                LogFactory.tag("looping").e(e,"occurs error in ")
            } finally {
                // Cancelling the ticker stops its producer whether the loop ended, failed or was
                // cancelled.
                ticks?.cancel()
            }
        }
    }


    //主动取消倒计时
    fun cancel() {
        // The flag covers an iteration that has already received its tick but has not yet reached
        // its check.
        cancelled = true
        job?.let {
            if (!it.isCancelled) {
                it.cancel(CancellationException("用户手动取消倒计时"))
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
