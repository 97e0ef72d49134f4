/*
 * A horizontal countdown widget that inflates day, hour, minute and second fields and refreshes
 * them once per second. initCountDownTime shows the starting value at once and starts a
 * CountDownTimer. Each tick goes to setTickTime, which splits the remaining milliseconds with
 * TimeUtils and writes zero-padded fields. The end instant is kept on the elapsed-realtime clock,
 * so the timer can be cancelled on detach and rebuilt on reattach with only the time still left.
 * On finish it posts a countdown_finish event through ActivityManagerHolder.
 */
package com.quamedex.libcommon.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quamedex.libbase.ui.RobotoBoldFontTextView
import com.quamedex.libbase.ui.RobotoRegularFontTextView
import com.quamedex.libcommon.R
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.utils.TimeUtils

/**
 * 倒计时控件
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var countDownTimer: CountDownTimer? = null
    /**
     * Elapsed-realtime instant at which the countdown ends. It stays 0 until a timer starts, so
     * attaching before initCountDownTime gives a negative remainder and starts nothing.
     */
    private var endTime = 0L
    /**
     * Each lookup is deferred to first use, after the init block has inflated view_count_down into
     * this view.
     */
    val dayStrView by lazy {
        findViewById<RobotoBoldFontTextView>(R.id.dayStr)
    }

    val fromTimeView by lazy {
        findViewById<RobotoBoldFontTextView>(R.id.tvFromTime)
    }
    val dayView by lazy {
        findViewById<RobotoBoldFontTextView>(R.id.tvDay)
    }
    val hourView by lazy {
        findViewById<RobotoBoldFontTextView>(R.id.tvHour)
    }
    val minuteView by lazy {
        findViewById<RobotoBoldFontTextView>(R.id.tvMinute)
    }
    val secondView by lazy {
        findViewById<RobotoBoldFontTextView>(R.id.tvSecond)
    }
    val oneColonView by lazy {
        findViewById<RobotoRegularFontTextView>(R.id.tvOneColon)
    }
    val twoColonView by lazy {
        findViewById<RobotoRegularFontTextView>(R.id.tvTwoColon)
    }

    /**
     * remainTime is in seconds. It is rendered right away as milliseconds so the fields are filled
     * before the first tick, then passed to initTimer still in seconds.
     */
    fun initCountDownTime(remainTime: Int) {
        this.setTickTime(remainTime * 1000L)
        initTimer(remainTime.toLong())
    }

    /**
     * 初始化倒计时
     */
    private fun initTimer(countDownTime: Long) {
        // Any running timer is cancelled first so that two timers never write to the same fields.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        // Example: countDownTime 90 puts endTime 90 000 ms after now, the same span the timer
        // counts down with one tick per 1000 ms.
        endTime = SystemClock.elapsedRealtime() + countDownTime * 1000
        countDownTimer = object : CountDownTimer(countDownTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTickTime(millisUntilFinished)
            }

            override fun onFinish() {
                ActivityManagerHolder.post("countdown_finish", true)
            }
        }
        countDownTimer!!.start()
    }

    /**
     * 设置当前倒计时
     *
     * @param millisUntilFinished
     */
    fun setTickTime(millisUntilFinished: Long) {
        // Indices 0 to 3 are read as day, hour, minute and second.
        val times = TimeUtils.parseCountDownTime(millisUntilFinished)
        val day = times[0]
        val hour = times[1]
        val minute = times[2]
        val second = times[3]
        val millisesMsgPart = times[4]
        // With no whole days left, the day number and its label are hidden, leaving only hours,
        // minutes and seconds.
        if (day > 0) {
            dayView.visibility = VISIBLE
            dayStrView.visibility = VISIBLE
        } else {
            dayView.visibility = GONE
            dayStrView.visibility = GONE
        }
        // Single-digit values get a leading zero: 7 becomes 07, while 123 days stays 123.
        dayView.text = if (day.toString().length < 2) "0$day" else day.toString()
        hourView.text = if (hour.toString().length < 2) "0$hour" else hour.toString()
        minuteView.text = if (minute.toString().length < 2) "0$minute" else minute.toString()
        secondView.text = if (second.toString().length < 2) "0$second" else second.toString()
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
     * which is where the lazy findViewById calls look.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_count_down, this, true)
        orientation = HORIZONTAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes after a detach. With 2 500 ms left, (2500 + 999) / 1000 = 3 seconds, so rounding
        // up keeps the countdown from ending early. The null check keeps a live timer from being
        // replaced.
        val remain = endTime - SystemClock.elapsedRealtime()
        if (countDownTimer == null && remain > 0) {
            initTimer((remain + 999) / 1000)
        }
    }

    override fun onDetachedFromWindow() {
        // Ticks stop while the view is off screen. endTime is kept so that onAttachedToWindow can
        // resume from it.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    /**
     * colorId goes straight to setTextColor, so it must be a resolved color value, not a resource
     * id.
     */
    fun setColonTextColor(colorId: Int) {
        oneColonView.setTextColor(colorId)
        twoColonView.setTextColor(colorId)
    }


    fun setColonTextSize(sp: Float) {
        oneColonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        twoColonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    fun setCountTimerTextColor(colorId: Int) {
        dayView.setTextColor(colorId)
        hourView.setTextColor(colorId)
        minuteView.setTextColor(colorId)
        secondView.setTextColor(colorId)
    }

    fun setCountTimerTextSize(sp: Float) {
        dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    /**
     * The same Drawable instance is set as the background of all four number fields.
     */
    fun setCountTimerBackend(drawable: Drawable?) {
        dayView.background = drawable
        hourView.background = drawable
        minuteView.background = drawable
        secondView.background = drawable
    }

    fun setDayStrTextColor(colorId: Int) {
        dayStrView.setTextColor(colorId)
    }

    /**
     * 设置fromTime的显示
     * @param visible
     */
    fun setFromTimeVisible(visible: Boolean) {
        if (visible) {
            fromTimeView.visibility = VISIBLE
        } else{
            fromTimeView.visibility = GONE
        }
    }
}
