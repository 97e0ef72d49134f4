package com.garronia.box.dialog

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.cache.getAppCache
import com.quamedex.libbase.extension.booleanArgument
import com.quamedex.libbase.extension.dpToPx
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.garronia.box.GamePackageResolver
import com.garronia.box.R
import com.garronia.box.SandBoxHelper
import com.garronia.box.databinding.DialogSandboxCopyGameResourceTimerBinding
import kotlin.jvm.internal.Ref

/**
 * Sandbox game resource copy counting timer loading dialog ([R.layout.dialog_sandbox_copy_game_resource_timer]).
 *
 * Displays a minute-based countdown during resource copying.
 * The number of extra minutes depends on the game and API level:
 * - PUBG: 6
 * - API ≤ 30 (Android 11): 2
 * - API > 30 (Android 12+): 3
 *
 * Communicates via [ActivityManagerHolder]:
 * - Observes "finishDialogAfterCopySuccess" - dismisses dialog when copy succeeds
 * - Posts "gameResourceCopySuccess" - when the dialog is finished
 *
 * Marks appropriate cache flags after successful copy via [markResourceCopied].
 *
 */
class SandboxCopyResourceTimerDialogFragment :
    QuameDexAppDialogFragment<DialogSandboxCopyGameResourceTimerBinding>() {
    /**
     * Game identifier passed in the arguments.
     */
    private val gameId: String by stringArgument("gameId")

    /**
     * 32-bit flag passed in the arguments.
     */
    private val is32Bit by booleanArgument("is32Bit")

    private lateinit var timer: CountDownTimer


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
        ): DialogSandboxCopyGameResourceTimerBinding = DialogSandboxCopyGameResourceTimerBinding.inflate(inflater, container, false)

    // ---------------- Lifecycle ----------------------------------------------

    override fun onStart() {
        super.onStart()
        // The copy must not be interrupted, so back press and outside touches cannot close the
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun initView() {
        // Throws if initView runs on a thread without a Looper.
        val handler = Handler(Looper.myLooper()!!)

        // Observe copy completion signal
        ActivityManagerHolder.observe("finishDialogAfterCopySuccess",
            Boolean::class.java,
            this@SandboxCopyResourceTimerDialogFragment
        ) { isSuccess ->
            if (isSuccess) {
                // Drops queued countdown updates so none touch views after dismissal.
                handler.removeCallbacksAndMessages(null)
                // The observer is registered before timer is assigned, so a signal can arrive
                // while it is still uninitialized.
                if (::timer.isInitialized) {
                    timer.cancel()
                }
                dismiss()
                markResourceCopied()
                ActivityManagerHolder.post("gameResourceCopySuccess", is32Bit)
            }
        }

        // Remaining minutes shown on the timer; one more minute runs after it reaches zero
        val timerCount = Ref.IntRef()
        // Each count is one 60-second run, and onFinish runs one more at zero. A PUBG game
        // therefore shows 6:59 down to 0:00 over seven minutes.
        timerCount.element = when {
            GamePackageResolver.isPubgGame(gameId) -> 6
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.R -> 2
            else -> 3
        }

        // Minute-based countdown timer
        timer = CopyCountdownTimer(handler, this, timerCount)

        // In the 32-bit case the copy is started here and ends the timer when done
        if (is32Bit) {
            // Zero makes any later onFinish take the finish branch instead of restarting. This
            // path does not call markResourceCopied.
            SandBoxHelper.copyGameResource(getHostContext()) {
                timerCount.element = 0
                timer.cancel()
                dismiss()
                ActivityManagerHolder.post("gameResourceCopySuccess", is32Bit)
            }
        }

        timer.start()
    }

    /**
     * Marks appropriate cache flags indicating resource copy completed.
     */
    fun markResourceCopied() {
        if (GamePackageResolver.isAndroidDataGame(gameId)) {
            getAppCache().put("isAllowHandleAndroidDataDir", true)
        } else if (GamePackageResolver.isPubgGame(gameId)) {
            getAppCache().put("isPubgCopiedResource", true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    private class CopyCountdownTimer(
        private val handler: Handler,
        private val fragment: SandboxCopyResourceTimerDialogFragment,
        private val timerCount: Ref.IntRef
    ) : CountDownTimer(60000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = Ref.LongRef()

            seconds.element = millisUntilFinished / 1000

            // The first tick can report 60 whole seconds. It is clamped so the seconds field never
            // reads 60 beside the minute.
            if (seconds.element == 60L) {
                seconds.element -= 1
            }

            // Posting through handler lets removeCallbacksAndMessages(null) discard updates still
            // pending on success.
            handler.post {
                fragment.updateCountdownViews(fragment, timerCount, seconds)
            }
        }

        private fun SandboxCopyResourceTimerDialogFragment.updateCountdownViews(
            fragment: SandboxCopyResourceTimerDialogFragment,
            timerCount: Ref.IntRef,
            seconds: Ref.LongRef
        ) {

            fragment.getViewBinding().tvMinute.text = timerCount.element.toString()
            // Example: 47 seconds shows "4" and "7".
            fragment.getViewBinding().tvSecondTens.text = (seconds.element / 10).toString()
            fragment.getViewBinding().tvSecondUnits.text = (seconds.element % 10).toString()
        }

        override fun onFinish() {
            if (timerCount.element != 0) {
                // Restarting the same timer begins another full 60-second run with one fewer
                // minute shown.
                timerCount.element--
                fragment.timer.start()
            } else {
                fragment.dismiss()
                fragment.markResourceCopied()
                ActivityManagerHolder.post("gameResourceCopySuccess", fragment.is32Bit)
            }
        }
    }

    override fun applyWindowParams() {
        setDialogGravity(Gravity.BOTTOM)
        setDialogAnimation(R.style.QuameDex_Dialog_Bottom_Anim)
        setDialogHeight(getHostContext().dpToPx(543f))
    }

    companion object {
        fun newInstance(is32Bit: Boolean, gameId: String): SandboxCopyResourceTimerDialogFragment {
            val fragment = SandboxCopyResourceTimerDialogFragment()
            val bundle = Bundle()
            // Keys must match the names read by booleanArgument and stringArgument.
            bundle.putBoolean("is32Bit", is32Bit)
            bundle.putString("gameId", gameId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
