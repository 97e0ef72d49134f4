/*
 * Shows a modal tip saying ordering is blocked, built from an OrderResultVO passed in the fragment
 * arguments. initView reads the ban fields. A banHourNum of -1 hides the countdown row and shows
 * the confirm/check-detail tips. Any other non-null value builds a day/hour/minute/second
 * countdown from remainTime. Each timer tick decrements the countdown text, and when the timer
 * finishes, or remainTime is already zero or less, updateTips switches to the clearable state. The
 * canClear flag set there decides whether the action button opens
 * AccountSecurityInstructionActivity or the help web page, and the dialog is dismissed in both
 * cases.
 */
package com.quamedex.moduleorder.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.OrderResultVO
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.clickThrottle
import com.quamedex.libbase.extension.getColorRes
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogForbidTipsBinding
import com.quamedex.moduleorder.ui.detail.AccountSecurityInstructionActivity

class OrderForbidTipsDialog : QuameDexAppDialogFragment<DialogForbidTipsBinding>() {

    companion object {
        /**
         * Stores the bean as Serializable under "OrderResultVO"; the lazy property below reads it
         * back with the same key, so the two must match.
         */
        fun newInstance(bean: OrderResultVO) =
            OrderForbidTipsDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("OrderResultVO", bean)
                }
            }
    }
    private var timer: CountDownTimer? = null
    /**
     * Set only by updateTips and read by the action click to choose between opening the
     * limit-clearing screen and the help page.
     */
    private var canClear = false
    /**
     * Bound to the looper of the thread that constructs the fragment, and the !! throws if that
     * thread has none. Timer callbacks are posted through it, and onDestroyView empties its queue.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Resolved once on first access; it is null when arguments are absent or hold no value under
     * the key.
     */
    private val orderResultLazy by lazy {
        arguments?.getSerializable("OrderResultVO") as OrderResultVO?
    }

    private val orderResult: OrderResultVO?
        get() = orderResultLazy

    private fun updateCountdown() {
        // Only reached from initView inside orderResult?.let, so the !! is backed by that null
        // check.
        val remainTime = orderResult!!.remainTime
        if (remainTime != null) {
            if (remainTime.toLong() <= 0) {
                updateTips(1)
            } else {
                // Splits the seconds into fields, e.g. 90061 gives day 1 (90061 / 86400), hour 1
                // (3661 / 3600), minute 1 (61 / 60) and second 1.
                val day = remainTime.toLong() / (24 * 3600)
                // 计算时
                val hour = (remainTime.toLong() % (24 * 3600)) / 3600
                // 计算分
                val minute = (remainTime.toLong() % 3600) / 60
                // 计算秒
                val second = (remainTime.toLong() % 60) / 1

                // Pads single digits, so 5 shows as "05"; tickCountdown later parses these texts
                // back into numbers, so they must stay numeric.
                getBinding().tvDay.text = if (day.toString().length < 2) "0${day}" else day.toString()
                getBinding().tvHour.text = if (hour.toString().length < 2) "0${hour}" else hour.toString()
                getBinding().tvMinute.text = if (minute.toString().length < 2) "0${minute}" else minute.toString()
                getBinding().tvSecond.text = if (second.toString().length < 2) "0${second}" else second.toString()

                // The timer runs for remainTime seconds and fires once per second.
                startCountdown(remainTime.toLong())

                updateTips(2)
            }
        }
    }

    private fun startCountdown(countDownTime: Long) {
        // Both callbacks only post to handler, so once onDestroyView clears the handler's queue,
        // pending updates no longer reach the binding.
        val mCountDownTimer = object : CountDownTimer(countDownTime * 1000, 1000) {
            override fun onFinish() {
                handler.post {
                    updateTips(1)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                handler.post {
                    tickCountdown()
                }
            }
        }

        // Kept so onDestroyView can cancel it.
        timer = mCountDownTimer
        mCountDownTimer?.start()
    }

    /**
     * Uses the TextViews themselves as the countdown state and subtracts one second with
     * borrowing. For example, 00:00:05:00 becomes 00:00:04:59, and 01:00:00:00 becomes
     * 00:23:59:59. Each branch returns once the first nonzero field from seconds upward has been
     * decremented.
     */
    private fun tickCountdown() {
        // 先处理秒时钟
        val second = getBinding().tvSecond.text.toString()
        // 秒不等于 0
        if (second.toInt() != 0) {
            val countdown = second.toInt() - 1
            val countdownText = countdown.toString()
            getBinding().tvSecond.text = if (countdownText.length < 2) "0${countdownText}" else countdownText
            return
        }

        // 秒等于 0 了，开始处理分钟
        getBinding().tvSecond.text = "00"

        val minute = getBinding().tvMinute.text.toString()
        if (minute.toInt() != 0) {
            val countdown = minute.toInt() - 1
            val countdownText = countdown.toString()
            getBinding().tvMinute.text = if (countdownText.length < 2) "0${countdownText}" else countdownText
            getBinding().tvSecond.text = "59"
            return
        }

        // 分钟等于 0 了
        getBinding().tvMinute.text = "00"
        val hour = getBinding().tvHour.text.toString()
        if (hour.toInt() != 0) {
            val countdown = hour.toInt() - 1
            val countdownText = countdown.toString()
            getBinding().tvHour.text = if (countdownText.length < 2) "0${countdownText}" else countdownText
            getBinding().tvMinute.text = "59"
            getBinding().tvSecond.text = "59"
            return
        }

        // 小时等于 0 了
        getBinding().tvHour.text = "00"
        val day = getBinding().tvDay.text.toString()
        if (day.toInt() != 0) {
            val countdown = day.toInt() - 1
            val countdownText = countdown.toString()
            getBinding().tvDay.text = if (countdownText.length < 2) "0$countdownText" else countdownText
            getBinding().tvHour.text = "23"
            getBinding().tvMinute.text = "59"
            getBinding().tvSecond.text = "59"
            return
        }
        // Every field is zero, so the display stays at 00:00:00:00.
        getBinding().tvDay.text = "00"
    }

    /**
     * Type 2 picks the confirm and check-detail strings, and any other value picks the clearing
     * strings, while canClear becomes true only for 1.
     */
    private fun updateTips(type: Int) { // 1 可以申请 2 不能申请
        val tipsTitle =
            if (type == 2) {
                getStringRes(getDialogContext(), R.string.confirm)
            } else {
                getStringRes(getDialogContext(), R.string.apply_clear_limit)
            }
        val clearTitle =
            if (type == 2) {
                getStringRes(getDialogContext(), R.string.check_detail)
            } else {
                getStringRes(getDialogContext(), R.string.can_clear_limit)
            }

        // Builds the sentence as click text, then the quoted action title, then clearTitle, with
        // the colour call placed right after the quoted title is appended.
        getBinding().tvTips.text = SpanUtils()
            .append(getStringRes(getDialogContext(), R.string.click))
            .append("\"${tipsTitle}\"")
            .setForegroundColor(getColorRes(getDialogContext(), R.color.FE3F6D))
            .append(clearTitle)
            .create()
        // The action button shows the same title that the sentence quotes.
        getBinding().tvAction.text = tipsTitle
        canClear = type == 1
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogForbidTipsBinding {
        return DialogForbidTipsBinding.inflate(inflater, container, false)
    }

    /**
     * Cancels the timer and drops queued callbacks so that no tick touches the binding after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        // The dialog can only be closed through its own close and action buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun initView() {

        orderResult?.let {
            // With a null banHourNum, neither the countdown nor updateTips runs, so the tips text
            // and canClear keep their initial values.
            if (it.banHourNum != null) {
                if (it.banHourNum!!.toInt() == -1) {
                    updateTips(2)
                    getBinding().tvCountdownTitle.visibility = View.GONE

                    getBinding().tvDay.visibility = View.GONE
                    getBinding().daySeparator.visibility = View.GONE
                    getBinding().tvHour.visibility = View.GONE
                    getBinding().hourSeparator.visibility = View.GONE
                    getBinding().tvMinute.visibility = View.GONE
                    getBinding().minuteSeparator.visibility = View.GONE
                    getBinding().tvSecond.visibility = View.GONE
                } else {
                    updateCountdown()
                }
            }
        }

        orderResult?.let {
            if (it.banContent != null) {
                getBinding().tvContent.text = it.banContent
            }
        }

        getBinding().ivClose.clickThrottle {
            dismiss()
        }

        getBinding().clAction.clickThrottle {
            if (canClear) {
                val intent = Intent(getDialogContext(), AccountSecurityInstructionActivity::class.java)
                // canClear is only set inside updateCountdown, which runs under initView's null
                // check, so the !! holds here.
                intent.putExtra("data", orderResult!!)
                startActivity(intent)
            } else {
                orderResult?.let {
                    if (it.banHelpUrl != null) {
                        // With no banHelpUrl, this branch only dismisses.
                        ARouter.getInstance().build("/web/system_web")
                            .withString("title", getStringRes(getDialogContext(), R.string.rent_behavior_protocol_name))
                            .withBoolean("hasTitleBar", true)
                            .withString("url", it.banHelpUrl)
                            .withInt("statusStyleValue", 1)
                            .withBoolean("isBlack", true)
                            .withString("titleBgColor", "#FFFFFF")
                            .withBoolean("isShowRefreshIcon", false)
                            .navigation()
                    }
                }
            }

            // Dismisses after either branch, so the dialog never stays open after the action
            // button is pressed.
            dismiss()
        }
    }

    override fun initDialogParams() {
        setMargin(70)
        setGravity(Gravity.CENTER)
        setAnimStyle(R.style.QuameDex_Dialog_Bottom_Anim)
    }
}
