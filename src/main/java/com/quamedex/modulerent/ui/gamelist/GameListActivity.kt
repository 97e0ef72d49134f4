/*
 * Shows the rentable game accounts of one game, named by the gameId and gameName route arguments,
 * under a collapsible header that holds topic cards, an equipment row and a coupon ball with a
 * countdown. Each sort or price choice changes filterParams, type or the confirmed flags of
 * priceFilterItems. Each list request then sends the map that buildRequestParams builds from them,
 * and accountListData either replaces the list for a first page or closes the load-more step and
 * appends. The app bar offset picks one of three colour states and turns pull-to-refresh on or
 * off, while hasTopic, written by both topic observers, picks the title bar colours. Price options
 * exist only after priceRangeData arrives, so code that may run before that checks that
 * mPriceFilterAdapter is initialized.
 */
package com.quamedex.modulerent.ui.gamelist

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ccj.client.android.analytics.bean.EventAnalyticsBean
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GoodsToOrderReportBean
import com.quamedex.entity.RentMoneyRange
import com.quamedex.entity.Result
import com.quamedex.libbase.cache.getAppCache
import com.quamedex.libbase.cache.getUserCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.clickNoRepeat
import com.quamedex.libbase.extension.dimenPxSize
import com.quamedex.libbase.extension.dp
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.resString
import com.quamedex.libbase.extension.viewModel
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.toMoneyText
import com.quamedex.libcommon.extension.toSafeLong
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.RVItemExposureTrack
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.AppInfoUtils
import com.quamedex.libcommon.vo.GoodsSource
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.SpaceItemDecoration
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.GameTopicAdapter
import com.quamedex.modulerent.adapter.GoodsPriceFilterAdapter
import com.quamedex.modulerent.adapter.RentGameAccountStaggerComposingAdapter
import com.quamedex.modulerent.databinding.ActivityGameListBinding
import com.quamedex.modulerent.ui.gamelist.config.NewOrRankListActivity
import com.quamedex.modulerent.ui.homepage.HotGameVM
import com.quamedex.modulerent.vo.CouponFloatBallBean
import com.quamedex.modulerent.vo.GameFilterParams
import com.quamedex.modulerent.vo.GameItem
import com.quamedex.modulerent.vo.GameTopicBean
import com.quamedex.modulerent.vo.GoodsPriceFilterBean
import com.quamedex.modulerent.widget.RentStaggerSpacingItemDecoration
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import org.json.JSONArray
import org.json.JSONObject
import router.Router
import userrouter.UserRouterProvider
import kotlin.math.roundToInt

/**
 * 游戏列表页
 */
@Route(path = "/rent/game_list")
class GameListActivity : BaseAppCompatActivity<HotGameVM, ActivityGameListBinding>() {
    /**
     * 游戏id
     */
    private val gameId: String by argument("gameId")
    /**
     * Used as the text of both title bars, in the search route and in analytics labels. It differs
     * from currentGameName, which comes from the first loaded account.
     */
    private val gameName: String by argument("gameName")

    /**
     * Feeds the horizontal equipment row. The equipment observer fills it, and the row's item
     * decoration reads its size to find the last position.
     */
    private val topicAdapter: GameTopicAdapter by lazy {
        GameTopicAdapter()
    }

    /**
     * Holds orderType, orderWay and sortType. buildRequestParams sends only orderWay (as sortWay)
     * and sortType (mapped to sortField), while orderType is read only by applyDefaultSort.
     */
    private val filterParams: GameFilterParams = GameFilterParams()
    /**
     * The main account list adapter. The skeleton screen, the load-more listener and the exposure
     * callback all read or bind to this same instance.
     */
    private val rentGameAccountStaggerAdapter: RentGameAccountStaggerComposingAdapter by lazy {
        RentGameAccountStaggerComposingAdapter()
    }
    /**
     * The price options, at most six. isSelected marks a staged pick and isConfirmed marks an
     * applied one.
     */
    private val priceFilterItems = ArrayList<GoodsPriceFilterBean>()
    /**
     * Staged picks in tap order. Tapping either panel backdrop rebuilds it from the confirmed
     * options, and after a confirm it still holds the confirmed set, which the analytics string is
     * built from.
     */
    private val selectedPriceItems = ArrayList<GoodsPriceFilterBean>()
    /**
     * Tracks whether the price panel was opened through the toggles. Hot sort hides the panel
     * without changing this flag.
     */
    private var isPriceFilterExpanded = false
    /**
     * Same as isPriceFilterExpanded, but for the sort panel.
     */
    private var isFilterExpanded = false

    /**
     * Used only for the price-range request and its LiveData. The list, topics, logo and coupon
     * all go through viewModel.
     */
    private val hotGameVM: HotGameVM by viewModel()
    /**
     * Sent as requestType. It starts at 6, comprehensive sort sets it back to 6, and hot sort,
     * both price sorts, price reset and price confirm set it to 0.
     */
    private var type: Int = 6
    /**
     * Empty until a non-empty first page arrives. It is then the first account's gameName and is
     * used as search keywords and as a NewOrRankListActivity argument.
     */
    private var currentGameName = ""


    /**
     * Last value of topTopicData. Its items carry the up-new card (accountTopicType 0) and the
     * rank card (accountTopicType 1).
     */
    private var topTopic: GameTopicBean? = null
    /**
     * Last value of equipmentTopicData. The equipment row's click handler does nothing while it is
     * null.
     */
    private var rankTopic: GameTopicBean? = null
    /**
     * Created in setupPriceFilter once price ranges arrive. The reset method and both panel
     * backdrops check isInitialized before they notify it.
     */
    private lateinit var mPriceFilterAdapter: GoodsPriceFilterAdapter
    /**
     * The most recent price-range list. setupPriceFilter reads it to build the options.
     */
    private var rentceInfos: List<RentMoneyRange>? = null
    /**
     * When true, refreshTopicBackground gives the title bar a transparent background with white
     * text and icons. When false, the bar gets a gray background with dark text and icons.
     */
    private var hasTopic: Boolean = false
    /**
     * The latest non-null coupon. Besides the ball's click, a non-null receive id on it keeps the
     * back-to-top button hidden while scrolling.
     */
    private var mCouponFloatBall: CouponFloatBallBean? = null
    /**
     * Set at the start of initView. onDestroy uses it to report the browsing time.
     */
    private var startTime: Long? = null
    override fun getViewBinding(): ActivityGameListBinding = ActivityGameListBinding.inflate(layoutInflater)
    /**
     * At most one timer drives the coupon countdown texts, because the coupon observer cancels the
     * old one before it starts a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Ignores its arguments. Every call, including the one from refreshTopicBackground, reaches
     * the base class with true, true and color_fe3f6d.
     */
    override fun setStatusBarStyle(isHideStatusBar: Boolean, is_M_LightMode: Boolean, color: Int) {
        super.setStatusBarStyle(true, true, this.getColorCompat(R.color.color_fe3f6d))
    }

    /**
     * Sizes the logo, wires the app bar listener and the topic clicks, requests topics and the
     * coupon, and ends with initListView, which issues the first list request.
     */
    override fun initView() {
        startTime = System.currentTimeMillis()
        //设置游戏logo高度
        val screenWidth = CommonUtil.getScreenWidth(this)
        val gameLogoImgParams = binding.gameLogoImg.layoutParams as FrameLayout.LayoutParams
        // The header image keeps a 0.432 width-to-height ratio. For example, a 1080 px wide screen
        // gives 1080 * 0.432 = 466.56, which toInt cuts to 466 px.
        gameLogoImgParams.height = (screenWidth * 0.432f).toInt()
        binding.gameLogoImg.layoutParams = gameLogoImgParams
        // Maps the offset to mAppbarState: 1 when fully expanded, -1 when fully collapsed and 0 in
        // between. Colours are written only when the state changes. For example, with a
        // totalScrollRange of 300, an offset of -120 gives 0 and -300 gives -1.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            mAppBarLayoutOffset = i
            // The offset is 0 when the app bar is fully expanded and negative as it collapses.
            // Pull-to-refresh is enabled only while the offset is zero.
            binding.refreshLayout.setCanPullRefresh(i == 0)
            // Expanded means the offset is 0 and the bar's bottom equals its height. Only this
            // state uses the gray pinned bar with a transparent filter bar and status bar.
            if (appBarLayout.bottom == appBarLayout.height && i == 0) {
                if (mAppbarState != 1) {
                    mAppbarState = 1
                    binding.pinnedTitleBar.setBackgroundColor(ContextCompat.getColor(this@GameListActivity,R.color.color_df_gray_level5))
                    binding.filterBar.setBackgroundColor(ContextCompat.getColor(this@GameListActivity,R.color.color_df_transparent))
                    window.statusBarColor = ContextCompat.getColor(this@GameListActivity,R.color.color_df_transparent)
                }
            } else if (Math.abs(i) >= appBarLayout.totalScrollRange) {
                if (mAppbarState != -1) {
                    mAppbarState = -1

                    binding.pinnedTitleBar.setBackgroundColor(ContextCompat.getColor(this@GameListActivity,R.color.color_df_white))
                    binding.filterBar.setBackgroundColor(ContextCompat.getColor(this@GameListActivity,R.color.color_df_white))
                    window.statusBarColor = ContextCompat.getColor(this@GameListActivity,R.color.color_df_white)
                }
            } else {
                if (mAppbarState != 0) {
                    mAppbarState = 0
                    binding.pinnedTitleBar.setBackgroundColor(ContextCompat.getColor(this@GameListActivity,R.color.color_df_white))
                    binding.filterBar.setBackgroundColor(ContextCompat.getColor(this@GameListActivity,R.color.color_df_white))
                    window.statusBarColor = ContextCompat.getColor(this@GameListActivity,R.color.color_df_white)
                }
            }
        })
        // Both topic requests parse gameId as an Int. With an empty gameId neither is made here,
        // so topTopic and rankTopic stay null unless their LiveData emits for another reason.
        if (gameId.isNotEmpty()) {
            viewModel.requestTopTopic(this@GameListActivity, gameId.toInt())
            viewModel.requestEquipmentTopic(this@GameListActivity, gameId.toInt())
        }
        binding.titleBar.setTitle(gameName)
        binding.pinnedTitleBar.setTitle(gameName)
        // These colours match state 1, the value mAppbarState starts with, so the listener's first
        // expanded callback changes nothing.
        binding.pinnedTitleBar.setBackgroundColor(ContextCompat.getColor(this@GameListActivity,R.color.color_df_gray_level5))
        binding.pinnedTitleBar.setTitleTextColor(ContextCompat.getColor(this@GameListActivity,R.color.color_es_countdown_bg))
        binding.pinnedTitleBar.setBackIconColor(ContextCompat.getColor(this@GameListActivity,R.color.color_es_countdown_bg))
        binding.pinnedTitleBar.setSearchIconColor(ContextCompat.getColor(this@GameListActivity,R.color.color_es_countdown_bg))
        // Goes through every item of topTopic and opens NewOrRankListActivity for each one whose
        // accountTopicType is 0. Items of other types are skipped.
        binding.upNewLayout.clickNoRepeat {
            topTopic?.run {
                if (this.items != null && this.items!!.size > 0) {
                    this.items?.let { gameItemList ->
                        gameItemList.forEach { gameItem ->

                            if (gameItem.accountTopicType != null){
                                when(gameItem.accountTopicType){
                                    0->{
                                        reportName(gameItem.topicTitle ?: "")
                                        //设置类型
                                        getAppCache().put("topic_type", 1)
                                        // topic_id stores the topic type itself as text, so it is
                                        // "0" here. The equipment click stores gameAttributeDataId
                                        // under the same key instead.
                                        getAppCache().put("topic_id", gameItem.accountTopicType.toString())
                                        //跳转到上榜开服列表
                                        NewOrRankListActivity.open(
                                            this@GameListActivity,
                                            1,
                                            gameItem.accountTopicType!!,
                                            topTopic?.gameId!!,
                                            gameItem.topicTitle ?: "",
                                            currentGameName,
                                            gameItem.gameAttributeDataId ?: "",
                                            gameItem.configType ?: 0,
                                            GoodsSource.TOPIC_NEW,GoodsSource.PROVIDE_NEW_GOODS_LIST
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Works like the up-new click but matches type 1 and passes the rank GoodsSource values.
        // The cached topic_id becomes "1".
        binding.rankTopicLayout.clickNoRepeat {
            if (topTopic != null) {
                // The rank entry needs at least one topic item. Only items with accountTopicType
                // 1 open the rank list.
                if (topTopic!!.items != null && topTopic!!.items!!.size > 0) {
                    topTopic!!.items?.forEach { gameItem ->
                        if (gameItem.accountTopicType != null){
                            when(gameItem.accountTopicType){
                                1->{
                                    reportName(gameItem.topicTitle ?: "")
                                    //设置类型
                                    getAppCache().put("topic_type", 1)
                                    getAppCache().put("topic_id", gameItem.accountTopicType.toString())
                                    //跳转到上榜开服列表
                                    NewOrRankListActivity.open(
                                        this@GameListActivity,
                                        1,
                                        gameItem.accountTopicType!!,
                                        topTopic?.gameId!!,
                                        gameItem.topicTitle ?: "",
                                        currentGameName,
                                        gameItem.gameAttributeDataId ?: "",
                                        gameItem.configType ?: 0,
                                        GoodsSource.TOPIC_RANK,GoodsSource.RANK_GOODS_LIST
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // A horizontal row. The decoration adds 12 dp before the first item and after the last.
        binding.topicRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The when takes the first branch that matches. With a single item, position 0
                    // matches the first branch, so that item gets only the left margin.
                    when (parent.getChildAdapterPosition(view)) {
                        0 -> outRect.set(view.context.dp(12f), 0, 0, 0)
                        topicAdapter.data.size - 1 -> outRect.set(
                            0,
                            0,
                            view.context.dp(12f),
                            0
                        )
                    }
                }
            })
            adapter = topicAdapter
        }
        // Acts only once rankTopic has arrived. Both the map and the Bundle carry the same
        // equipmentName and markId, then the list opens with mode 0, topic type 0 and configType
        // -1.
        topicAdapter.setOnItemClickListener { adapter, view, position ->
            if (rankTopic != null) {
                val gameItem = adapter.data[position] as GameItem
                // An empty user_id, meaning logged out, makes markId fall back to
                // AppInfoUtils.getMarkId().
                val userId = getUserCache().string("user_id", "")
                //埋点参数
                val params = mapOf<String, String>("equipmentName" to "${gameItem.attributeDataName ?: ""}", "markId" to "${if (userId.isNotEmpty()) userId else AppInfoUtils.getMarkId()}")
                val bundle = Bundle()
                bundle.putString("equipmentName","${gameItem.attributeDataName ?: ""}")
                bundle.putString("markId","${if (userId.isNotEmpty()) userId else AppInfoUtils.getMarkId()}")
                EventTracking.eventReport("ugm_click_gamelist_equipment", params, bundle)
                getAppCache().put("topic_type", 0)
                getAppCache().put("topic_id", "${gameItem.gameAttributeDataId ?: ""}")
                NewOrRankListActivity.open(
                    this@GameListActivity,
                    0,
                    0,
                    rankTopic?.gameId ?: 0,
                    gameItem.attributeDataName ?: "",
                    currentGameName,
                    gameItem.gameAttributeDataId ?: "",
                    -1,
                    GoodsSource.EQUIPMENT, GoodsSource.HOT_EQUIPMENT_GOODS_LIST
                )
            }
        }

        //已登录时请求
        if (getUserCache().string("user_id").isNotEmpty()) {
            // The coupon is requested only when a user id is cached. The login event in initEvent
            // requests it again after a later login.
            viewModel.requestCouponFloatBall(gameId)
        }

        //点击优惠券浮标
        binding.couponFloatBall.clickNoRepeat {
            if (mCouponFloatBall != null) {//当前存在优惠券时
                // Only useScope 1 asks the user service to receive the coupon, with null ids
                // passed as empty strings. Any other scope makes the tap do nothing.
                if (mCouponFloatBall!!.useScope == 1) {
                    UserRouterProvider.getService()
                        ?.receiveCoupon(mCouponFloatBall!!.couponUserReceiveId ?: "", mCouponFloatBall!!.couponId ?: "")
                }
            }
        }
        // Must run after the fields above are set up. Its last step, applyDefaultSort, sends the
        // first list request.
        initListView()
    }

    /**
     * 初始化列表相关View
     */
    private fun initListView() {
        // Jumps to the top without animation. The button is set INVISIBLE here but GONE by the
        // scroll listener, and both hide it.
        binding.backToTop.setOnClickListener {
            binding.backToTop.visibility = View.INVISIBLE
            binding.recyclerView.scrollToPosition(0)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // computeVerticalScrollOffset gives the pixels scrolled from the top of the list.
                val offset = recyclerView.computeVerticalScrollOffset()
                // Shows the button once the scroll offset plus dp(70f) passes the screen height.
                // For example, with a 2000 px screen and dp(70f) at 210 px, it appears after 1790
                // px of scrolling. A coupon that has a receive id keeps the button hidden.
                if (offset + this@GameListActivity.applicationContext.dp(70f) > CommonUtil.getScreenHeight(this@GameListActivity.applicationContext)
                    && (mCouponFloatBall == null || mCouponFloatBall!!.couponUserReceiveId == null)
                ) {
                    // The visibility checks skip redundant writes on every scroll frame.
                    if (binding.backToTop.visibility != View.VISIBLE) {
                        binding.backToTop.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.backToTop.visibility != View.GONE) {
                        binding.backToTop.visibility = View.GONE
                    }
                }
            }
        })
        // Another screen can post this event to bring this list back to its first item.
        LiveEventBus
            .get("home_scroll_top_hot_games", Boolean::class.java)
            .observe(this@GameListActivity) {
                binding.recyclerView.scrollToPosition(0)
            }
        // A one-span staggered grid behaves like a vertical list. GAP_HANDLING_NONE keeps the
        // layout manager from moving items to fill gaps.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL).also {
            it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.recyclerView.addItemDecoration(
            RentStaggerSpacingItemDecoration(
                dimenPxSize(R.dimen.dp12),
                dimenPxSize(R.dimen.dp8),
                dimenPxSize(R.dimen.dp12),
                dimenPxSize(R.dimen.dp1)
            )
        )
        binding.recyclerView.adapter = rentGameAccountStaggerAdapter

        // Each true value binds a new ten-row skeleton over the list and replaces mSkeletonScreen,
        // and false hides only the latest one.
        viewModel.loadingData.observe(this@GameListActivity) { isShowLoading ->
            if (isShowLoading) {
                mSkeletonScreen = Skeleton.bind(binding.recyclerView)
                    .adapter(rentGameAccountStaggerAdapter)
                    .shimmer(false)
                    .angle(0)
                    .frozen(true)
                    .duration(100)
                    .color(R.color.color_e5e8eb)
                    .count(10)
                    .load(R.layout.rent_rv_item_account_rent_skeleton)
                    .show()
            } else {
                mSkeletonScreen?.hide()
            }
        }
        // Later pages go through loadMoreData, which passes false and true where first-page
        // requests pass true and false.
        rentGameAccountStaggerAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        rentGameAccountStaggerAdapter.loadMoreModule.isEnableLoadMore = true
        rentGameAccountStaggerAdapter.setOnItemClickListener { adapter, view, position ->
            val item = rentGameAccountStaggerAdapter.data[position] as Result
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_CLICK_GAME_ACCOUNT,
                JJEventAnalytics.EventCategory.EC_HOMEPAGE,
                mapOf(
                    "hid" to item.accountSeatId
                )
            )
            // Opens the detail screen with the account seat id and a from_page label built from
            // gameName. The order source is fixed to JIN_GANG_AREA_GOODS_LIST.
            Router.getInstance().build("/rent/game_video_rent_detail")
                .withString("id", item.accountSeatId)
                .withString("from_page", "首页-${gameName}")
                .withInt("orderSource", GoodsSource.JIN_GANG_AREA_GOODS_LIST)
                .navigation()
            val enterDetailReportBean = GoodsToOrderReportBean(
                hid = item.accountSeatId,
                eventCode = EventCodeEnum.ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_GAME.code,
                pageName = "游戏货架列表页"
            )
            EventTracking.goodsToOrderStatistic(DFContextPotion.currentContext, enterDetailReportBean)
            // ug_click_acc and ug_click_goods_list are sent with the same goodsId and exposure
            // parameters.
            val clickParams = mapOf("goodsId" to item.accountSeatId, "exposure" to "游戏货架列表页")
            EventTracking.eventReport("ug_click_acc", clickParams)
            EventTracking.eventReport("ug_click_goods_list", clickParams)
        }
        // The tracker is tied to the activity lifecycle through startTrack. Each callback gives a
        // position and the time it stayed visible.
        val recyclerViewItemExposureTrack = RVItemExposureTrack(binding.recyclerView)
        recyclerViewItemExposureTrack.setMExposureCallback { position, stayTime ->
            if (position < rentGameAccountStaggerAdapter.data.size) {
                val gameAccount = rentGameAccountStaggerAdapter.data[position] as Result
                //行为分析-曝光
                val eventAnalyticsBean = EventAnalyticsBean().apply {
                    this.gameId = gameAccount.gameId
                    this.goodsId = gameAccount.accountSeatId
                    this.eventCode = EventCodeEnum.ACCOUNT_SEAT_CONVERSION_EXPOSURE_GAME.code
                    this.pageName = "游戏货架列表页"
                    // The stay time reported by the tracker goes into the timestamp field of the
                    // exposure event.
                    this.timestamp = stayTime
                }
                EventReportManager.report(eventAnalyticsBean)

                val param = mapOf("goodsId" to gameAccount.accountSeatId, "exposure" to "游戏货架列表页")
                EventTracking.eventReport("ug_acc_exposure", param)
            }
        }
        recyclerViewItemExposureTrack.startTrack(lifecycle)
        // Handles every list result. The refresh spinner is closed first whatever the outcome, and
        // the when checks NO_NETWORK before looking at the page.
        viewModel.accountListData.observe(this@GameListActivity) {
            binding.refreshLayout.finishRefresh()
            when {
                it.loadState == DataLoadState.NO_NETWORK -> {
                    // With no network, the list is cleared and a retry widget is shown, on the
                    // first page and on later pages alike.
                    rentGameAccountStaggerAdapter.setList(null)
                    rentGameAccountStaggerAdapter.setEmptyView(createNetworkErrorWidget())
                }
                it.isFirstPage -> {
                    val data = it.data
                    // An empty or null first page clears the list and shows the empty widget
                    // instead of keeping the old rows.
                    if (data.isNullOrEmpty()) {
                        rentGameAccountStaggerAdapter.setList(null)
                        rentGameAccountStaggerAdapter.setEmptyView(createEmptyView())
                    } else {
                        if (data.size > 0) {//设置游戏名-当前游戏
                            currentGameName = data[0].gameName ?: ""
                        }
                        for (item in data) {
                            // Each account is flagged to show its system label before the adapter
                            // gets it.
                            item.isShowSystemLable = true
                        }
                        // The filter bar is shown only if the price panel is closed, so it stays
                        // hidden while the panel is open after the app bar status event.
                        if (binding.pricePanel.container.visibility != View.VISIBLE) {
                            binding.filterBar.visibility = View.VISIBLE
                        }
                        binding.recyclerView.visibility = View.VISIBLE
                        rentGameAccountStaggerAdapter.setList(data)
                        // A new first page always starts scrolled to its top.
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
                else -> {
                    // The load-more state is settled before any rows are appended. Other states
                    // leave the load-more module as it is.
                    when (it.loadState) {
                        DataLoadState.SUCCESS -> rentGameAccountStaggerAdapter.loadMoreModule.loadMoreComplete()
                        DataLoadState.FAIL -> rentGameAccountStaggerAdapter.loadMoreModule.loadMoreFail()
                        DataLoadState.NO_MORE -> rentGameAccountStaggerAdapter.loadMoreModule.loadMoreEnd()
                        else -> {

                        }
                    }
                    val data = it.data
                    data?.let { items ->
                        for (item in items) {
                            item.isShowSystemLable = true
                        }
                    }
                    val list: List<Result>? = data
                    list?.run {
                        if (this.isNotEmpty()) {
                            // Empty pages add nothing, and the state set above still ends or
                            // closes the load-more step.
                            rentGameAccountStaggerAdapter.addData(this)
                        }
                    }
                }
            }
        }
        // Pull-to-refresh reloads the first page with the current sort and confirmed price
        // options.
        binding.refreshLayout.setRefreshListener(object : QMUIPullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.requestGameAccounts(this@GameListActivity, true, false, buildRequestParams())
            }
        })
        resetSortFilter()
        // The reset observer is registered before applyDefaultSort sends the first request.
        observePriceRangeReset()
        applyDefaultSort()
    }

    /**
     * AppBarLayout 的偏移量
     */
    private var mAppBarLayoutOffset = 0

    /**
     * Starts at 1 to match the expanded colours that initView sets on the pinned title bar.
     */
    private var mAppbarState = 1

    /**
     * 主线程 Handler
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * 折叠 AppbarLayout
     */
    fun collapsedAppbarLayout() {
        // Posting with no delay runs the collapse after the current click handling returns.
        // setExpanded(false, false) collapses the bar without animation.
        mHandler.postDelayed({
            binding.appBarLayout.setExpanded(false, false)
        }, 0)
    }

    /**
     * 判断 AppbarLayout 是否已折叠
     */
    fun isAppbarLayoutCollapsed(): Boolean {
        // With a totalScrollRange of 300, an offset of -300 counts as collapsed and -299 does not.
        return Math.abs(mAppBarLayoutOffset) >= binding.appBarLayout.totalScrollRange
    }

    /**
     * 标记排序筛选被选中
     */
    private var isSortFilterSelected = false
    private fun resetSortFilter() {
    }

    /**
     * 重置游戏列表页价格区间选择，即重置 gameId 对应游戏的价格区间选择
     */
    fun resetPriceRangeSelect() {
        // Nothing staged or confirmed means nothing to clear, and the adapter is not refreshed.
        if (selectedPriceItems.size == 0 && priceFilterItems.none { it.isConfirmed }) {
            return
        }

        selectedPriceItems.clear()
        priceFilterItems.forEach {
            it.isSelected = false
            it.isConfirmed = false
        }
        if (::mPriceFilterAdapter.isInitialized) {
            mPriceFilterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 收到重置价格区间的通知时，重置当前游戏的价格区间并刷新列表
     */
    private fun observePriceRangeReset() {
        // The event carries a game id, and only a match with this screen's gameId triggers the
        // reset.
        LiveEventBus.get("home_reset_price_range_filter", String::class.java).observe(this@GameListActivity) {
            if (it == gameId) {
                resetPriceRangeSelect()
                hidePriceFilterPanel()
                // Clears orderType and orderWay but leaves sortType and type alone. The next
                // request therefore keeps the sortField of the last sort choice and sends an empty
                // sortWay.
                filterParams.orderType = ""
                filterParams.orderWay = ""
                resetSortFilter()
                viewModel.requestGameAccounts(this@GameListActivity, true, false, buildRequestParams())
            }
        }
    }

    /**
     * 收起价格区间面板
     */
    private fun hidePriceFilterPanel() {
        // Closes the price panel and puts both arrows down. The filter bar is shown again, because
        // the app bar status event may have hidden it.
        binding.pricePanel.container.visibility = View.GONE
        binding.sortArrowImg.setImageResource(R.drawable.icon_filter_down)
        binding.priceArrowImg.setImageResource(R.drawable.icon_filter_down)
        binding.filterBar.visibility = View.VISIBLE
        isPriceFilterExpanded = false
    }

    /**
     * 设置初始排序方式并请求列表
     */
    private fun applyDefaultSort() {
        // "s" is the orderType hot sort sets, and it makes the order fields empty. Any other value
        // becomes "c" and "desc". Both branches set sortType 0, so sortField is empty and only
        // sortWay differs between them.
        if (filterParams.orderType == "s") {
            filterParams.orderType = ""
            filterParams.orderWay = ""
            filterParams.sortType = 0
        } else {
            filterParams.orderType = "c"
            filterParams.orderWay = "desc"
            filterParams.sortType = 0
        }
        resetSortFilter()
        viewModel.requestGameAccounts(this@GameListActivity, true, false, buildRequestParams())
    }

    /**
     * Wires both title bars, the login, coupon, topic and logo observers, the filter bar and its
     * panels, and requests the price ranges.
     */
    override fun initEvent() {
        binding.titleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onBackClick(v: View) {
                this@GameListActivity.onBackPressed()
            }

            override fun onSearchClick(v: View) {
                // currentGameName is empty until the first page loads, so an early search sends
                // empty keywords along with this game's id and name.
                Router.getInstance().build("/rent/game_search")
                    .withString("keywords", currentGameName)
                    .withString("sourceFrom", "3")
                    .withString("gameId", gameId)
                    .withString("gameName", gameName)
                    .navigation()
            }

            override fun onTitleClick(v: View) {
            }
        })
        // The pinned bar gets the same back and search behaviour as the main title bar.
        binding.pinnedTitleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onBackClick(v: View) {
                this@GameListActivity.onBackPressed()
            }

            override fun onSearchClick(v: View) {
                Router.getInstance().build("/rent/game_search")
                    .withString("keywords", currentGameName)
                    .withString("sourceFrom", "3")
                    .withString("gameId", gameId)
                    .withString("gameName", gameName)
                    .navigation()
            }

            override fun onTitleClick(v: View) {
            }
        })
        //登录状态变化时刷新
        LiveEventBus
            .get("login_or_exit_refresh_event", Boolean::class.java)
            .observe(this@GameListActivity) {
                // Only a true value requests the coupon again. A false value leaves the current
                // coupon and ball as they are.
                if (it) {
                    viewModel.requestCouponFloatBall(gameId)
                }
            }
        viewModel.couponFloatBallData.observe(this@GameListActivity) {
            if (it != null) {
                mCouponFloatBall = it
                // A coupon without a receive id hides the ball, but its countdown timer is still
                // started below.
                if (it.couponUserReceiveId == null) {
                    binding.couponFloatBall.visibility = View.GONE
                } else {
                    binding.couponFloatBall.visibility = View.VISIBLE
                    // couponType 0 shows a money amount. Any other type treats discountMoney as a
                    // fraction, so 0.85 shows "85% off", rounded to the nearest percent.
                    // A null discount shows 0.
                    binding.couponAmountText.text = if (it.couponType == 0) (it.discountMoney ?: 0.0).toMoneyText(this@GameListActivity) else "${((it.discountMoney ?: 0.0) * 100).roundToInt()}% off"
                }
                // Cancels the old timer so two timers never write the same texts.
                if (countDownTimer != null) {
                    countDownTimer?.cancel()
                }
                // timeCountDown is converted with toSafeLong and used as milliseconds, ticking
                // once per second.
                countDownTimer = object : CountDownTimer(it.timeCountDown.toSafeLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Splits the remaining time into hours, minutes and seconds. For example,
                        // 3,725,000 ms gives 3725 s, which is 1 h, then 125 s, which is 2 min and
                        // 5 s, so the texts read "01", "02" and "05". Hours are not capped, so
                        // 90,000 s shows "25".
                        var secs = millisUntilFinished / 1000
                        val hours = secs / 60 / 60
                        secs -= hours * 60 * 60
                        val min = secs / 60
                        secs -= min * 60
                        binding.couponHourText.text = String.format("%02d", hours)
                        binding.couponMinuteText.text = String.format("%02d", min)
                        binding.couponSecondText.text = String.format("%02d", secs)
                    }

                    // When the countdown runs out the ball is hidden. The stored coupon is not
                    // cleared.
                    override fun onFinish() {
                        binding.couponFloatBall.visibility = View.GONE
                    }
                }.start()
            } else {
                // A null coupon hides the ball. It does not change mCouponFloatBall or cancel a
                // timer that is already running.
                binding.couponFloatBall.visibility = View.GONE
            }
        }
        viewModel.topTopicData.observe(this@GameListActivity) {
            topTopic = it
            if (it != null) {
                if (it.items != null && it.items!!.isNotEmpty()) {
                    // The logo is requested only when the top topic has items, and the equipment
                    // observer may request it again.
                    viewModel.requestGameLogo(this@GameListActivity, gameId.toInt())
                    // hasTopic is written by this observer and the equipment observer alike.
                    // An empty equipment result leaves it true while the top topic has items.
                    hasTopic = true
                    binding.topicLayout.visibility = View.VISIBLE
                    // Only the first two items are bound. bindTopicItem picks the card by type, so
                    // two items of the same type both write to one card and the later one wins.
                    if (it.items!!.size == 1) {
                        bindTopicItem(it.items!![0])

                    } else if (it.items!!.size >= 2) {
                        bindTopicItem(it.items!![0])
                        bindTopicItem(it.items!![1])
                    }
                    refreshTopicBackground()
                } else {
                    hasTopic = false
                    binding.topicLayout.visibility = View.GONE
                }
            } else {
                hasTopic = false
                binding.topicLayout.visibility = View.GONE
            }

        }
        //装备主题列表
        viewModel.equipmentTopicData.observe(this@GameListActivity) {
            // rankTopic is stored before any checks, so a null value also turns off the equipment
            // row's click handler.
            rankTopic = it
            if (it != null) {
                if (it.items != null && it.items!!.isNotEmpty()) {
                    viewModel.requestGameLogo(this@GameListActivity, gameId.toInt())
                    hasTopic = true
                    binding.topicRecyclerView.visibility = View.VISIBLE
                    // setList replaces the whole row with the new equipment items.
                    topicAdapter.setList(it.items)
                    refreshTopicBackground()
                } else {
                    // Without equipment items, hasTopic still depends on whether the top topic has
                    // items. refreshTopicBackground is not called on this path.
                    hasTopic = topTopic?.items?.isNotEmpty() == true
                    binding.topicRecyclerView.visibility = View.GONE
                }
            } else {
                hasTopic = topTopic?.items?.isNotEmpty() == true
                binding.topicRecyclerView.visibility = View.GONE
            }

        }
        // A null logo hides the header image. Otherwise it loads the background URL, and a null or
        // empty URL shows the placeholder. Every emission also sends the list exposure event.
        viewModel.gameLogoData.observe(this@GameListActivity) {
            if (it != null) {
                binding.gameLogoImg.visibility = View.VISIBLE
                if (it.backgroundImgUrl != null) {
                    if (!TextUtils.isEmpty(it.backgroundImgUrl)) {
                        // The cross-fade and disk caching of source data apply only to this header
                        // image. loadImage does not cross-fade.
                        Glide.with(this@GameListActivity)
                            .load(it.backgroundImgUrl)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.icon_topic_default_placeholder)
                            .error(R.drawable.icon_topic_default_placeholder)
                            .into(binding.gameLogoImg)
                    } else {
                        binding.gameLogoImg.setImageResource(R.drawable.icon_topic_default_placeholder)
                    }
                } else
                    binding.gameLogoImg.setImageResource(R.drawable.icon_topic_default_placeholder)
            } else {
                binding.gameLogoImg.visibility = View.GONE
                binding.gameLogoImg.setImageResource(R.drawable.icon_topic_default_placeholder)
            }
            reportGame()
        }
        //按热度排序
        binding.hotSortText.setOnClickListener {
            if (!isAppbarLayoutCollapsed()) {
                collapsedAppbarLayout()
            }
            binding.sortArrowImg.setImageResource(R.drawable.icon_filter_down)
            binding.priceArrowImg.setImageResource(R.drawable.icon_filter_down)
            binding.sortText.text = getString(R.string.str_filter_sort_comprehensive)
            binding.sortText.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
            binding.hotSortText.setTextColor(applicationContext.getColorCompat(R.color.sp_color_333333))
            // The panels are hidden here without resetting isPriceFilterExpanded or
            // isFilterExpanded.
            binding.pricePanel.container.visibility = View.GONE
            binding.sortPanel.container.visibility = View.GONE
            type = 0
            filterParams.orderType = "s"
            filterParams.orderWay = "desc"
            filterParams.sortType = 2
            resetSortFilter()
            viewModel.requestGameAccounts(this@GameListActivity, true, false, buildRequestParams())
            val bundle = Bundle()
            bundle.putString("gameName", gameName)
            EventTracking.eventReport("ug_click_sort_by_hot", mapOf<String, String?>("gameName" to gameName), bundle)
        }
        //筛选栏背景色
        LiveEventBus.get("home_update_filter_bar", Boolean::class.java).observe(this) {
            if (it) {
                binding.filterBar.setBackgroundColor(this.getColorCompat(R.color.color_df_white))
            } else {
                binding.filterBar.setBackgroundColor(this.getColorCompat(R.color.color_df_gray_level5))
            }
        }
        //价格区间筛选
        binding.priceFilterLayout.clickNoRepeat {
            if (!isAppbarLayoutCollapsed()) {
                collapsedAppbarLayout()
            }
            binding.priceFilterText.setTextColor(applicationContext.getColorCompat(R.color.sp_color_333333))
            binding.hotSortText.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
            binding.priceArrowImg.setImageResource(R.drawable.icon_filter_up)
            binding.sortArrowImg.setImageResource(R.drawable.icon_filter_down)
            // filterBarPinned lets the later app bar status event open the price panel once.
            filterBarPinned = true
            LiveEventBus.get<Boolean>("home_collapse_appbar_layout").post(true)
            binding.sortPanel.container.visibility = View.GONE
            isFilterExpanded = false
            if (isPriceFilterExpanded) {
                binding.pricePanel.container.visibility = View.GONE
                binding.priceArrowImg.setImageResource(R.drawable.icon_filter_down)
                isPriceFilterExpanded = false
            } else {
                isPriceFilterExpanded = true
                binding.pricePanel.container.visibility = View.VISIBLE
                binding.priceArrowImg.setImageResource(R.drawable.icon_filter_up)
            }
            val bundle = Bundle()
            bundle.putString("gameName", gameName)
            EventTracking.eventReport("ug_click_price_range", mapOf<String, String?>("gameName" to gameName), bundle)
        }
        //排序筛选
        binding.sortFilterLayout.clickNoRepeat {
            if (!isAppbarLayoutCollapsed()) {
                collapsedAppbarLayout()
            }
            if (binding.sortText.text == (getString(R.string.str_filter_sort_comprehensive))) {
                binding.sortPanel.comprehensiveSortText.setTextColor(applicationContext.getColorCompat(R.color.color_fe3f6d))
                binding.sortPanel.priceAscText.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
                binding.sortPanel.priceDescText.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
            } else if (binding.sortText.text == getString(R.string.str_filter_sort_price_asc)) {
                binding.sortPanel.priceAscText.setTextColor(applicationContext.getColorCompat(R.color.color_fe3f6d))
                binding.sortPanel.comprehensiveSortText.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
                binding.sortPanel.priceDescText.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
            } else if (binding.sortText.text == getString(R.string.str_filter_sort_price_desc)) {
                binding.sortPanel.priceAscText.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
                binding.sortPanel.comprehensiveSortText.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
                binding.sortPanel.priceDescText.setTextColor(applicationContext.getColorCompat(R.color.color_fe3f6d))
            }
            binding.priceArrowImg.setImageResource(R.drawable.icon_filter_down)
            binding.sortArrowImg.setImageResource(R.drawable.icon_filter_up)

            binding.sortText.setTextColor(applicationContext.getColorCompat(R.color.sp_color_333333))
            binding.hotSortText.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
            isSortFilterSelected = true

            binding.pricePanel.container.visibility = View.GONE
            isPriceFilterExpanded = false
            if (isFilterExpanded) {
                binding.sortPanel.container.visibility = View.GONE
                binding.sortArrowImg.setImageResource(R.drawable.icon_filter_down)
                isFilterExpanded = false
            } else {
                isFilterExpanded = true
                binding.sortPanel.container.visibility = View.VISIBLE
                binding.sortArrowImg.setImageResource(R.drawable.icon_filter_up)
            }
        }
        //综合排序
        binding.sortPanel.comprehensiveSortLayout.setOnClickListener {
            binding.sortArrowImg.setImageResource(R.drawable.icon_filter_down)
            binding.priceArrowImg.setImageResource(R.drawable.icon_filter_down)
            isPriceFilterExpanded = false
            isFilterExpanded = false
            type = 6
            binding.sortText.text = getString(R.string.str_filter_sort_comprehensive)
            binding.sortPanel.container.visibility = View.GONE
            binding.pricePanel.container.visibility = View.GONE
            filterParams.orderType = ""
            filterParams.orderWay = ""
            filterParams.sortType = 0
            resetSortFilter()
            viewModel.requestGameAccounts(this@GameListActivity, true, false, buildRequestParams())
        }
        //价格降序
        binding.sortPanel.priceDescLayout.setOnClickListener {
            binding.sortArrowImg.setImageResource(R.drawable.icon_filter_down)
            binding.priceArrowImg.setImageResource(R.drawable.icon_filter_down)
            isPriceFilterExpanded = false
            isFilterExpanded = false
            type = 0
            binding.sortText.text = getString(R.string.str_filter_sort_price_desc)
            binding.sortPanel.container.visibility = View.GONE
            filterParams.orderType = "p"
            filterParams.orderWay = "desc"
            filterParams.sortType = 1
            resetSortFilter()
            viewModel.requestGameAccounts(this@GameListActivity, true, false, buildRequestParams())
            val bundle = Bundle()
            bundle.putString("gameName", gameName)
            EventTracking.eventReport("ug_click_sort_by_price", mapOf<String, String?>("gameName" to gameName), bundle)
        }
        //价格升序
        binding.sortPanel.priceAscLayout.setOnClickListener {
            isPriceFilterExpanded = false
            isFilterExpanded = false
            binding.sortArrowImg.setImageResource(R.drawable.icon_filter_down)
            binding.priceArrowImg.setImageResource(R.drawable.icon_filter_down)
            type = 0
            binding.sortText.text = getString(R.string.str_filter_sort_price_asc)
            binding.sortPanel.container.visibility = View.GONE
            filterParams.orderType = "p"
            filterParams.orderWay = "asc"
            filterParams.sortType = 1
            resetSortFilter()
            viewModel.requestGameAccounts(this@GameListActivity, true, false, buildRequestParams())
            val bundle = Bundle()
            bundle.putString("gameName", gameName)
            EventTracking.eventReport("ug_click_sort_by_price", mapOf<String, String?>("gameName" to gameName), bundle)
        }
        //纯展示，不做操作
        binding.pricePanel.contentLayout.clickNoRepeat {

        }
        //纯展示，不做操作
        binding.pricePanel.contentLayout.clickNoRepeat {

        }
        //价格区间
        binding.pricePanel.container.setOnClickListener {
            priceFilterItems.forEach {
                it.isSelected = it.isConfirmed
            }
            selectedPriceItems.clear()
            selectedPriceItems.addAll(priceFilterItems.filter { it.isConfirmed })
            if (::mPriceFilterAdapter.isInitialized) {
                mPriceFilterAdapter.notifyDataSetChanged()
            }
            // The backdrop toggles the panel, and the filter bar is then always shown.
            if (isPriceFilterExpanded) {
                binding.pricePanel.container.visibility = View.GONE
                binding.priceArrowImg.setImageResource(R.drawable.icon_filter_down)
                isPriceFilterExpanded = false
            } else {
                isPriceFilterExpanded = true
                binding.pricePanel.container.visibility = View.VISIBLE
                binding.priceArrowImg.setImageResource(R.drawable.icon_filter_up)
            }
            binding.filterBar.visibility = View.VISIBLE
        }
        // The sort backdrop also drops staged price picks in the same way before it toggles the
        // sort panel.
        binding.sortPanel.container.setOnClickListener {
            priceFilterItems.forEach {
                it.isSelected = it.isConfirmed
            }
            selectedPriceItems.clear()
            selectedPriceItems.addAll(priceFilterItems.filter { it.isConfirmed })
            if (::mPriceFilterAdapter.isInitialized) {
                mPriceFilterAdapter.notifyDataSetChanged()
            }
            if (isFilterExpanded) {
                binding.sortPanel.container.visibility = View.GONE
                binding.sortArrowImg.setImageResource(R.drawable.icon_filter_down)
                isFilterExpanded = false
            } else {
                isFilterExpanded = true
                binding.sortPanel.container.visibility = View.VISIBLE
                binding.sortArrowImg.setImageResource(R.drawable.icon_filter_up)
            }
            binding.filterBar.visibility = View.VISIBLE
        }
        //重置按钮
        binding.pricePanel.resetBtn.clickNoRepeat {
            resetPriceRangeSelect()
            type = 0
            viewModel.requestGameAccounts(this@GameListActivity, true, false, buildRequestParams())
        }
        //确定按钮
        binding.pricePanel.confirmBtn.clickNoRepeat {
            // Confirming makes the staged set the confirmed set. For example, with options A, B
            // and C, A confirmed, A deselected and C picked, selectedPriceItems is [C]: C is
            // confirmed, and A, no longer selected, is unconfirmed. An empty staged set clears
            // everything through resetPriceRangeSelect.
            if (selectedPriceItems.isNotEmpty()) {
                selectedPriceItems.forEach {
                    // Each staged item was taken from priceFilterItems, so the index lookup finds
                    // that option.
                    priceFilterItems[priceFilterItems.indexOf(it)].apply {
                        isConfirmed = true
                    }
                }
                priceFilterItems.forEach {
                    if (!it.isSelected) {
                        it.isConfirmed = false
                    }
                }
                mPriceFilterAdapter.notifyDataSetChanged()
            } else {
                resetPriceRangeSelect()
            }
            // The request below reads the confirmed flags just set, and only then is the panel
            // hidden.
            type = 0

            viewModel.requestGameAccounts(this@GameListActivity, true, false, buildRequestParams())
            hidePriceFilterPanel()

            // Builds the analytics label from the staged items in tap order, joined with ";". For
            // example, two ranges 0-50 and 100-200 give "0-50;100-200", and an option without an
            // end price adds a fixed label instead.
            if (selectedPriceItems.isNotEmpty()) {
                val builder = StringBuilder()
                selectedPriceItems.forEachIndexed { index, item ->
                    if (item.isWithoutEndPrice) {
                        builder.append("10000以上")
                    } else {
                        builder.append("${item.beginPrice}-${item.endPrice}")
                    }
                    if (index != selectedPriceItems.size - 1) {
                        builder.append(";")
                    }
                }

                val bundle = Bundle()
                bundle.putString("gameName", gameName)
                bundle.putString("priceRange", builder.toString())

                EventTracking.eventReport("ug_select_price_range",
                    mapOf<String, String?>(
                        "gameName" to gameName,
                        "priceRange" to builder.toString()
                    ),
                    bundle)
            }
        }
        //AppBarLayout 展开后显示已点击的价格区间面板
        LiveEventBus.get("home_appbar_status_layout", Boolean::class.java).observe(this@GameListActivity) {
            // Runs once after a price filter click: a false status while pinned opens the price
            // panel and hides the filter bar, then the pin is cleared.
            if (!it && filterBarPinned) {
                filterBarPinned = false
                binding.pricePanel.container.visibility = View.VISIBLE
                binding.filterBar.visibility = View.GONE
            }
        }

        // Each price-range emission runs setupPriceFilter, which creates mPriceFilterAdapter.
        hotGameVM.requestPriceRanges()
        hotGameVM.priceRangeData.observe(this@GameListActivity) {
            rentceInfos = it
            setupPriceFilter()
        }
    }

    /**
     * 上榜开服样式
     */
    private fun bindTopicItem(newItem: GameItem) {
        // Type 0 fills the up-new card and type 1 the rank card. Any other type leaves both cards
        // as they are.
        if (newItem.accountTopicType == 0) {
            binding.upNewTitle.text = newItem.topicTitle ?: ""
            binding.upNewSubtitle.text = newItem.topicSubtitle ?: ""
            loadImage(newItem.imgUrl ?: "", binding.upNewLogo)
        } else if (newItem.accountTopicType == 1) {
            binding.rankTitle.text = newItem.topicTitle ?: ""
            binding.rankSubtitle.text = newItem.topicSubtitle ?: ""
            loadImage(newItem.imgUrl ?: "", binding.rankLogo)
        }

    }

    /**
     * 根据是否有主题刷新标题栏及状态栏颜色
     */
    private fun refreshTopicBackground() {
        // The four colours and the status bar call all follow hasTopic. It runs after each topic
        // observer sets the flag and again on every resume.
        binding.titleBar.setBackgroundColor(
            if (hasTopic) ContextCompat.getColor(this, R.color.color_df_transparent)
            else ContextCompat.getColor(this, R.color.color_df_gray_level5)
        )
        binding.titleBar.setTitleTextColor(
            if (hasTopic) ContextCompat.getColor(this, R.color.color_df_white)
            else ContextCompat.getColor(this, R.color.color_es_countdown_bg)
        )
        binding.titleBar.setBackIconColor(
            if (hasTopic) ContextCompat.getColor(this, R.color.color_df_white)
            else ContextCompat.getColor(this, R.color.color_df_black)
        )
        binding.titleBar.setSearchIconColor(
            if (hasTopic) ContextCompat.getColor(this, R.color.color_df_white)
            else ContextCompat.getColor(this, R.color.color_df_black)
        )
        setStatusBarStyle(
            hasTopic, true,
            if (hasTopic) this.getColorCompat(R.color.color_df_transparent)
            else this.getColorCompat(R.color.color_df_gray_level5)
        )
    }

    /**
     * 使用 glide 加载图片
     */
    fun loadImage(imgurl: String, intoView: ImageView) {
        // Loads into the given view, caching the source data on disk. Loading and error both show
        // the topic placeholder.
        Glide.with(this@GameListActivity)
            .load(imgurl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.icon_topic_placeholder)
            .error(R.drawable.icon_topic_placeholder)
            .into(intoView)
    }

    /**
     * 创建网络错误时缺省页
     */
    private fun createNetworkErrorWidget(): EmptyWidget {
        // The retry button sends a first-page request with the current filters.
        val emptyWidget = EmptyWidget(this)
        emptyWidget.run {
            setEmptyBackgroundColor(context.getColorCompat(R.color.color_df_transparent))
            setEmptyImageAndDes(
                R.drawable.img_network_null,
                getString(R.string.str_no_network)
            )
            setButton(context.resString(R.string.str_refresh)) {
                viewModel.requestGameAccounts(
                    this@GameListActivity,
                    true,
                    false,
                    buildRequestParams()
                )
            }
        }
        return emptyWidget
    }

    private fun createEmptyView(): View {
        // Shown when a first page comes back empty or null, on a gray background.
        val emptyWidget = EmptyWidget(this@GameListActivity)
        emptyWidget.run {
            setEmptyImageAndDes(
                R.drawable.img_data_null,
                getString(R.string.sorry_not_to_find)
            )
            setEmptyBackgroundColor(this@GameListActivity.getColorCompat(R.color.color_df_gray_level5))
        }
        return emptyWidget
    }

    /**
     * 构建获取游戏账号接口参数
     */
    private fun buildRequestParams(): Map<String, Any?> {
        // Builds the request from the current state. For example, sortType 1, orderWay asc, type 0
        // and two confirmed ranges, 0-50 and 200 with no end, give sortField rentMoney, sortWay
        // asc, requestType 0 and rentMoneyList [{rentMoneyBegin 0, rentMoneyEnd 50},
        // {rentMoneyBegin 200}].
        val mutableMap = mutableMapOf<String, Any?>()

        val sortField = when {
            filterParams.sortType == 1 -> "rentMoney"
            filterParams.sortType == 2 -> "rentNum"
            else -> ""
        }
        mutableMap["gameId"] = gameId
        mutableMap["sortWay"] = filterParams.orderWay
        // recommendStatus is always sent as 0.
        mutableMap["recommendStatus"] = 0
        mutableMap["sortField"] = sortField
        mutableMap["requestType"] = type

        //价格区间由多个选项组成，一起回传给服务器，用于过滤
        // Only confirmed items are sent, so staged picks never reach a request.
        val confirmedItems = priceFilterItems.filter { it.isConfirmed }
        if (confirmedItems.isNotEmpty()) {
            val array = JSONArray()
            confirmedItems.forEach {
                val priceRange = JSONObject()
                priceRange.put("rentMoneyBegin", it.beginPrice)
                // An option without an end price sends only rentMoneyBegin, leaving the range open
                // at the top.
                if (!it.isWithoutEndPrice) {
                    priceRange.put("rentMoneyEnd", it.endPrice)
                }
                array.put(priceRange)
            }
            // When no option is confirmed, the rentMoneyList key is left out of the map entirely.
            mutableMap["rentMoneyList"] = array
        }
        return mutableMap
    }

    private fun setupPriceFilter() {
        // Builds three parallel lists, one entry per range, so the same index gives the begin, the
        // end and the label of one option.
        val beginPriceList = mutableListOf<String>()
        val endPriceList = mutableListOf<String>()
        val itemList = mutableListOf<String>()
        rentceInfos?.forEach { info ->
            val begin = info.rentMoneyBegin
            val end = info.rentMoneyEnd
            beginPriceList.add("$begin")
            // An end above zero gives a "begin-end" label. Zero or less gives a label made of the
            // above-text string and the begin value, and 10000000 is stored as the end.
            if (end > 0) {
                itemList.add("$begin-$end")
                endPriceList.add("$end")
            } else {
                itemList.add("${this.resources.getString(R.string.str_number_above)} $begin")
                endPriceList.add("10000000")
            }
        }
        // At most six options are built from the range list, and ranges past the sixth are
        // ignored. The sixth option is always flagged as having no end price, whatever its end
        // value.
        for (index in 0 until minOf(6, beginPriceList.size)) {
            val item = GoodsPriceFilterBean(
                beginPriceList[index].toInt(),
                endPriceList[index].toInt(),
                itemList[index],
                false,
                index == 5,
                false
            )
            priceFilterItems.add(item)
        }
        mPriceFilterAdapter = GoodsPriceFilterAdapter(priceFilterItems)
        // A tap only toggles the staged pick and its membership in selectedPriceItems. Nothing is
        // requested until the confirm button is pressed.
        mPriceFilterAdapter.setOnItemClickListener { adapter, _, position ->
            val pricefilterItem = priceFilterItems[position]
            if (pricefilterItem.isSelected) {

                pricefilterItem.isSelected = false
                selectedPriceItems.remove(pricefilterItem)
            } else {
                pricefilterItem.isSelected = true
                selectedPriceItems.add(pricefilterItem)
            }
            adapter.notifyItemChanged(position)
        }
        // Three columns, so six options fill two rows.
        binding.pricePanel.priceRecyclerView.layoutManager =
            GridLayoutManager(this@GameListActivity, 3)
        binding.pricePanel.priceRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                12, 0, 12
            )
        )
        binding.pricePanel.priceRecyclerView.adapter = mPriceFilterAdapter
    }

    fun loadMoreData() {
        // Requests the next page with the same filter map as the first page.
        viewModel.requestGameAccounts(this@GameListActivity, false, true, buildRequestParams())
    }

    /**
     * The latest skeleton bound by the loading observer.
     */
    private var mSkeletonScreen: SkeletonScreen? = null

    /**
     * 标记已点击价格区间筛选
     */
    private var filterBarPinned: Boolean = false
    override fun onResume() {
        super.onResume()

        // Applies the title bar colours again on every return to this screen.
        refreshTopicBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer writes to this screen's views.
        countDownTimer?.cancel()
        if (binding.titleBar != null) {
            binding.titleBar.setBackIconColor(resources.getColor(R.color.color_df_black))
            binding.titleBar.setSearchIconColor(resources.getColor(R.color.color_df_black))
        }
        startTime?.let {
            // Integer division gives whole seconds. For example, 125,900 ms on screen reports a
            // duration of 125.
            val time = (System.currentTimeMillis() - it) / 1000
            EventTracking.eventReport("ug_browse_goods_list_duration", mapOf<String, Any?>("duration" to time),
                Bundle().apply {
                    putLong("duration", time)

                })
        }

    }

    /**
     * 埋点：游戏列表曝光事件
     */
    fun reportGame() {
        val userCache = getUserCache()
        // A logged-out user has an empty user_id, so the device mark id from AppInfoUtils is sent
        // instead.
        val markId = userCache.string("user_id", "")
        // Sent on every game logo emission, with the same gameName and markId in the map and in
        // the Bundle.
        EventTracking.eventReport("ugm_gamelist_exposure",
            mapOf<String, String?>(
                "gameName" to gameName,
                "markId" to if (markId.isNotEmpty()) markId else AppInfoUtils.getMarkId()
            ),
            Bundle().apply {
                putString("gameName", gameName)
                putString("markId", if (markId.isNotEmpty()) markId else AppInfoUtils.getMarkId())
            })
    }
    fun reportName(themeName: String) {
        val userCache = getUserCache()
        val markId = userCache.string("user_id", "")
        // Sent before a topic list opens, with the topic title as themeName and the same markId
        // fallback as reportGame.
        EventTracking.eventReport("ugm_click_gamelist_theme",
            mapOf<String, String?>(
                "themeName" to themeName,
                "markId" to if (markId.isNotEmpty()) markId else AppInfoUtils.getMarkId()
            ),
            Bundle().apply {
                putString("themeName", themeName)
                putString("markId", if (markId.isNotEmpty()) markId else AppInfoUtils.getMarkId())
            })
    }


}
