/*
 * Renders a grid of shortcut tiles from a list of HotAnchor entries, each with an image, a name
 * and an optional New or discount badge, sized to a fifth of the screen width. A tap first calls
 * the optional item listener, then routes by anchorType and by marker substrings in jumpLink to
 * in-app screens, a payment dialog, login, the reward-ad list or a web page, and finally reports a
 * click event. Taps on the reward tile only navigate once a bean has been given through
 * setRewardVideo.
 */
package com.quamedex.modulehome.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quamedex.entity.HotAnchor
import com.quamedex.entity.JumpUrlParam
import com.quamedex.entity.RewardVideoBean
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.utils.GsonUtils
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.vo.GoodsSource
import com.quamedex.modulehome.R
import com.hjq.toast.ToastUtils
import login.LoginRouterProvider
import org.json.JSONObject
import payrouter.PayServiceHolder
import rentrouter.RentRouterProvider
import app.route.UrlRouter

/**
 * fragmentManager is used only for the payment dialog and may be null; items is indexed by
 * position on every bind and click.
 */
class BtnContentAdapter(
    private val context: Context,
    private val items: List<HotAnchor>,
    private val fragmentManager: FragmentManager?
) : RecyclerView.Adapter<BtnContentAdapter.ViewHolder>() {

    private var clickListener: ((anchor: HotAnchor) -> Unit)? = null

    /**
     * Read only by the reward-ad branch of the click handler; while null, that tile navigates
     * nowhere.
     */
    private var rewardVideo: RewardVideoBean? = null

    fun setOnItemClickListener(listener: ((anchor: HotAnchor) -> Unit)?) {
        clickListener = listener
    }

    fun setRewardVideo(videoBean: RewardVideoBean?) {
        rewardVideo = videoBean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_content_btn, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // labelType 0 hides the whole badge area, 1 shows the New text, and 2 shows a discount
        // badge.
        when (items[position].labelType) {
            0 -> holder.markLayout.visibility = View.INVISIBLE
            1 -> {
                holder.markLayout.visibility = View.VISIBLE
                holder.markText2.visibility = View.VISIBLE
                holder.markText2.text = "New"
                holder.markText.visibility = View.GONE
                holder.markImage2.visibility = View.GONE
                holder.markImage3.visibility = View.GONE
            }
            2 -> {
                holder.markLayout.visibility = View.VISIBLE
                // A value of 100 selects the second badge image and any other value the third;
                // both print the value, so 30 shows "30%off".
                when (items[position].labelValue) {
                    100 -> {
                        holder.markImage.visibility = View.GONE
                        holder.markImage2.visibility = View.VISIBLE
                        holder.markImage3.visibility = View.GONE
                        holder.markText2.visibility = View.GONE
                        holder.markText.visibility = View.VISIBLE
                        holder.markText.text = "${items[position].labelValue}%off"
                    }
                    else -> {
                        holder.markImage.visibility = View.GONE
                        holder.markImage3.visibility = View.VISIBLE
                        holder.markImage2.visibility = View.GONE
                        holder.markText2.visibility = View.GONE
                        holder.markText.visibility = View.VISIBLE
                        holder.markText.text = "${items[position].labelValue}%off"
                    }
                }
            }
        }

        holder.contentImage.setOnClickListener {
            // The external listener runs before any routing, even when no branch below matches.
            clickListener?.invoke(items[position])
            // For anchorType 0 the jumpLink markers are tested in this order and the first match
            // wins, so a link holding several markers reaches only the earliest branch.
            if (items[position].anchorType == 0) {
                if (items[position].jumpLink.contains("game_id")) {
                    // Only links containing game_id are parsed; JSONObject throws if the link is
                    // not a JSON object, getString throws if game_id is missing, and when neither
                    // list marker follows, nothing is opened.
                    val getGameIdObject = JSONObject(items[position].jumpLink)
                    if (items[position].jumpLink.contains("gameListPath")) {

                        ARouter.getInstance().build("/rent/game_list")
                            .withString("gameId", getGameIdObject.getString("game_id"))
                            .withString("gameName", items[position].anchorName)
                            .navigation()
                    } else if (items[position].jumpLink.contains("endGameListPath")) {
                        ARouter.getInstance().build("/rent/end_game_list")
                            .withString("gameId", getGameIdObject.getString("game_id"))
                            .withString("gameName", items[position].anchorName)
                            .navigation()
                    }
                } else if (items[position].jumpLink.contains(".tradeAccountListPath")) {
                    ARouter.getInstance().build("/rent/trade_account_list_path").navigation()
                } else if (items[position].jumpLink.contains("/invitation/invitationForGift")){
                    ARouter.getInstance().build("/invitation/invitationForGift").navigation()
                }else if (items[position].jumpLink.contains("RentRouterPath.gameTopicListPath")) {
                    if (items[position].jumpLink.isNotEmpty()) {
                        //跳转到 热门专题
                        val jumpUrlParam = GsonUtils.fromJson(items[position].jumpLink, JumpUrlParam::class.java)
                        RentRouterProvider.getService()?.openGameDetail(
                            jumpUrlParam?.topicType ?: 0,
                            jumpUrlParam?.type ?: 0,
                            jumpUrlParam?.gameId ?: 0,
                            jumpUrlParam?.gameName ?: "",
                            "",
                            jumpUrlParam?.gameAttributeDataId ?: "",
                            jumpUrlParam?.configType ?: 0,
                            "",
                            GoodsSource.HOME_PAGE_ITEM
                        )
                    }
                }else if (items[position].jumpLink.contains("/pay/pay_recharge_path")) {
                    // 充值
                    PayServiceHolder.getService()?.showGooglePayDialog(fragmentManager)
                } else if (items[position].jumpLink.contains("/ads/active_list")) {        // 激励广告
                    // An empty stored token counts as logged out: the flag is stored before login
                    // opens, and the early return skips the click tracking at the end of this
                    // handler.
                    if (userCache.string("user_token").isEmpty()) {
                        // 记录跳转前的状态
                        appCache.put("record_reward_state",true)
                        LoginRouterProvider.getService()?.navigateToLogin(
                            JJEventAnalytics.EventCategory.EC_HOMEPAGE,
                            "金刚区"
                        )
                        return@setOnClickListener
                    } else {
                        // With no reward bean set, this branch does nothing, though the click is
                        // still tracked.
                        rewardVideo?.let {
                            // Qualified users go to the native reward list, where accountSetIds is
                            // filled only when partShelf is true and is null otherwise.
                            if (it.hasQualification()) {
                                val appPackage = context
                                val extra = mutableMapOf("useid" to userCache.string("user_id", ""))
                                EventReportManager.report(
                                    appPackage,
                                    "ug_enter_incentive_land",
                                    extra
                                )
                                ARouter.getInstance().build("/ads/active_list")
                                    .withStringArrayList("accountSetIds", if (it.partShelf()) it.covertStringList() else null)
                                    .navigation()
                            } else {
                                //普通用户-跳转web 激励页面
                                val webUrl = UrlRouter.addFromHead(it.subjectUrl)
                                LogManager.log("PBL====>", "url===>$webUrl")
                                val postcard = ARouter.getInstance()
                                    .build("/web/system_web")
                                    .withString("title", "")
                                    .withString("url", webUrl)
                                UrlRouter.withStatusParams(webUrl, postcard).navigation()
                            }
                        }
                    }
                }
            } else if (items[position].anchorType == 1) {
                // anchorType 1 opens only links containing http, titled with the anchor name;
                // anything else shows a toast, and other anchorType values do no routing at all.
                if (items[position].jumpLink.contains("http")) {
                    val postcard = ARouter.getInstance()
                        .build("/web/system_web")
                        .withString("title", items[position].anchorName)
                        .withString("url", items[position].jumpLink)
                    UrlRouter.withStatusParams(items[position].jumpLink, postcard).navigation()
                } else {
                    ToastUtils.show("wrong data")
                }
            }
            // Every tap that is not sent to login ends here, and the item name goes into both a
            // map and a Bundle for the same event.
            val itemName = items[position].anchorName
            val map = mutableMapOf("itemName" to itemName)
            val bundle = Bundle()
            bundle.putString("itemName", itemName)
            EventTracking.eventReport("ug_click_JinGang", map, bundle)
        }

        holder.contentText.text = items[position].anchorName

        // The processing query is appended to the raw logo URL, so "a.png" becomes
        // "a.png?imageView2/1/w/400/h/300/q/10".
        val logo = String.format("%s"+"?imageView2/1/w/400/h/300/q/10", items[position].logoUrl)
        Glide.with(context)
            .load(logo)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.jingang_placeholder)
            .error(R.drawable.jingang_placeholder)
            .into(holder.contentImage)

        // 动态设置每个item的宽度为屏幕的1/5
        val layoutParams =
            holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        // The cast requires the RecyclerView to use a GridLayoutManager, and a 1080-pixel-wide
        // screen gives each tile 1080 / 5 = 216 pixels.
        val width = context.resources.displayMetrics.widthPixels
        layoutParams.width = width / 5
        holder.itemView.layoutParams = layoutParams
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each badge and content view is found once per holder, and onBindViewHolder then shows or
     * hides the badge views per item.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentImage: ImageView = itemView.findViewById(R.id.img_content)
        val contentText: TextView = itemView.findViewById(R.id.tv_content)
        val markText: TextView = itemView.findViewById(R.id.tv_mark)
        val markText2: TextView = itemView.findViewById(R.id.tv_mark2)
        private val markText3: TextView = itemView.findViewById(R.id.tv_mark3)
        val markLayout: FrameLayout = itemView.findViewById(R.id.fl_mark)
        val markImage: ImageView = itemView.findViewById(R.id.img_mark)
        val markImage2: ImageView = itemView.findViewById(R.id.img_mark2)
        val markImage3: ImageView = itemView.findViewById(R.id.img_mark3)

    }
}
