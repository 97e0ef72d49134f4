/*
 * Shows a bottom dialog listing the comments for one account seat and pages through them as the
 * host supplies results. The host hands over the first page with setPaginationData before the view
 * is built, and sends later pages to showComments after the adapter's load-more hook calls the
 * callback set through setLoadCallback. Each comment row can open a popup whose actions depend on
 * whether the cached user wrote that comment. Chosen actions go to CommentsVM, and its success
 * signal closes the popup. Back presses and outside taps do not close the dialog, so only the
 * close icon dismisses it.
 */
package com.quamedex.modulerent.ui.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.CommentResult
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.base.viewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.click
import com.quamedex.libbase.extension.color
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.RecyclerViewDivider
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.CommentsAdapter
import com.quamedex.modulerent.adapter.MoreActionAdapter
import com.quamedex.modulerent.databinding.DialogCommentsBinding
import com.quamedex.modulerent.ui.gamevideo.CommentsVM
import popup.PopupManager

class CommentsDialog : QuameDexAppDialogFragment<DialogCommentsBinding>() {
    /**
     * Must be set through setLoadCallback before the list asks for more, or invoking it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadCallback: ((Any?) -> Unit)
    private val accountSeatId : String by argument("accountSeatId")
    /**
     * initView parses this with toInt, so it must hold a whole number.
     */
    private val count : String by argument("count")
    /**
     * When count is above 9, this needs at least three characters, because initView takes the
     * first three.
     */
    private val avgScore : String by argument("avgScore")


    /**
     * Mirrors the rows given to the adapter: it is cleared on a first page and extended on each
     * later page.
     */
    private val comments = mutableListOf<CommentResult>()

    private var commentsAdapter: CommentsAdapter? = null

    /**
     * Holds a page handed over before the view exists; initView replays it once the adapter has
     * been created.
     */
    private var paginationData:PaginationDataWrapper<List<CommentResult>>? = null


    private val commentsVm: CommentsVM by viewModel()

    private fun createEmptyView(): View {
        return EmptyWidget(requireContext()).apply {
            setEmptyBackgroundColor(context.color(R.color.color_df_transparent))
            setEmptyImageAndDes(
                R.drawable.img_data_null,
                resources.getString(R.string.str_load_nomore)
            )
        }
    }


    /**
     * The popup is taller on tablets, using the dp210 dimension instead of dp170.
     */
    private fun popupHeight(): Int {
        return if (DeviceModeUtils.isPad()) {
            resources.getDimension(R.dimen.dp210).toInt()
        } else {
            resources.getDimension(R.dimen.dp170).toInt()
        }
    }

    // The author of a comment may only delete it; anyone else may report or block.
    fun buildMoreActions(commentUserId: String): List<String> {
        // The comment's user id is compared with the "user_id" string from the user cache.
        val canReport =
            commentUserId != userCache.string("user_id")
        return if (canReport) {
            listOf(
                getString(R.string.str_report_this_comment),
                getString(R.string.str_report_this_user),
                getString(R.string.str_pull_black_user)
            )
        } else {
            listOf(getString(R.string.str_delete_this_comment))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCommentsBinding {
        return DialogCommentsBinding.inflate(inflater, container, false)
    }

    fun setLoadCallback(myCallback: (Any?) -> Unit) {
        loadCallback = myCallback
    }


    /**
     * A first page replaces the adapter contents and the kept comments; any later page only
     * appends to both.
     */
    fun showComments(it: PaginationDataWrapper<List<CommentResult>>) {
        if (it.isFirstPage) {
            comments.clear()
            // A null or empty first page leaves the list empty and shows the no-more-data image
            // instead.
            if (it.data.isNullOrEmpty()) {
                // With no data the adapter gets the cleared comments list plus the empty view.
                commentsAdapter?.setList(comments)
                commentsAdapter?.setEmptyView(createEmptyView())
            } else {
                comments.addAll(it.data!!)
                // The adapter gets the page's own list, while comments keeps a separate copy of
                // its items.
                commentsAdapter?.setList(it.data)
                commentsAdapter?.notifyDataSetChanged()
            }
        } else {
            // For later pages, the load-more footer state is updated before any rows are added,
            // even when the page carries no data.
            when (it.loadState) {
                DataLoadState.SUCCESS -> commentsAdapter?.loadMoreModule?.loadMoreComplete()
                DataLoadState.NO_MORE -> commentsAdapter?.loadMoreModule?.loadMoreEnd()
                DataLoadState.FAIL -> commentsAdapter?.loadMoreModule?.loadMoreFail()
                else -> {}
            }

            // Empty or null later pages add nothing, so a FAIL or NO_MORE page only changes the
            // footer.
            it.data?.let { list ->
                if (list.isNotEmpty()) {
                    comments.addAll(list)
                    commentsAdapter?.addData(list)
                }
            }
        }

    }

    fun setPaginationData(it: PaginationDataWrapper<List<CommentResult>>) {
        paginationData = it
    }



    fun showMoreMenu(moreView: View, commentUserId: String, orderId: String) {
        val userId = userCache.string("user_id")
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.pop_more_view, null)
        val moreActionRv =
            contentView.findViewById<RecyclerView>(R.id.moreActionRv)
        moreActionRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val dateDecoration = RecyclerViewDivider(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            resources.getDimension(R.dimen.dp1).toInt(),
            ContextCompat.getColor(requireContext(), R.color.color_ebebeb)
        )
        dateDecoration.setMargin(
            resources.getDimension(R.dimen.dp18).toInt(),
            resources.getDimension(R.dimen.dp18).toInt()
        )
        moreActionRv.addItemDecoration(dateDecoration)

        val myAdapter: BaseQuickAdapter<String, BaseViewHolder> = MoreActionAdapter()
        moreActionRv.adapter = myAdapter
        myAdapter.setList(buildMoreActions(commentUserId))
        // A position of -1 means the row no longer has a valid position, so the tap is ignored.
        myAdapter.setOnItemClickListener { adapter, _, position ->
            if (position != -1) {
                // Each action is chosen by comparing its shown label with the string resources, so
                // the four labels must stay distinct.
                val action = adapter.data[position]
                if (action == getString(R.string.str_delete_this_comment)) {
                    // Comment actions pass orderId, and user actions pass commentUserId.
                    commentsVm.deleteComment(hostContext(), orderId)
                } else if (action == getString(R.string.str_report_this_comment)) {
                    commentsVm.reportComment(hostContext(), orderId)
                } else if (action == getString(R.string.str_report_this_user)) {
                    commentsVm.reportUser(hostContext(), commentUserId)
                } else if (action == getString(R.string.str_pull_black_user)) {
                    commentsVm.blockUser(hostContext(), commentUserId)

                }
            }

        }
        // The size after popupHeight() is smaller for the user's own comments, because those rows
        // list only the single delete action.
        PopupManager.getInstance()
            .create(contentView, popupHeight(), (if (commentUserId == userId) resources.getDimension(R.dimen.dp50) else resources.getDimension(R.dimen.dp140)).toInt())
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_df_transparent))
            .showAsDropDown(
                moreView,
                0,
                0,
                Gravity.END
            )

    }


    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun initView() {

        binding.closeIv.click{
            dismiss()
        }
        // The score row appears only when count is above 9. For example, avgScore "4.567" shows
        // "4.5" and sets the stars to 4.5.
        if (count.toInt() > 9) {
            binding.scoreTv.text = avgScore.substring(0, 3)
            binding.ratingStar.rating = avgScore.substring(0, 3).toFloat()
            // The rating bar only displays the average and takes no input.
            binding.ratingStar.isEnabled = false
            binding.ratingRow.visibility = View.VISIBLE
            binding.titleTv.text = "${getString(R.string.str_all_comments)}(${count})"
        }

        commentsAdapter = CommentsAdapter()
        // These listeners hand the adapter's id straight to the view model, with no popup.
        commentsAdapter!!.setOnReportListener {
            commentsVm.reportComment(hostContext(), it)
        }
        commentsAdapter!!.setOnDeleteListener {
            commentsVm.deleteComment(hostContext(), it)
        }


        binding.commentsRv.layoutManager = LinearLayoutManager(context)
        binding.commentsRv.adapter = commentsAdapter
        // A load-more request asks the host for the next page, which comes back through
        // showComments.
        commentsAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadCallback.invoke(null)
        }

        // Replays any page that arrived before the view was created, and treats it as first or
        // later by its own flag.
        paginationData?.let{ showComments(it) }

        commentsAdapter?.setOnMoreClickListener { view, commentUserId, orderId ->
            showMoreMenu(view, commentUserId, orderId)
        }


        // Close the more-actions popup once an action has succeeded
        commentsVm.operationSuccess().observe(this) {
            // The LiveData value must be non-null, and a false value leaves the popup open.
            if (it!!) {
                PopupManager.getInstance().dismiss()
            }
        }
    }

    override fun setupWindow() {
        // Anchors the dialog to the bottom of the screen and gives it the bottom-sheet enter and
        // exit animation.
        setWindowGravity(Gravity.BOTTOM)
        setWindowAnimation(R.style.QuameDex_Dialog_Bottom_Anim)
    }
}
