/*
 * Shows a vertical, paged list of game videos and reports viewing, exposure, ordering and
 * favourite events for it. initView builds the list, starts exposure tracking, subscribes to the
 * view model and requests the first page, and initEvent wires title-bar, load-more, scroll and
 * item-click handlers onto the adapter that initView created. List pages and favourite toggles
 * come back through view-model LiveData, and the observers merge them into the adapter. Video
 * playback is handed to GSYVideoManager, which follows the activity's pause, resume and destroy
 * callbacks.
 */
package com.quamedex.modulerent.ui.gamevideo

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ccj.client.android.analytics.bean.EventAnalyticsBean
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GoodsNodeType
import com.quamedex.entity.GoodsToOrderReportBean
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.booleanArgument
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.dimenOf
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libbase.extension.stringOf
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.manager.LiveEventManager
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.RVItemExposureTrack
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.ActivityGameVideoListBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import login.LoginRouterProvider
import order.OrderRouterProvider

@Route(path = "/rent/game_video_list2")
class GameVideoListActivity : BaseAppCompatActivity<GameVideoVM, ActivityGameVideoListBinding>() {
    /**
     * Launch arguments are read through delegates, so each is looked up from the starting intent's
     * extras under the quoted key.
     */
    private val gameId: String by stringArgument("gameId")

    private val categoryType: Int by intArgument("categoryType")

    private val accountSeatId: String by stringArgument("accountSeatId")

    private val isFirstTab: Boolean by booleanArgument("isFirstTab")

    private val gameName: String by stringArgument("gameName")

    private val goodType: String by stringArgument("good_type")

    private val sourceName: String by stringArgument("source_name")

    private val orderSource: Int by intArgument("orderSource")

    /**
     * Both lateinit fields are assigned in initView, and any earlier read throws
     * UninitializedPropertyAccessException, so initEvent and the observers depend on initView
     * having run first.
     */
    private lateinit var adapter: GameVideoAdapter
    lateinit var layoutManager: LinearLayoutManager
    private val dp16Px by lazy { dimenOf(R.dimen.dp16) }
    /**
     * Stays null until initView runs, and onDestroy reports a browse duration only when it has
     * been set.
     */
    private var startTime: Long? = null

    private fun initPageData() {
        // The first page is requested with accountSeatId, while loadMore passes gameId in the same
        // argument slot.
        viewModel.loadVideoList(
            this, false, false, accountSeatId, true, categoryType
        )
    }

    private fun loadMore(activity: GameVideoListActivity) {
        viewModel.loadMoreVideoList(activity, false, true, gameId, false, categoryType)
    }

    private fun observeViewModel() {
        // A NO_NETWORK result clears the list whatever page it belongs to. A first page either
        // replaces the list or is appended to it, depending on isOwn. Later pages only update the
        // load-more footer and append rows.
        viewModel.getVideoListData().observe(this) {
            if (it.loadState == DataLoadState.NO_NETWORK) {
                adapter.setList(null)
                adapter.setEmptyView(createNetworkErrorWidget())
            } else {
                // An empty or null first page clears the adapter and shows layoutEmpty in place of
                // the list.
                if (it.isFirstPage) {
                    if (!it.data.isNullOrEmpty()) {
                        binding.rvVideoList.visibility = View.VISIBLE
                        if (it.isOwn) {
                            adapter.setList(it.data)
                        } else {
                            it.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    adapter.addData(data)
                                }
                            }
                        }
                        // Scrolling back to the top keeps a newly loaded first page from opening
                        // at the old scroll offset.
                        binding.rvVideoList.scrollToPosition(0)
                        binding.layoutEmpty.visibility = View.GONE
                    } else {
                        adapter.setList(null)
                        binding.layoutEmpty.visibility = View.VISIBLE
                    }
                } else {
                    // These footer states only cover paged loads, since the first-page branch
                    // never calls loadMoreModule.
                    when (it.loadState) {
                        DataLoadState.SUCCESS -> {
                            adapter.loadMoreModule.loadMoreComplete()
                            binding.layoutEmpty.visibility = View.GONE
                        }

                        DataLoadState.FAIL -> {
                            adapter.loadMoreModule.loadMoreFail()
                        }

                        DataLoadState.NO_MORE -> {
                            adapter.loadMoreModule.loadMoreEnd()
                        }

                        else -> {

                        }
                    }
                    // Rows are appended even when the state is FAIL or NO_MORE, provided the
                    // result carries a non-empty list.
                    it.data?.let { data ->
                        if (data.isNotEmpty()) {
                            adapter.addData(data)
                        }
                    }
                }
            }
        }
        // Every row whose accountSeatId matches is replaced with the returned item, but only the
        // last match is refreshed. If nothing matches, position stays 0 and row 0 is redrawn.
        viewModel.getCollectResultData().observe(this) { result ->
            var position = 0
            for ((index, item) in adapter.data.withIndex()) {
                if (item.accountSeatId == result.accountSeatId) {
                    adapter.data[index] = result
                    position = index
                }
            }

            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Holds the goods id the auto-order event should use. It is also non-null once the
     * LiveEventManager observer has been registered.
     */
    private var autoOrderGoodsId: String? = null

    /**
     * Registers the payment-success observer only once, and later calls just swap the id. For
     * example, clicking rent on A and then on B leaves one observer that orders B when the event
     * arrives.
     */
    private fun listenAutoOrder(goodsId: String) {
        val registered = autoOrderGoodsId != null
        autoOrderGoodsId = goodsId
        if (registered) return
        LiveEventManager.observe("pay_recharge_success_and_order_automatically", Bundle::class.java, this) { bundle ->
            autoOrderGoodsId?.let { id -> placeAutoOrder(id, bundle) }
        }
    }

    /**
     * Opens the rent-order dialog with autoRent set, taking reservation_hours and
     * portfolioPriceStatus from the event bundle. getInt yields 0 when the key is absent.
     */
    private inline fun placeAutoOrder(goodsId: String, bundle: Bundle) {
        OrderRouterProvider.getOrderService()?.showRentOrderDialogWithCallback(
            fm = supportFragmentManager,
            hid = goodsId,
            goodsDetail = null,
            ec = JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
            reservation_hours = bundle.getString("reservation_hours"),
            portfolioPriceStatus = bundle.getInt("portfolioPriceStatus"),
            autoRent = true,
            orderSource = 13,
            kolInfoId = ""
        ) {
        }
    }

    /**
     * 创建网络错误提示
     */
    private fun createNetworkErrorWidget(): EmptyWidget {
        // Builds the empty-state view that the NO_NETWORK branch installs on the adapter, with a
        // transparent background, an image, a message and a refresh button.
        return EmptyWidget(this).apply {
            setEmptyBackgroundColor(context.colorOf(R.color.color_df_transparent))
            setEmptyImageAndDes(
                R.drawable.img_network_null,
                getString(R.string.str_no_network)
            )
            setButton(
                btnLabel = context.stringOf(R.string.str_refresh),
                click = ::onEmptyRetryClick
            )
        }
    }

    private fun onEmptyRetryClick(v: View) {
    }

    override fun getViewBinding(): ActivityGameVideoListBinding = ActivityGameVideoListBinding.inflate(
        layoutInflater
    )

    /**
     * The incoming arguments are ignored, so this screen always shows a visible, dark-mode status
     * bar on black.
     */
    override fun setStatusBarStyle(isHideStatusBar: Boolean, isMLightMode: Boolean, color: Int) {
        super.setStatusBarStyle(false, false, colorOf(R.color.color_df_black))
    }

    override fun initEvent() {
        // The right title-bar button opens the game search route with an empty keywords extra.
        binding.titleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(v: View) {
                onBackPressed()
            }

            override fun onRightClick(v: View) {
                ARouter.getInstance().build("/rent/game_search")
                    .withString("keywords", "")
                    .navigation()
            }

            override fun onTitleClick(v: View) {
            }
        })

        // Each load-more trigger fetches the next page, and the result comes back through the
        // getVideoListData observer.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore(this@GameVideoListActivity)
        }

        // 得到屏幕高度，用于滚动
        val screenHeight: Int = CommonUtil.getScreenHeight(this)
        // 本页面视频高度的一半
        val halfItemHeight: Int = CommonUtil.dip2px(this, 180f)

        // The band passed in is centred on the screen and half a video tall on each side. For
        // example, a 2000 px screen with density 3 gives halfItemHeight 540, so the band runs from
        // 460 to 1540.
        val scrollHelper = VideoBannerScrollHelper(
            R.id.bannerVideo,
            (screenHeight / 2 - halfItemHeight),
            (screenHeight / 2 + halfItemHeight)
        )

        binding.rvVideoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The first and last visible adapter positions go to the helper along with their
                // difference. Positions 2 to 4 give a value of 2.
                val first: Int = layoutManager.findFirstVisibleItemPosition()
                val last: Int = layoutManager.findLastVisibleItemPosition()
                scrollHelper.onScroll(
                    recyclerView,
                    first, last, (last - first)
                )
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollHelper.onScrollStateChanged(recyclerView, newState)
            }
        })

        // The size check skips clicks on positions that no longer exist in adapter.data, for
        // example after the list has been cleared.
        adapter.setItemClickListener { itemView, childView, position ->
            if (position < adapter.data.size) {
                val item = adapter.data[position]
                when (childView.id) {
                    R.id.tv_rent -> {
                        EventTracking.huoJiaLiuLiangAnalyse(
                            GoodsNodeType.videoStreamMiddleClickOrderButton,
                            accountSeatId, null, orderSource
                        )
                        // An empty stored token counts as logged out, so the user is sent to login
                        // and no order check starts.
                        if (userCache.string("user_token").isEmpty()) {
                            LoginRouterProvider.getLoginService()?.navigateToLogin(
                                JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
                                extras = "视频列表下单-货架ID${item.accountSeatId}-登陆/注册"
                            )
                        } else {
                            EventTracking.goodsToOrderStatistic(
                                DFContextPotion.currentContext,
                                GoodsToOrderReportBean(
                                    goodsId = item.accountSeatId,
                                    pageName = "货架视频列表",
                                    eventCode = EventCodeEnum.ACCOUNT_SEAT_CONVERSION_CLICK_CREATE_ORDER.code
                                )
                            )
                            // Besides the order check, listenAutoOrder is armed with this item so
                            // that a later payment-success event can reopen the order dialog for
                            // it.
                            viewModel.checkRentOrder(item.accountSeatId)
                            listenAutoOrder(item.accountSeatId)
                            clickAnalytics(
                                JJEventAnalytics.EventLabel.EL_CLICK_RENT_ACCOUNT,
                                JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
                                mapOf("hid" to item.accountSeatId)
                            )
                        }
                    }

                    R.id.lav_collect -> {
                        val result = adapter.data[position]
                        EventTracking.goodsToOrderStatistic(
                            DFContextPotion.currentContext,
                            GoodsToOrderReportBean(
                                goodsId = result.accountSeatId,
                                pageName = "货架视频列表",
                                eventCode = EventCodeEnum.ACCOUNT_SEAT_CONVERSION_COLLECT_ORDER.code
                            )
                        )
                        // isCollect carries the current state, where 1 means already collected,
                        // and the updated item arrives through getCollectResultData.
                        viewModel.toggleCollect(
                            result = result,
                            isCollect = result.collectStatus == 1,
                            accountSeatId = result.accountSeatId
                        )
                    }
                }
            }
        }
    }

    override fun initView() {
        // Marks when browsing starts, for the duration that onDestroy reports.
        startTime = System.currentTimeMillis()
        // When sourceName is present, the entry event also carries it as equipmentName.
        if (TextUtils.isEmpty(sourceName)) {
            EventTracking.huoJiaLiuLiangAnalyse(
                GoodsNodeType.intoVideoStreamMiddle,
                accountSeatId, null, orderSource
            )
        } else {
            val map = mutableMapOf("equipmentName" to sourceName)
            EventTracking.huoJiaLiuLiangAnalyse(
                GoodsNodeType.intoVideoStreamMiddle,
                accountSeatId, null, orderSource, map
            )
        }
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvVideoList.layoutManager = layoutManager
        // Every row except the first gets a dp16 top gap. A view with no adapter position gets -1,
        // which falls into the else branch and also gets the gap.
        binding.rvVideoList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                when (position) {
                    0 -> {
                    }

                    else -> {
                        outRect.top = dp16Px
                    }
                }
            }
        })
        adapter = GameVideoAdapter()
        binding.rvVideoList.adapter = adapter
        // Each exposed position is reported once through EventReportManager and then twice more as
        // ug_goods_exposure and ug_acc_exposure with the same map. The size guard drops positions
        // beyond the current data.
        val exposureTrack = RVItemExposureTrack(binding.rvVideoList).apply {
            setMExposureCallback({ position, timestamp ->
                if (position < adapter.data.size) {
                    adapter.data[position].let {
                        val eventAnalyticsBean = EventAnalyticsBean()
                        eventAnalyticsBean.gameId = it.gameId
                        eventAnalyticsBean.goodsId = it.accountSeatId
                        eventAnalyticsBean.eventCode =
                            EventCodeEnum.ACCOUNT_SEAT_CONVERSION_EXPOSURE_VIDEO.code
                        eventAnalyticsBean.pageName = "货架视频列表"
                        eventAnalyticsBean.timestamp = timestamp
                        EventReportManager.report(eventAnalyticsBean)
                        val map = mutableMapOf(
                            "goodsId" to it.accountSeatId,
                            "exposure" to "货架视频列表"
                        )
                        EventTracking.eventReport("ug_goods_exposure", map)
                        EventTracking.eventReport("ug_acc_exposure", map)
                    }
                }
            })
        }
        // Tracking is bound to the activity lifecycle so it follows the activity's lifecycle
        // state.
        exposureTrack.startTrack(lifecycle)
        // Observers are attached before the first request, so the first page result reaches this
        // activity's handlers.
        observeViewModel()
        initPageData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The local copy lets the nullable var be smart-cast to Long.
        val startTime = startTime
        if (startTime != null) {
            // Integer division truncates to whole seconds, so 65,400 ms is reported as 65.
            val currentTimeMillis =
                (System.currentTimeMillis() - startTime) / 1000
            val bundle = Bundle()
            bundle.putLong("duration", currentTimeMillis)
            EventTracking.eventReport(
                "ug_browse_goods_list_duration",
                mutableMapOf("duration" to currentTimeMillis),
                bundle
            )
        }

        // Releases every player that GSYVideoManager holds once the screen is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused and resumed together with the activity.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}
