package com.quamedex.libbase.utils

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel

interface CountDownListener {
    /** Called every interval with the time left in milliseconds. */
    fun tick(time: Long)

    fun finish()
}

/** Runs one countdown at a time; it stops when the view model is cleared. */
class CountDownViewModel : ViewModel() {
    private var timer: CountDownTimer? = null

    /** Counts [seconds] down, calling [listener] every [interval] ms and at the end. */
    fun startCountDown(seconds: Long, interval: Long, listener: CountDownListener) {
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000, interval) {
            override fun onTick(millisUntilFinished: Long) = listener.tick(millisUntilFinished)
            override fun onFinish() = listener.finish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() = cancel()
}
