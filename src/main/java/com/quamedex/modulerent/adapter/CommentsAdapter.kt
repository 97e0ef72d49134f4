/*
 * Shows a load-more list of comments, binding avatar, nickname, a read-only star rating, content,
 * formatted submit time and action controls. The report/delete control and the "me" marker depend
 * on whether the comment's buyerUserId equals the cached "user_id". Actions go out through three
 * callbacks, which the setters assign. All click listeners are reassigned on each bind, so a
 * recycled row never keeps another comment's action.
 */
package com.quamedex.modulerent.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.CommentResult
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.extension.setOnSafeClick
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.libcommon.widget.ratingstar.RatingStarView
import com.quamedex.modulerent.R
import callback.ChildClickCallback
import java.sql.Timestamp
import java.text.SimpleDateFormat

class CommentsAdapter :
    BaseQuickAdapter<CommentResult, BaseViewHolder>(R.layout.fragment_comments_item),
    LoadMoreModule {
    /**
     * Invoked with the more-icon view, the comment's buyerUserId and its orderId.
     */
    var moreClickCallback: ChildClickCallback? = null
    /**
     * Both delete and report callbacks receive the comment's orderId.
     */
    var deleteClickCallback: ((String?) -> Unit)? = null
    var reportClickCallback: ((String?) -> Unit)? = null

    // The comments dialog's setters for the callbacks above.
    fun setOnReportListener(listener: (String?) -> Unit) {
        reportClickCallback = listener
    }

    fun setOnDeleteListener(listener: (String?) -> Unit) {
        deleteClickCallback = listener
    }

    fun setOnMoreClickListener(listener: (View, String, String) -> Unit) {
        // The wrapper casts the first argument to View and the other two to String?. Null ids
        // become "".
        moreClickCallback = { view, userId, orderId -> listener(view as View, (userId as String?).orEmpty(), (orderId as String?).orEmpty()) }
    }
    override fun convert(holder: BaseViewHolder, item: CommentResult) {
        val ivCommenterHead = item.buyerUserAvatar
        // Glide only loads a non-null, non-empty avatar URL, with comments_pic as
        // placeholder and error image. Otherwise the view is reset to comments_pic.
        if (!ivCommenterHead.isNullOrEmpty()) {
            Glide.with(context)
                .load(ivCommenterHead)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.comments_pic)
                .error(R.drawable.comments_pic)
                .into(holder.getView<ImageView>(R.id.ivCommenterHead))
        } else {
            val headView = holder.getView<ImageView>(R.id.ivCommenterHead)
            // Clearing cancels any load still pending from a previous bind of this recycled view,
            // so an old avatar cannot land after the placeholder is set.
            Glide.with(context).clear(headView)
            headView.setImageResource(R.drawable.comments_pic)
        }

        holder.getView<TextView>(R.id.tvCommenterName).text = item.buyerUserNickName
        holder.getView<RatingStarView>(R.id.rsCommentScore2).setRating(item.score)
        // Disabled so the rating only displays the score and cannot be changed by touch.
        holder.getView<RatingStarView>(R.id.rsCommentScore2).setEnabled(false)
        holder.getView<TextView>(R.id.tvCommenterName).text = item.buyerUserNickName
        // Empty content hides the text view, and the else branch makes it visible again for
        // recycled rows.
        if (item.content.isNotEmpty()) {
            holder.getView<TextView>(R.id.tvCommenterContent).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvCommenterContent).text = item.content
        } else {
            holder.getView<TextView>(R.id.tvCommenterContent).visibility = View.GONE
        }
        // Outside domestic mode and lite mode, the time comes first with a trailing space ("HH:mm
        // dd-MM-yyyy "). Otherwise the date comes first ("dd-MM-yyyy HH:mm"). Timestamp takes
        // submitTime as milliseconds since the epoch, and SimpleDateFormat formats it in the
        // device's default time zone.
        if (!DeviceModeUtils.isDomestic() && !DeviceModeUtils.isLiteMode()) {
            val formatM = SimpleDateFormat("HH:mm dd-MM-yyyy ") //TODO 根据不同地域显示格式化时间显示
            val dateString = formatM.format(Timestamp(item.submitTime)) //参数是时间戳

            holder.getView<TextView>(R.id.tv_deposit_time).text = dateString
        } else {
            val formatM = SimpleDateFormat("dd-MM-yyyy HH:mm") //TODO 根据不同地域显示格式化时间显示
            val dateString = formatM.format(Timestamp(item.submitTime)) //参数是时间戳

            holder.getView<TextView>(R.id.tv_deposit_time).text = dateString
        }


        val ivCommentMore: ImageView = holder.getView(R.id.ivCommentMore)
        ivCommentMore.setOnSafeClick { moreClickCallback?.invoke(ivCommentMore, item.buyerUserId, item.orderId) }

        val report: TextView = holder.getView(R.id.tvReport)
        // Read on every bind, so a change to the cached user id shows up as rows rebind.
        val cacheUserId = userCache.string("user_id")
        // The user's own comment gets a delete action and the delete label. Anyone else's comment
        // gets report.
        val tv = if (item.buyerUserId == cacheUserId) {
            report.setOnSafeClick { deleteClickCallback?.invoke(item.orderId) }
            getStringRes(context, R.string.str_delete)
        } else {
            report.setOnSafeClick { reportClickCallback?.invoke(item.orderId) }
            getStringRes(context, R.string.str_report)
        }
        report.text  = tv

        // Uses the same ownership test as the action above to show or hide the "me" marker.
        if (item.buyerUserId == cacheUserId) {
            holder.getView<TextView>(R.id.tvMe).visibility = View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tvMe).visibility = View.GONE
        }
    }

}
