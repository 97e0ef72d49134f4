/*
 * Shows a bottom dialog with a finished order's details and lets the user rate the order with
 * stars and write a comment, which UserCommentVM then sends. As the user types or rates, the draft
 * text and star rating are saved in userCache under "comment_tmp" and "comment_star", so reopening
 * the dialog brings them back. "comment_order_id" records which order the draft belongs to, and
 * initView drops the draft when a different order is opened. setCloseCallback must be called
 * before a successful submit result arrives, because closeCallback is lateinit. On success the
 * callback fires, the dialog closes and the cached draft is reset.
 */
package com.quamedex.moduleorder.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import shape.disabledButtonGradient
import shape.primaryButtonGradient
import com.quamedex.entity.CommentParamBean
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.base.bindOwner
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.clickWithDebounce
import com.quamedex.libcommon.extension.ensureHttps
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.extension.setLeftDrawable
import com.quamedex.libcommon.utils.KeyboardUtils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogOrderCompletionCommentBinding
import com.quamedex.moduleorder.ui.UserCommentVM
import rentrouter.GameZoneNameHelper

/**
 * 订单完成评价弹窗
 */
class OrderCompletionCommentDialog : QuameDexAppDialogFragment<DialogOrderCompletionCommentBinding>() {



    companion object {
        /**
         * Stores the params under the "model" key, which commentParams reads back lazily; a dialog
         * built with the plain constructor has no params, so showOrderInfo and saveOrderId do
         * nothing.
         */
        fun newInstance(
            commentParams: CommentParamBean
        ): OrderCompletionCommentDialog {
            val dialog = OrderCompletionCommentDialog()
            val args = Bundle()
            args.putSerializable(
                "model", commentParams
            )
            dialog.arguments = args
            return dialog
        }

    }

    /**
     *评价内容
     */
    private var commentText: String = ""

    /**
     * 星级
     */
    private var starRating: Int = 5

    /**
     * Null when arguments are missing or hold nothing under "model"; read once, on first access.
     */
    private val commentParams: CommentParamBean? by lazy {
        arguments?.getSerializable("model") as CommentParamBean?
    }

    /**
     * Records which order the cached draft belongs to, for isOrderIdChanged on the next open; a
     * null orderId is stored as an empty string, which that check treats as no change.
     */
    private fun saveOrderId() {
        if (commentParams == null) {
            return
        }
        val orderId: String = commentParams?.orderId ?: ""
        userCache.put("comment_order_id", orderId)
    }

    /**
     * Resets to the same defaults initView uses when nothing is cached: empty text and 5 stars.
     */
    private fun clearCommentCache() {
        userCache.put("comment_tmp", "")
        userCache.put("comment_star", 5)
    }

    /**
     * Created from this dialog's own viewModelStore, so the view model lives only as long as the
     * dialog.
     */
    private val userCommentVm: UserCommentVM by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())[UserCommentVM::class.java].apply {
            bindOwner(this@OrderCompletionCommentDialog)
        }
    }
    /**
     * Must be set through setCloseCallback before a successful result, or invoking it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var closeCallback: (Boolean) -> Unit
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogOrderCompletionCommentBinding {
        return DialogOrderCompletionCommentBinding.inflate(inflater, container, false)
    }

    fun setCloseCallback(myCallback: (Boolean) -> Unit) {
        this.closeCallback = myCallback
    }

    override fun initView() {

        showOrderInfo()

        // 读取缓存的评价内容和星级
        commentText = userCache.string("comment_tmp", "")
        starRating = userCache.int("comment_star", 5)
        // For example, a draft cached for order "A" with the dialog now opened for order "B" gives
        // true, so the old text and stars are discarded.
        if (isOrderIdChanged()) {
            //重置数据
            starRating = 5
            commentText = ""
            clearCommentCache()
        }
        //还原数据
        if (commentText.isNotEmpty()) {
            binding.etComment.setText(commentText.toCharArray(), 0, commentText.length)
        }

        // 设置关闭按钮
        binding.ivClose.clickWithDebounce {
            KeyboardUtils.hideKeyboard(
                binding.layoutComment
            )
            // Saving the id on close keeps the cached draft tied to this order, so it is restored
            // only if the same order is reopened.
            saveOrderId()
            dismiss()
        }

        // 设置提交按钮
        binding.tvSubmit.background = primaryButtonGradient(requireContext())
        binding.tvSubmit.clickWithDebounce {

            // The trimmed text may be empty; the submit button's state depends only on the star
            // rating.
            commentText = binding.etComment.text.toString().trim()
            // 提交评价
            commentParams?.let {
                userCommentVm.sendComment(
                    it.orderId.orEmpty(), commentText, starRating
                )
            }

        }
        // Sets the button state from the restored or reset rating before any rating change
        // happens.
        updateSubmitButton()
        // 设置星级显示
        binding.ratingBar.rating = starRating.toFloat()

        // 初始化星级评分变化监听器
        binding.ratingBar.setOnRatingChangedListener() { rating ->
            onRatingChanged(rating)
        }

        // 评价提交结果
        userCommentVm.sendResult.observe(this) { result ->
            saveOrderId()
            // On a false result the dialog stays open with its draft, though the order id is still
            // saved.
            if (result) {
                // 评论成功，关闭弹窗
                closeCallback.invoke(result)
                dismissDialog(result)
                clearCommentCache()
            }
        }



        // 评价内容变化监听
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The count includes spaces and updates on every edit; the "/500" is display text
                // only and is not enforced here.
                binding.tvCount.text = "${s?.length ?: 0}/500"
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit is saved, so closing without submitting keeps the draft for the same
                // order.
                userCache.put("comment_tmp", s.toString())
            }
        })

        // 监听布局变化
        binding.etComment.viewTreeObserver.addOnGlobalLayoutListener {


            onLayoutChanged()
        }
        binding.layoutComment.setOnClickListener {
            onCommentLayoutClick(it)
        }

    }

    /**
     * @des 星级变化监听器
     */
    private fun onRatingChanged(rating: Float) {
        // toInt truncates, so 3.5 becomes 3 and 0.5 becomes 0, which disables submit.
        starRating = rating.toInt()
        userCache.put("comment_star", starRating)
        // The 300 ms delay can outlast the dialog, so the isAdded and view checks stop the update
        // from touching the binding after dismissal.
        binding.ratingBar.postDelayed({
            // 更新提交按钮状态
            if (isAdded && view != null) {
                updateSubmitButton()
            }
        }, 300)
    }

    /**
     * @des 更新提交按钮状态
     */
    private fun updateSubmitButton() {
        // A rating of 0 disables the button and shows the disabled gradient; any positive rating
        // enables it.
        binding.tvSubmit.isEnabled = starRating > 0
        binding.tvSubmit.background = if (starRating > 0) {
            primaryButtonGradient(requireContext())
        } else {
            disabledButtonGradient(requireContext())
        }
    }

    /**
     * @des 测量窗口可见区域（结果未使用）
     */
    private fun onLayoutChanged() {
        val visibleFrame = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(visibleFrame)
        val threshold = (activity?.window?.decorView?.rootView?.height ?: 0) / 3
    }

    private fun onCommentLayoutClick(it: View) {
        KeyboardUtils.hideKeyboard(binding.layoutComment)

    }

    /**
     * @des 订单id是否更换了
     */
    private fun isOrderIdChanged(): Boolean {
        val orderId: String = userCache.string("comment_order_id", "")
        // Returns true only when the cached id and the current id are both non-empty and differ;
        // if either is empty, the cached draft is kept.
        return if (commentParams != null && orderId.isNotEmpty() && (commentParams?.orderId?.isNotEmpty())!!) {
            commentParams?.orderId != orderId
        } else {
            false
        }
    }

    private fun dismissDialog(it: Boolean) {
        dismiss()
    }

    /**
     * @des 显示订单信息
     */
    private fun showOrderInfo() {
        if (commentParams == null) {
            return
        }
        // Missing text fields fall back to empty strings instead of leaving the layout's default
        // text.
        binding.tvAccountTitle.text = commentParams?.accountTitle ?: ""
        binding.tvRentWay.text = commentParams?.firstGameZoneName ?: ""
        binding.tvHour.text = "${commentParams?.hour}H"
        val rentWayText = GameZoneNameHelper.rentWayIcon(commentParams?.firstGameZoneName)
        binding.tvRentWay.setLeftDrawable(rentWayText,
            16f, 16f
        )
        // When the helper returns a label for the zone name, it replaces the raw zone name set
        // just above.
        GameZoneNameHelper.rentWayText(commentParams?.firstGameZoneName)?.let {
            binding.tvRentWay.text = it
        }

        // A missing begin time is formatted as 0L.
        binding.tvBeginTime.text = TimeUtils.formatTime(
            commentParams?.beginTime ?: 0L,
            hostContext()
        )
        // The logo URL is passed through ensureHttps first, and ic_list_empty is used for both the
        // placeholder and the error image.
        loadImage(
            binding.ivHomeList,
            requireContext(),
            commentParams?.logoUrl.ensureHttps(),
            0,
            R.drawable.ic_list_empty,
            R.drawable.ic_list_empty
        )
    }

    /**
     * Anchors the dialog to the bottom of the window and applies the bottom animation style.
     */
    override fun setupWindow() {
        setWindowGravity(
            Gravity.BOTTOM
        )
        setWindowAnimations(
            R.style.QuameDex_Dialog_Bottom_Anim
        )
    }
}
