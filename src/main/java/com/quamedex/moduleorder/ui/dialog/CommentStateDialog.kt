/*
 * A bottom dialog reports whether publishing a comment succeeded, using a success flag and a seat
 * id passed through Factory.create. On success it posts two delayed events on the
 * order_refresh_for_status channel, shows the success icon and texts, and its action button opens
 * the rent detail screen for that seat. On failure the action button only closes the dialog. The
 * icon, title, button text and action all branch on the same flag.
 */
package com.quamedex.moduleorder.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.booleanArgument
import com.quamedex.libbase.extension.onClickThrottled
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogOrderCompletionCommentSuccessBinding
import com.jeremyliao.liveeventbus.LiveEventBus

class CommentStateDialog : QuameDexAppDialogFragment<DialogOrderCompletionCommentSuccessBinding>() {

    /**
     * Read from the state key that create writes, and checked by every branch in initView.
     */
    private val succeeded: Boolean by booleanArgument("state")

    private val seatId: String by argument("seat_id")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOrderCompletionCommentSuccessBinding {
        return DialogOrderCompletionCommentSuccessBinding.inflate(inflater, container, false)
    }

    override fun initWindow() {
        setDialogGravity(Gravity.BOTTOM)
        setDialogAnimation(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        if (succeeded) {
            // Sent only for a success, each time initView runs: two posts to the same channel with
            // different payloads, each delayed by 200 ms.
            LiveEventBus.get<String>("order_refresh_for_status").postDelay("", 200L)
            LiveEventBus.get<String>("order_refresh_for_status").postDelay("2", 200L)
        }
        binding.ivState.setImageResource(
            if (succeeded) {
                R.drawable.icon_state_succeed
            } else {
                R.drawable.icn_unsucceed
            }
        )
        binding.tvStateTitle.text = if (succeeded) {
            requireContext().resources.getString(R.string.str_comment_publish_succeed)
        } else {
            requireContext().resources.getString(R.string.str_comment_faild)
        }
        binding.tvAction.text = if (succeeded) {
            requireContext().resources.getString(R.string.str_check_now)
        } else {
            requireContext().resources.getString(R.string.str_good)
        }
        binding.ivClose.onClickThrottled {
            dismiss()
        }
        binding.tvAction.setOnClickListener {
            if (succeeded) {
                // Opens the rent detail route for seatId, also passing a fixed source page label,
                // accountListPage false and orderSource 7.
                ARouter.getInstance()
                    .build("/rent/game_video_rent_detail")
                    .withString("id", seatId)
                    .withString("from_page", "点评弹窗")
                    .withBoolean("accountListPage", false)
                    .withInt("orderSource", 7)
                    .navigation(requireContext())
            }
            // Dismisses the dialog whether or not navigation happened.
            dismiss()
        }
    }

    companion object Factory {

        /**
         * These bundle keys must match the keys read by the argument delegates above, or the
         * dialog reads wrong or missing values.
         */
        fun create(succeeded: Boolean, accountSeatId: String): CommentStateDialog {
            val dialog = CommentStateDialog()
            val bundle = Bundle()
            bundle.putBoolean("state", succeeded)
            bundle.putString("seat_id", accountSeatId)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Alias of create with the same arguments and result.
         */
        fun newInstance(succeeded: Boolean, accountSeatId: String) = create(succeeded, accountSeatId)
    }
}
