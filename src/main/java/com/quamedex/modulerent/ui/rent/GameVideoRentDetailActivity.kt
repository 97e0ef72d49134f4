/*
 * Shows one game-account seat, identified by the id argument, and handles what a user can do with
 * it: renting or buying, collecting, sharing, coupons, comments and recommendations. initView sets
 * up tracking, sandbox listeners, the shared-element name and the observers. initEvent wires the
 * clicks and the central goods-detail observer, then calls initPageData last, so every observer
 * exists before the first request goes out. When a detail arrives, it is stored in goodsDetail and
 * drives the coupon load, recommendations, the banner or ad slide, the bottom button state,
 * comments, the share button and the extra game info. Entry from a rewarded-video source
 * (orderSource ADS_REWARD_VIDEO) adds a rewarded-ad loop, with the watched count kept in the app
 * cache under the user id. All delayed work goes through mainHandler, which onDestroy empties.
 */
package com.quamedex.modulerent.ui.rent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.ccj.client.android.analytics.bean.EventAnalyticsBean
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.quamedex.entity.CheckAccountStatusEntity
import com.quamedex.entity.CommentAndRateEntity
import com.quamedex.entity.CouponBean
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.GoodsNodeType
import com.quamedex.entity.GoodsToOrderReportBean
import com.quamedex.entity.RecommendGame
import com.quamedex.entity.Result
import com.quamedex.entity.RewardCouponBean
import com.quamedex.entity.VideoUrls
import com.quamedex.libbase.cache.getAppCache
import com.quamedex.libbase.cache.getUserCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.LazyClickListener
import com.quamedex.libbase.extension.booleanArgument
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.dimenPx
import com.quamedex.libbase.extension.dp2px
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.onSingleClick
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libbase.extension.stringOf
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.InternationalApplication
import com.quamedex.libcommon.ads.PangleAdsUtil
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.ImagePreviewLoader
import com.quamedex.libcommon.extension.dpToPx
import com.quamedex.libcommon.extension.formatMoney
import com.quamedex.libcommon.extension.fullUrl
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.libcommon.extension.orZero
import com.quamedex.libcommon.extension.toastRes
import com.quamedex.libcommon.extension.toastText
import com.quamedex.libcommon.manager.EventBusManager
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.manager.ImageLoader
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.net.Api
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.PageBrowseDurationTracking
import com.quamedex.libcommon.tracking.RVItemExposureTrack
import com.quamedex.libcommon.tracking.browseAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.ClipboardUtils
import com.quamedex.libcommon.vo.GoodsSource
import com.quamedex.libcommon.widget.EasyCountDownTextureView
import com.quamedex.libcommon.widget.titilebar.OnTitleBarListener
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.ChinaGameVideoDescAdapter
import com.quamedex.modulerent.adapter.CouponTagAdapter
import com.quamedex.modulerent.adapter.GameVideoBannerAdapter
import com.quamedex.modulerent.adapter.RentSearchListAdapter
import com.quamedex.modulerent.databinding.ActivityGameVideoRentDetailBinding
import com.quamedex.modulerent.ui.widget.CommentsDialog
import com.quamedex.modulerent.ui.widget.GameVideoNotice2Dialog
import com.quamedex.modulerent.ui.widget.GameVideoNoticeDialog
import com.quamedex.modulerent.ui.widget.VideoCountDialog
import com.quamedex.modulerent.ui.widget.VideoRewardDialog
import com.quamedex.modulerent.util.GameLauncher
import com.quamedex.modulerent.util.ListParser
import com.quamedex.modulerent.vo.ChinaGameInfoBean
import com.quamedex.modulerent.vo.GameExtendIntroduce
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.hw.ycshareelement.transition.ShareElementInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.noober.background.drawable.DrawableCreator
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.garronia.box.SandBoxHelper
import com.garronia.box.SandBoxListener
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import ads.AdsRouterProvider
import home.HomeRouterProvider
import home.HomeTabPage
import login.LoginRouterProvider
import order.OrderRouterProvider
import rentrouter.GameZoneNameHelper
import rentrouter.RentRouterProvider
import routing.PageRouter
import transitions.ShareElementProvider
import transitions.ShareTransitionHelper
import ui.buyButtonBackground
import ui.disabledButtonBackground
import ui.grayButtonBackground
import ui.primaryButtonBackground
import ui.rentingButtonBackground
import ui.rentingRadiusButtonBackground
import user.UserRouterProvider
import kotlin.math.roundToInt

@Route(path = "/rent/game_video_rent_detail")
class GameVideoRentDetailActivity :
    BaseAppCompatActivity<RentDetailVM, ActivityGameVideoRentDetailBinding>(),
    LazyClickListener, ShareElementProvider {

    /**
     * 是否自动弹出下单弹窗
     */
    @JvmField
    @Autowired(name = "autoShow", desc = "是否自动弹出下单弹窗")
    var autoShowByARouter: Boolean = false

    /**
     * Injected by ARouter under from_page. The code here reads the fromPage delegate instead,
     * which is sent with browse analytics in onDestroy and compared with a fixed page label in
     * initView.
     */
    @JvmField
    @Autowired(name = "from_page", desc = "页面来源")
    var fromPageByARouter: String = ""

    private val fromPage: String by stringArgument("from_page")

    /**
     * Injected by ARouter under id. All requests, reports, dialogs and attribute caching on this
     * page use the hid delegate, which is declared under the same key.
     */
    @JvmField
    @Autowired(name = "id", desc = "货架ID")
    var idByARouter: String = ""

    /**
     * Seat id for the whole page. It is the key for loadRentDetail, loadComments, coupon calls and
     * ListParser's attribute cache, so it must stay fixed for the activity's lifetime.
     */
    private val hid: String by stringArgument("id")

    private val kolInfoId: String by stringArgument("kolInfoId")

    private val activityId: String by stringArgument("activityId")

    private val autoShow: Boolean by booleanArgument("autoShow")

    /**
     * Passed only to the rent-confirm dialog, which opens automatically when autoShow is set.
     */
    private val reservationHours: String by stringArgument("reservation_hours")

    /**
     * Forwarded unchanged to goodsInfoView.setData together with the detail and orderSource.
     */
    private val off: String by stringArgument("off")

    /**
     * When true, initView hides the rent and collect controls and shows the share button instead.
     */
    private val accountListPage: Boolean by booleanArgument("accountListPage")
    private val guessLikeAdapter: RentSearchListAdapter by lazy { RentSearchListAdapter() }
    private val couponTagAdapter: CouponTagAdapter by lazy { CouponTagAdapter() }
    /**
     * The page's own copy of the latest detail, written by the detail observer. It is null until
     * the first load, so every reader uses ?. or checks for null. Several flows read
     * viewModel.goodsDetail() instead, and updateCollectIcon writes collectStatus into that
     * object.
     */
    var goodsDetail: GoodsDetailBean? = null
    /**
     * Its videoNum is the number of rewarded videos to watch. onFreeTrialClick and openVideoPlay
     * read it with !!, so they need a non-null value when called. The other readers check for null
     * first.
     */
    private var rewardCouponBean: RewardCouponBean? = null
    /**
     * -1 and 0 both send a free-trial tap to the video-count dialog. Any other value sends it
     * straight to order creation.
     */
    private var rewardType: Int = -1
    /**
     * Decides reward-video mode (ADS_REWARD_VIDEO, see fromRewardVideo). It is also checked
     * against two new-user list sources after login, and it is forwarded to every order dialog and
     * traffic report.
     */
    private val orderSource: Int by intArgument("orderSource")
    private val goodType: String by stringArgument("good_type")
    private val sourceName: String by stringArgument("source_name")
    /**
     * Start of the current visible stretch. initView, onStart and onResume reset it, and onStop
     * reports now minus this as the stay time.
     */
    private var pageStartMillis: Long = 0L
    var commentsDialog: CommentsDialog? = null

    private val titleBarHeight: Int by lazy { dimenPx(R.dimen.toolbar_height) }

    private val dp110: Int by lazy { dimenPx(R.dimen.dp110) }
    private val argbEvaluator: ArgbEvaluatorCompat = ArgbEvaluatorCompat.getInstance()
    private lateinit var mBannerAdapter: GameVideoBannerAdapter
    /**
     * Last expand state reported by the game-introduce text view. toggleExpandStatus reads it to
     * choose the state to apply.
     */
    private var statusType = StatusType.STATUS_CONTRACT

    /**
     * Slides for the banner. initBanner appends the detail's videos first and then one type-1
     * entry per banner image. The banner adapter keeps this same list.
     */
    private val bannerItemsList: MutableList<VideoUrls> = ArrayList()
    /**
     * Every delayed task on this page is posted here: the activity dialog, the reward auto-play
     * and the paused-order dismissal. That is what lets onDestroy cancel them all with one call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    var accountStatusEntity: CheckAccountStatusEntity? = null
    /**
     * Set when the refresh_comment_list event asks for new comments. The comment-summary observer
     * clears it on the next delivery.
     */
    private var refreshCommentsPending = false

    //红包优惠券数据
    private var couponItems: List<CouponBean>? = null
    private var loginRefreshed = false
    private var couponCountDownTimer: CountDownTimer? = null
    private var activeOrderPending = false
    private var rewardCompleted = false

    /**
     * rewardAdLoaded and rewardAdLoadFailed are both reset at the start of loadRewardedAd and set
     * by its callback. showVideoCountDialog reads them to decide between reloading the ad and
     * auto-playing it after 400 ms.
     */
    private var rewardAdLoaded = false
    private var rewardAdLoadFailed = false
    /**
     * Reused across taps. showVideoCountDialog creates it only while it is null, and the success
     * branch of loadRewardedAd sets it back to null after dismissing it.
     */
    var videoCountDialog: VideoCountDialog? = null

    /**
     * Left gap in pixels between game-intro video cards. The first card gets none.
     */
    private val itemSpacingDp: Int by lazy { dp2px(8.0f) }

    val TAG: String = "GameVideoRentDetail"

    /**
     * Read from the user cache on every access. It is also the app-cache key under which the
     * watched rewarded-video count is stored, so each user keeps a separate count.
     */
    private val userId: String
        get() = getUserCache().string("user_id")

    /**
     * Sets the bottom sheet's peek to twice the measured height of its content, so a 300 px view
     * peeks at 600 px. It must run after layout, which is why showShareDialog posts the call;
     * before that, measuredHeight is 0.
     */
    private fun adjustSheetPeekHeight(dialog: MaterialDialog, customView: View) {
        dialog.setPeekHeight(customView.measuredHeight * 2)
    }

    /**
     * The post defers the padding until topBarArea's queued layout work runs. The top padding
     * equals the status bar height, so the bar's content sits below the status bar that
     * setStatusBarStyle always hides.
     */
    private fun applyTopPadding() {
        binding.topBarArea.post {  // 将代码提交到队列，确保布局完成后执行
            binding.topBarArea.setPadding(0, statusBarHeight(), 0, 0)
        }
    }

    /**
     * Always requests the seat detail. The activity dialog is requested only while
     * app_is_Show_dialog is true; it defaults to true and is written false when that dialog is
     * shown. The coupon float ball is requested on every call.
     */
    fun initPageData() {
        loadRentDetail()

        if (getAppCache().boolean("app_is_Show_dialog", true)) {
            //显示活动弹窗
            viewModel.loadActivitiesDialog()
        }

        viewModel.loadCouponFloatBall()
    }

    private fun onExpandStatusChanged(status: StatusType) {
        statusType = status
    }

    // 状态栏始终按隐藏模式处理，顶部区域留出状态栏高度
    override fun setStatusBarStyle(
        isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        i: Int
    ) {
        // The padding is applied before super is called. true is always passed for the hide flag,
        // whatever the caller asked for, so the padding added here and the hidden status bar stay
        // consistent.
        applyTopPadding()
        super.setStatusBarStyle(
            true, is_M_LightMode,
            i
        )
    }

    /**
     * Compares the stored watch count for this user with the required videoNum. Example: required
     * 3, watched 1. Under target, rewardType -1 or 0 reports the click and opens the count dialog;
     * any other rewardType goes to order creation. Once the target is reached, an order starts
     * only if accountSeatStatus is 0.
     */
    private fun onFreeTrialClick() {
        val videoNum = getAppCache().int(userId, 0)
        LogManager.info("ROIEE", "llFreeTrial -->  videoNum = $videoNum")
        // rewardCouponBean is read with !!, so it must be set before this tap. A null videoNum
        // counts as 0, and then no count is ever "below target".
        if (videoNum < (rewardCouponBean!!.videoNum ?: 0)) {
            if (rewardType != -1) {
                if (rewardType == 0) {
                    EventReportManager.reportEvent(
                        this, "ug_incentive_free_click",
                        mutableMapOf(
                            "accountSeatId" to hid,
                            "useid" to getUserCache().string("user_id", "")
                        )
                    )
                    showVideoCountDialog(hid)
                } else {
                    onCreateOrderClick()
                }
            } else {
                EventReportManager.reportEvent(
                    this, "ug_incentive_free_click",
                    mutableMapOf(
                        "accountSeatId" to hid,
                        "useid" to getUserCache().string("user_id", "")
                    )
                )
                showVideoCountDialog(hid)
            }
        } else {
            // At or above target, an order is created only when a detail exists with
            // accountSeatStatus 0. In every other case the tap does nothing.
            if (goodsDetail != null && goodsDetail!!.accountSeatStatus == 0) {
                onCreateOrderClick()
            }
        }
    }

    /**
     * Registers the click handlers and LiveData and event-bus observers. initPageData, which fires
     * the first requests, runs only at the end, so no result can arrive before its observer
     * exists.
     */
    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        // In reward-video mode, reports the entry and starts loading the rewarded ad right away.
        // That gives the ad time to be ready before the user taps free trial.
        if (fromRewardVideo()) {
            EventReportManager.reportEvent(
                this, "ug_enter_incentive_acc",
                mutableMapOf(
                    "accountSeatId" to hid,
                    "useid" to getUserCache().string("user_id", "")
                )
            )
            loadRewardedAd()
        }
        binding.freeTrialLayout.onSingleClick {
            onFreeTrialClick()
        }

        binding.rentLayout.onSingleClick {
            onCreateOrderClick()
        }

        // The collect button uses the LazyClickListener path, so its taps arrive in onLazyClick
        // rather than in a lambda here.
        binding.collectContainer.setOnClickListener(this)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                // Leaving through the title bar releases the ad provider in reward-video mode.
                // finish and onDestroy release it as well, so more than one release call can
                // happen when the page closes.
                if (fromRewardVideo()) {
                    AdsRouterProvider.get()?.release()
                }
                onBackPressed()
            }

            override fun onTitleClick(v: View) = Unit

            override fun onRightClick(v: View) = Unit
        })
        //点击底部保险icon弹保险说明
        binding.insuranceContainer.onSingleClick {
            goodsDetail?.accountSeatId?.let {
                EventTracking.eventClickRentDetailInsurance(it)
            }
            goodsDetail?.let {
                GameVideoNoticeDialog.newInstance(it)
                    .showDialog(supportFragmentManager)
            }
        }

        // Any emission opens the video reward dialog; the emitted value itself is not used.
        viewModel.showVideoRewardLiveData().observe(this) {
            showVideoRewardDialog()
        }

        // The central observer. Every later step reads the new detail, so goodsDetail is assigned
        // first.
        viewModel.getGoodsDetailLiveData().observe(this) {
            // A late delivery after destruction is dropped before any view is touched.
            if (isDestroyed) return@observe
            goodsDetail = it

            // Rent coupons load only for tradeType 0. Recommendations also need categoryType 1,
            // and loadRecommendations itself does nothing in reward-video mode.
            if (goodsDetail != null && goodsDetail?.tradeType == 0) {
                viewModel.loadRentCoupons(hid)
            }

            if (goodsDetail != null && goodsDetail!!.tradeType == 0 && goodsDetail!!.categoryType == 1) {
                //猜你喜欢
                loadRecommendations(false, false)
            }
            // The emitted detail is used with !!, so this observer expects a non-null value from
            // here on.
            showPlatformIntroduction(it!!)

            // videoFreeTrialStatus 1 and 2 send the same browse report. Other values send none.
            if (goodsDetail?.videoFreeTrialStatus == 1) {
                EventTracking.reportGoodsBrowse(
                    mutableMapOf(
                        "accountSeatId" to hid,
                        "flowNodeRemark" to "浏览激励视频货架详情"
                    )
                )
            } else if (goodsDetail?.videoFreeTrialStatus == 2) {
                EventTracking.reportGoodsBrowse(
                    mutableMapOf(
                        "accountSeatId" to hid,
                        "flowNodeRemark" to "浏览激励视频货架详情"
                    )
                )
            }

            // With videoFreeTrialStatus 2, the rent button appears only when the seat status is 1
            // or the app reports itself unavailable. Otherwise it stays as it is. Any other trial
            // status always makes it visible.
            if (goodsDetail?.videoFreeTrialStatus == 2) {
                if (goodsDetail?.accountSeatStatus == 1 || !InternationalApplication.instance().isInAvailable) {
                    binding.rentText.visibility = View.VISIBLE
                    binding.rentLayout.visibility = View.VISIBLE
                }
            } else {
                binding.rentText.visibility = View.VISIBLE
                binding.rentLayout.visibility = View.VISIBLE
            }

            // The recommendation widget is considered only for seat status 1, 2 or -1, and only
            // when the detail carries a recommend object.
            if (it.accountSeatStatus == 1 || it.accountSeatStatus == 2 || it.accountSeatStatus == -1) {
                it.recommend?.let { recommend ->
                    showRecommendGame(recommend)
                }
            }
            it.accountTitle?.let { title -> binding.titleBar.setTitleText(SpannableString(title)) }

            // Builds the banner: either directly, or after the native ad has loaded or failed,
            // depending on the cached ad settings.
            loadAdsByConfig(it)
            // The banner received its transition name in setupTransition; the enter transition is
            // started only now, once the detail is present.
            ShareTransitionHelper.startEnterTransition(this)

            binding.goodsInfoView.setData(it, orderSource, off)
            binding.goodsInfoView.setGameId(hid)

            // Sets the bottom action button from gameStatus, accountSeatStatus and
            // userCheckOtherOrder; see updateBottomButtons for the order of those checks.
            updateBottomButtons(it)

            updateCollectIcon(it.collectStatus == 1)
            // Callbacks, in order: open the equipment list for an id, open the account memo
            // notice, and a no-op.
            binding.commentView.bindGoods(
                it,
                { equipId: String -> openEquipmentList(equipId) },
                { showGameVideoNotice2Dialog() },
                { })
            viewModel.loadComments(hid)

            // Stores the newest account status and runs checkAccountStatus with it.
            // accountCheckData below also writes accountStatusEntity, so whichever of the two
            // emits last wins.
            viewModel.accountStatusLiveData().observe(
                this
            ) { entity ->
                entity?.let { status ->
                    accountStatusEntity = status
                    checkAccountStatus(status)
                }
            }

            // With autoShow, the rent-confirm dialog opens for this seat, using reservationHours
            // and kolInfoId. It is skipped when the detail's accountSeatId is empty.
            if (autoShow) {
                val accountSeatId = it.accountSeatId
                if (accountSeatId.isNotEmpty()) {
                    OrderRouterProvider.get()?.showRentConfirmDialog(
                        supportFragmentManager,
                        accountSeatId,
                        JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
                        reservationHours,
                        0,
                        false,
                        orderSource,
                        kolInfoId
                    )
                }
            }
            // initShareButton enables or greys out sharing; requestGameInfo asks for the extra
            // game description only for one issuePlace value.
            initShareButton(it)
            requestGameInfo(it)
        }

        // The sandbox retry listener and the recharge-and-order flow both read this value. Until
        // one of the two observers fires, both flows do nothing.
        viewModel.accountCheckData.observe(this) { accountStatusEntity = it }

        viewModel.delayJumpToGamePagesLiveData.observe(
            this
        ) {
            // Launches the game package, passing the game name; the name is empty when no detail
            // is loaded.
            GameLauncher.launch(
                this,
                it.gamePackage,
                mapOf("game_name" to goodsDetail?.gameName.orDefault())
            )
        }

        // Result of a collect toggle. It is used with !!, so a null emission would throw.
        viewModel.collectResultLiveData().observe(this) {
            onCollectChanged(it!!)
        }

        // The tip shown after collecting switches the home screen to its main tab.
        binding.collectTipLayout.setOnClickListener { v -> openHomePage(v) }

        //刷新评论
        LiveEventBus.get("refresh_comment_list", Boolean::class.java)
            .observe(this) {
                // Only a true value triggers a reload. The flag lets the summary observer know
                // that the next delivery comes from this refresh.
                if (it!!) {
                    refreshCommentsPending = true
                    viewModel.loadComments(hid)
                }
            }

        //底部评论区域展示
        viewModel.commentRateInfoLiveData.observe(this) { data ->
            data?.let { entity ->
                if (refreshCommentsPending) {
                    refreshCommentsPending = false
                    binding.commentView.bindComments(entity) {
                        showCommentsDialog(entity)
                    }
                } else {
                    binding.commentView.bindComments(entity) {
                        showCommentsDialog(entity)
                    }
                    binding.commentView.mReportCallback = {
                    }
                }
            }
        }

        // Paged comments go to the dialog if one is open; with no dialog, the null-safe calls skip
        // them.
        viewModel.mCommentsData.observe(this) {
            commentsDialog?.setPaginationData(it)
            commentsDialog?.showComments(it)
        }

        // couponItems is kept so onCreateOrderClick can claim coupons before ordering. The coupon
        // strip appears only for a non-empty list, and buildCouponTexts caps its tags.
        viewModel.couponPureLiveData.observe(this) { data ->
            if (data != null) {
                couponItems = data.items
                val items = data.items
                if (!items.isNullOrEmpty()) {
                    binding.receiveCouponLayout.visibility = View.VISIBLE
                    couponTagAdapter.setList(buildCouponTexts(items))
                } else {
                    binding.receiveCouponLayout.visibility = View.GONE
                }
            } else {
                binding.receiveCouponLayout.visibility = View.GONE
            }
        }
        //猜你喜欢列表
        viewModel.guessLikeList.observe(this) {
            // The section is made visible first; each branch below may hide it again.
            binding.likeLayout.visibility = View.VISIBLE
            // With no network, the list is cleared and the section hidden, whatever the page
            // number.
            if (it.loadState == DataLoadState.NO_NETWORK) {
                this@GameVideoRentDetailActivity.guessLikeAdapter.setList(null)
                binding.likeLayout.visibility = View.GONE
            } else {
                // A first page replaces the list, or clears and hides it when empty. Later pages
                // update the load-more footer from loadState and then set the list when data is
                // non-empty, without hiding the section.
                if (it.isFirstPage) {
                    if (!it.data.isNullOrEmpty()) {
                        binding.likeLayout.visibility = View.VISIBLE
                        this@GameVideoRentDetailActivity.guessLikeAdapter.setList(it.data)
                    } else {
                        binding.likeLayout.visibility = View.GONE
                        this@GameVideoRentDetailActivity.guessLikeAdapter.setList(null)
                    }
                } else {
                    when (it.loadState) {
                        DataLoadState.SUCCESS -> this@GameVideoRentDetailActivity.guessLikeAdapter.loadMoreModule
                            .loadMoreComplete()

                        DataLoadState.FAIL -> this@GameVideoRentDetailActivity.guessLikeAdapter.loadMoreModule
                            .loadMoreFail()

                        DataLoadState.NO_MORE -> this@GameVideoRentDetailActivity.guessLikeAdapter.loadMoreModule
                            .loadMoreEnd()

                        else -> {}
                    }
                    val data = it.data
                    if (data != null && data.isNotEmpty()) {
                        binding.likeLayout.visibility = View.VISIBLE
                        this@GameVideoRentDetailActivity.guessLikeAdapter.setList(data)
                    }
                }
            }
        }

        // Runs last so the detail, coupon and dialog observers above are all registered before any
        // request fires.
        initPageData()

    }

    /**
     * Hands the number of videos still to watch to the ad provider's continue prompt. If the user
     * accepts, the count dialog opens and leads to the next ad. If not, the detail is reloaded so
     * the button state matches the current count.
     */
    private fun showContinueDialog(videoNum: Int?) {
        AdsRouterProvider.get()?.showVideoAd(
            supportFragmentManager,
            videoNum ?: 0
        ) { open ->
            if (open) {
                showVideoCountDialog(hid)
            } else {
                loadRentDetail()
            }
        }
    }

    /** The seat's comments, from the first page on; the dialog's load-more asks for the next. */
    private fun showCommentsDialog(rate: CommentAndRateEntity) {
        // A new dialog is built on each tap. It gets the seat id, the comment count and the
        // average score as strings, and its load-more callback requests the next page (false).
        commentsDialog = CommentsDialog().apply {
            arguments = Bundle().apply {
                putString("accountSeatId", hid)
                putString("count", rate.commentNum.toString())
                putString("avgScore", rate.score.toString())
            }
            setLoadCallback { viewModel.getComments(hid, false) }
        }
        commentsDialog?.showDialog(supportFragmentManager)
        // The view model's comment pages are reset before the first page is requested (true), so
        // pages from an earlier dialog do not mix into this one.
        viewModel.resetComments()
        viewModel.getComments(hid, true)
    }

    /**
     * Shows the account memo from the current detail; both of its callbacks are no-ops.
     */
    fun showGameVideoNotice2Dialog() {
        GameVideoNotice2Dialog().apply {
            arguments = Bundle().apply {
                putString("accountMemo", goodsDetail?.accountMemo)
            }
            setConfirmCallback { }
            setCancelCallback { }
        }.showDialog(supportFragmentManager)
    }

    /**
     * Reports the rent click and, for a creator entry (non-empty kolInfoId), the shop-detail order
     * event. It then opens the order dialog with viewModel.goodsDetail()!!, so a detail must
     * already be loaded.
     */
    private fun placeOrder(goodsId: String, kolInfoId: String) {
        val category = JJEventAnalytics.EventCategory.EC_RENT_DETAIL
        clickAnalytics(
            JJEventAnalytics.EventLabel.EL_CLICK_RENT_ACCOUNT,
            category,
            mapOf("hid" to hid)
        )

        if (kolInfoId.isNotEmpty()) {
            EventTracking.eventShopDetailOrder(hid)
        }
        OrderRouterProvider.get()?.showRentOrderDialog(
            supportFragmentManager,
            goodsId,
            viewModel.goodsDetail()!!,
            category,
            null,
            0,
            false,
            orderSource,
            kolInfoId
        )
    }

    /**
     * Dismisses any order dialogs. It runs 3 s after onPause through mainHandler, so destroying
     * the page within that window cancels it.
     */
    private fun notifyOrderServicePaused() {
        OrderRouterProvider.get()?.dismissOrderDialogs()
    }

    /**
     * A wrap-content bottom sheet with a scrollable custom layout. Its peek height is set only
     * after the content has been measured, through the post below.
     */
    private fun showShareDialog() {
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .customView(
                viewRes = R.layout.rent_dialog_share,
                scrollable = true,
                noVerticalPadding = true
            )
        dialog.show()
        val customView = dialog.getCustomView()
        //计算正常状态需要占显示的高度
        customView.post {
            adjustSheetPeekHeight(dialog, customView)
        }

        customView.findViewById<ImageView>(R.id.ivClose)
            .setOnClickListener { dismissDialog(dialog, it) }

        val localActivity = this

        customView.findViewById<RelativeLayout>(R.id.facebookContainer)
            .setOnClickListener { shareToFacebook(localActivity, dialog, it) }

        customView.findViewById<RelativeLayout>(R.id.copyLinkContainer)
            .setOnClickListener {
                copyShareLink(localActivity, dialog, it)
            }
    }

    /**
     * Title is a fixed prefix plus the account title, empty when null. URL is the base URL, then
     * "m/", the country string, "/game/account/detail/" and the seat id, joined without
     * separators, so the base must end with a slash. Nothing is shared without a detail or user
     * service, but the dialog closes in every case.
     */
    private fun shareToFacebook(
        activity: GameVideoRentDetailActivity,
        dialog: MaterialDialog,
        v: View
    ) {
        activity.goodsDetail?.let {
            UserRouterProvider.get()?.let { service ->
                val title = String.format("PlayHub-%s", it.accountTitle ?: "")
                val url = String.format(
                    "%sm/%s/game/account/detail/%s",
                    Api.getXuHaoUrl(),
                    activity.resources.getString(R.string.app_share_from_country),
                    it.accountSeatId
                )
                service.shareToFacebook(title, url, it.accountMemo)
            }
        }
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: MaterialDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Fills and shows the extra game description: an icon with 8 dp rounded corners, name, type
     * and intro text. It also sets the intro's font from an asset, an expand-state listener and a
     * horizontal list of intro videos.
     */
    private fun initChinaGameDesc(gameInfo: ChinaGameInfoBean) {
        binding.chinaGameDesc.container.setVisibility(View.VISIBLE)
        val options =
            RequestOptions.bitmapTransform(RoundedCorners(dp2px(8.0f)))
        ImageLoader
            .load(binding.chinaGameDesc.gameIcon, gameInfo.logoUrl.fullUrl(), options)
        binding.chinaGameDesc.gameName.setText(gameInfo.gameName)
        binding.chinaGameDesc.gameType.setText(gameInfo.gameType)
        binding.chinaGameDesc.gameIntroduce.setContent(gameInfo.gameIntroduceText)
        // createFromAsset reads the font file on every call and throws if Roboto_Regular.ttf is
        // missing from assets.
        binding.chinaGameDesc.gameIntroduce
            .setTypeface(
                Typeface.createFromAsset(
                    getAssets(),
                    "Roboto_Regular.ttf"
                )
            )
        // Each expand or collapse is recorded in statusType; toggleExpandStatus relies on that
        // value.
        binding.chinaGameDesc.gameIntroduce.setExpandOrContractClickListener { status ->
            onExpandStatusChanged(status!!)
        }
        binding.chinaGameDesc.expandToggle.setOnClickListener { v ->
            toggleExpandStatus(v)
        }
        binding.chinaGameDesc.moreButton.onSingleClick {

        }
        binding.chinaGameDesc.videoRecycler.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        val descAdapter = ChinaGameVideoDescAdapter()
        descAdapter.setOnItemClickListener { _, _, position ->
            this.openGameIntroduceVideo(
                gameInfo,
                position
            )
        }
        // Adds the left gap to every card except adapter position 0. Three cards get offsets of 0,
        // 8 dp and 8 dp.
        binding.chinaGameDesc.videoRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) != 0) outRect.left = this@GameVideoRentDetailActivity.itemSpacingDp
            }
        })
        binding.chinaGameDesc.videoRecycler.setAdapter(descAdapter)
        descAdapter.setList(gameInfo.gameExtendIntroduces)

        binding.chinaGameDesc.actionButton.onSingleClick {

        }
    }

    // 记录的状态为展开时保持展开，否则收起
    private fun toggleExpandStatus(v: View) {
        binding.chinaGameDesc.gameIntroduce.setCurrStatus(
            if (this.statusType != StatusType.STATUS_EXPAND) StatusType.STATUS_CONTRACT else StatusType.STATUS_EXPAND
        )
    }

    /**
     * Builds the same URL as shareToFacebook. The success toast appears only when
     * ClipboardUtils.copy returns true, and the dialog closes whether or not a detail exists.
     */
    private fun copyShareLink(
        activity: GameVideoRentDetailActivity,
        dialog: MaterialDialog,
        v: View
    ) {

        activity.goodsDetail?.let {
            val url = String.format(
                "%sm/%s/game/account/detail/%s",
                Api.getXuHaoUrl(),
                activity.resources.getString(R.string.app_share_from_country),
                it.accountSeatId
            )

            if (ClipboardUtils.copy(activity, url)) {
                R.string.str_copy_success.toastRes()
            }
        }

        dialog.dismiss()
    }

    /**
     * Checks run in priority order. gameStatus 1 or 2 disables the button outright. Otherwise
     * accountSeatStatus picks the label, colour and enabled state. Last, userCheckOtherOrder == 1
     * overrides the result with a disabled "buy now". The countdown row is visible only for a seat
     * being rented with time left.
     */
    private fun updateBottomButtons(goodsDetail: GoodsDetailBean) {
        // The first call fades the bar to alpha 1 over 200 ms and makes it VISIBLE when the
        // animation starts. Later calls find it visible and skip the fade.
        if (binding.bottomActions.visibility != View.VISIBLE) {
            binding.bottomActions.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        binding.bottomActions.setVisibility(View.VISIBLE)
                    }
                })
                .start()
        }

        // A non-empty portfolioPriceMaxOff is shown with "% off" appended, so "30" reads "30%
        // off". Null or empty hides the label.
        if (goodsDetail.portfolioPriceMaxOff != null && goodsDetail.portfolioPriceMaxOff!!.isNotEmpty()) {
            binding.discountNumsText.visibility = View.VISIBLE
            binding.discountNumsText.text =
                goodsDetail.portfolioPriceMaxOff.toString() + "% " + "off"

        } else {
            binding.discountNumsText.visibility = View.GONE
        }

        when (goodsDetail.gameStatus) {
            1 -> {
                binding.rentLayout.isEnabled = false
                binding.rentLayout.setBackground(grayButtonBackground(this, R.dimen.dp10))
                binding.rentText.setText(R.string.str_state_maintenance)
                binding.rentText.setTextColor(colorOf(R.color.color_df_gray_disable_text))

                binding.rentCountdownContainer.setVisibility(View.GONE)
            }

            2 -> {
                binding.rentLayout.isEnabled = false
                binding.rentLayout.setBackground(grayButtonBackground(this, R.dimen.dp10))
                binding.rentText.setText(R.string.str_state_removed)
                binding.rentText.setTextColor(colorOf(R.color.color_df_gray_disable_text))

                binding.rentCountdownContainer.setVisibility(View.GONE)
            }

            else -> {
                // Seat status table: -10 buy, enabled; 11 sold; -3 and -2 a disabled rent or buy
                // label by tradeType; -1 removed; 0 rent, enabled; 1 renting with a countdown; 2
                // complaining; anything else a disabled rent or buy label.
                when (goodsDetail.accountSeatStatus) {
                    -10 -> {
                        binding.rentLayout.isEnabled = true
                        binding.rentLayout.setBackground(buyButtonBackground(this))
                        binding.rentText.setText(R.string.str_buy_now)
                        binding.rentText.setTextColor(colorOf(R.color.color_df_white))

                        binding.rentCountdownContainer.setVisibility(View.GONE)
                    }

                    11 -> {
                        binding.rentLayout.isEnabled = false
                        binding.rentLayout.setBackground(disabledButtonBackground(this))
                        binding.rentText.setText(R.string.str_sold)
                        binding.rentText.setTextColor(colorOf(R.color.color_df_gray_disable_text))

                        binding.rentCountdownContainer.setVisibility(View.GONE)
                    }

                    -3 -> {
                        binding.rentLayout.isEnabled = false
                        binding.rentLayout.setBackground(disabledButtonBackground(this))
                        if (goodsDetail.tradeType == 0) {
                            binding.rentText.setText(resources.getText(R.string.str_rent_now))
                        } else {
                            binding.rentText.setText(resources.getText(R.string.str_buy_now))
                        }
                        binding.rentText.setTextColor(colorOf(R.color.color_df_gray_disable_text))

                        binding.rentCountdownContainer.setVisibility(View.GONE)
                    }

                    -2 -> {
                        binding.rentLayout.isEnabled = false
                        binding.rentLayout.setBackground(disabledButtonBackground(this))
                        if (goodsDetail.tradeType == 0) {
                            binding.rentText.setText(resources.getText(R.string.str_rent_now))
                        } else {
                            binding.rentText.setText(resources.getText(R.string.str_buy_now))
                        }
                        binding.rentText.setTextColor(colorOf(R.color.color_df_gray_disable_text))

                        binding.rentCountdownContainer.setVisibility(View.GONE)
                    }

                    -1 -> {
                        binding.rentLayout.isEnabled = false
                        binding.rentLayout.setBackground(disabledButtonBackground(this))
                        binding.rentText.setText(R.string.str_state_removed)
                        binding.rentText.setTextColor(colorOf(R.color.color_df_gray_disable_text))

                        binding.rentCountdownContainer.setVisibility(View.GONE)
                    }

                    0 -> {
                        binding.rentLayout.isEnabled = true
                        binding.rentLayout.setBackground(primaryButtonBackground(this, R.dimen.dp10))
                        binding.rentText.setText(R.string.str_rent_now)
                        binding.rentText.setTextColor(colorOf(R.color.color_df_white))

                        binding.rentCountdownContainer.setVisibility(View.GONE)
                    }

                    1 -> {
                        binding.rentLayout.isEnabled = false
                        binding.rentLayout.setBackground(rentingRadiusButtonBackground(this, R.dimen.dp10))
                        binding.rentText.setText(R.string.str_state_renting)
                        binding.rentText.setTextColor(colorOf(R.color.color_df_white))

                        // rentRemainTime is in seconds, so 90 becomes 90000 ms. When the countdown
                        // finishes, the detail reloads, and this method runs again with the new
                        // status.
                        if (goodsDetail.rentRemainTime > 0L) {
                            binding.rentCountdownContainer.setVisibility(View.VISIBLE)
                            binding.countDownTimer.setEasyCountDownListener(object :
                                EasyCountDownTextureView.CountDownListener2 {
                                override fun onCountDownStart() {
                                }

                                override fun onCountDownFinish() {
                                    loadRentDetail()
                                }

                                override fun onCountDownStop() {
                                }

                                override fun onCountDownTick(time: Long) {
                                }
                            })
                            binding.countDownTimer.setTimeMillisInFuture(goodsDetail.rentRemainTime * 1000L)
                            binding.countDownTimer.startCountDown()
                        } else {
                            binding.rentCountdownContainer.setVisibility(View.GONE)
                        }
                    }

                    2 -> {
                        binding.rentLayout.isEnabled = false
                        binding.rentLayout.setBackground(disabledButtonBackground(this))
                        binding.rentText.setText(R.string.str_state_complaining)
                        binding.rentText.setTextColor(colorOf(R.color.color_df_gray_disable_text))

                        binding.rentCountdownContainer.setVisibility(View.GONE)
                        // In reward-video mode, status 2 keeps the button disabled but swaps the
                        // complaint look for the renting look and text.
                        if (fromRewardVideo()) {
                            binding.rentLayout.isEnabled = false
                            binding.rentLayout.setBackground(rentingButtonBackground(this))
                            binding.rentText.setText(R.string.str_state_renting)
                            binding.rentText.setTextColor(colorOf(R.color.color_df_white))
                        }
                    }

                    else -> {
                        if (goodsDetail.tradeType == 0) {
                            binding.rentText.setText(resources.getText(R.string.str_rent_now))
                        } else {
                            binding.rentText.setText(resources.getText(R.string.str_buy_now))
                        }
                        binding.rentLayout.isEnabled = false
                        binding.rentLayout.setBackground(disabledButtonBackground(this))
                        binding.rentText.setTextColor(colorOf(R.color.color_df_gray_disable_text))

                        binding.rentCountdownContainer.setVisibility(View.GONE)
                    }
                }

                // This runs after the status table, so userCheckOtherOrder == 1 always wins. The
                // label is "buy now" even for a rent trade.
                if (goodsDetail.userCheckOtherOrder == 1) {
                    val buyNowText = stringOf(R.string.str_buy_now)
                    binding.rentLayout.isEnabled = false
                    binding.rentLayout.setBackground(disabledButtonBackground(this))

                    binding.rentText.setText(buyNowText)
                    binding.rentText.setTextColor(colorOf(R.color.color_df_gray_disable_text))

                    binding.rentCountdownContainer.setVisibility(View.GONE)
                }
            }
        }
    }

    //点击创建订单
    private fun onCreateOrderClick() {
        // The seat id comes from the view model's detail; an empty id means a tap does nothing.
        // Conversion and traffic reports go out before the login check, so a logged-out tap is
        // still counted.
        val goodsId = viewModel.goodsDetail()?.accountSeatId ?: ""
        if (goodsId.isNotEmpty()) {
            viewModel.reportConversion(goodsId, EventCodeEnum.ACCOUNT_SEAT_CONVERSION_CLICK_CREATE_ORDER)
            //埋点上报
            EventTracking.huoJiaLiuLiangAnalyse(
                GoodsNodeType.clickOrderButton,
                hid,
                null,
                orderSource
            )

            val shopToken = getUserCache().string("user_token")
            // Without a user token, the login screen opens and the order stops here. The
            // handleFromAfterLoginSuccess observer can place the order once it receives 1.
            if (shopToken.isEmpty()) {
                LoginRouterProvider.get()?.openPhoneLoginActivity(
                    JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
                    "下单-货架ID${hid}-登陆/注册",
                    1
                )
                return
            }
            // Coupons are claimed only when the last coupon list was non-empty, and the claim is
            // requested before the order dialog opens.
            if (couponItems != null && couponItems!!.isNotEmpty()) {
                viewModel.receiveCoupons(goodsId)
            }
            placeOrder(goodsId, kolInfoId)
        }
    }

    /**
     * The position from the adapter indexes gameExtendIntroduces directly. Each item's name and
     * URL open a separate video activity as the title and url extras.
     */
    private fun openGameIntroduceVideo(
        gameInfo: ChinaGameInfoBean,
        position: Int
    ) {
        val item = gameInfo.gameExtendIntroduces.get(position) as GameExtendIntroduce
        val intent = Intent(this, GameIntroduceVideoActivity::class.java)
        intent.putExtra("title", item.videoName)
        intent.putExtra("url", item.videoUrl)
        startActivity(intent)
    }

    override fun initView() {
        super.initView()

        // With no source name, a plain entry report is sent. Otherwise the report carries the
        // equipment name, plus activityId when one was given.
        val isDefaultSource = TextUtils.isEmpty(sourceName)
        if (isDefaultSource) {
            EventTracking.huoJiaLiuLiangAnalyse(
                GoodsNodeType.enterAccountSeatDetail, hid, null, orderSource
            )
        } else {
            val map = mutableMapOf("equipmentName" to sourceName)
            if (activityId.isNotEmpty()) {
                map["activityId"] = activityId
            }
            EventTracking.huoJiaLiuLiangAnalyse(
                GoodsNodeType.enterAccountSeatDetail, hid, null, orderSource, map
            )
        }
        pageStartMillis = System.currentTimeMillis()

        // A sandbox retry reopens the game with the last known account status. With no status
        // received yet, a retry does nothing.
        SandBoxListener.setOnRetryListener(this) { _: Int ->
            val entity = accountStatusEntity
            if (entity != null) {
                SandBoxHelper.openSandBoxGame(
                    this,
                    supportFragmentManager,
                    entity.gameId,
                    entity.accountDataUrl,
                    "",
                    1,
                    0,
                    entity.accountSeatId,
                    "obb_file_no_can_open_video_rent_detail"
                )
            }
        }

        SandBoxListener.setOnStateListener(this) { }
        binding.bottomControlCard.onSingleClick {

        }

        // Names the banner for the shared-element enter transition; the detail observer starts
        // that transition later.
        setupTransition(hid)

        // In this mode the rent and collect controls are hidden and the share button is shown.
        if (accountListPage) {
            binding.rentText.visibility = View.GONE
            binding.rentLayout.visibility = View.GONE
            binding.collectContainer.visibility = View.GONE
            binding.shareLayout.setVisibility(View.VISIBLE)
        }

        initLiveDataObservers()

        registerEventBusObservers()

        // Sets up the coupon strip before any coupon data can arrive from initPageData in
        // initEvent.
        initCouponView()
        // The entry is reported as a shop-detail visit when a kolInfoId is present, otherwise as a
        // goods-detail browse.
        if (kolInfoId.isNotEmpty()) {
            EventTracking.eventEnterShopDetail(hid)
        } else {
            EventTracking.eventBrowseGoodsDetail(hid)
        }
        // Only this exact page label hides the whole bottom control card.
        if (fromPage == "卖号账号列表") {
            binding.bottomControlCard.visibility = View.GONE
        }
        // In reward-video mode the recommendation list is never set up, matching the early return
        // in loadRecommendations.
        if (!fromRewardVideo()) {
            initGuessLikeList()
        }
    }

    /**
     * True only for loginType 1 whose first zone name maps to the "Facebook" login platform.
     * checkAccountStatus tests this before its own loginType 1 branch.
     */
    private fun isFacebookLogin(goodsDetail: GoodsDetailBean): Boolean {
        return goodsDetail.loginType == 1 && GameZoneNameHelper.loginPlatform(goodsDetail.firstGameZoneName) == "Facebook"
    }

    private fun openHomePage(v: View) {
        HomeRouterProvider.get()?.switchTab(HomeTabPage.Main)
    }

    /**
     * Shared-element transitions match views by name, so the screen that opened this page must use
     * the same "game_icon:<id>" string.
     */
    private fun setupTransition(accountId: String) {
        ViewCompat.setTransitionName(binding.banner, "game_icon:$accountId")
        ShareTransitionHelper.setEnterTransition(this, this)
    }

    /**
     * Caches the game attributes under hid before opening the equipment list, which receives the
     * same hid as rentId. The equipment type is added only when non-empty. onDestroy clears the
     * cache for hid.
     */
    fun openEquipmentList(equipId: String) {

        viewModel.goodsDetail()?.let {

            it.gameAttributeList?.let { list ->
                ListParser.cacheAttributes(hid, list)
            }
        }
        val intent = Intent(this, RentAccountEquipmentActivity::class.java)
        intent.putExtra("rentId", hid)
        if (equipId.isNotEmpty()) {
            intent.putExtra("equipmentTypeId", equipId)
        }
        startActivity(intent)
    }

    /**
     * Reloads the seat detail by hid. The countdown, order, login and reward flows all call it to
     * refresh the button state.
     */
    fun loadRentDetail() {
        viewModel.loadRentDetail(hid)
    }

    private fun registerEventBusObservers() {

        // A VIP purchase success re-enters the full order path, including the login and coupon
        // checks.
        fun onVipSuccess(it: Boolean?) {
            onCreateOrderClick()

        }
        LiveEventBus.get<Boolean>("open_vip_success_rent_place_order").observe(this, ::onVipSuccess)

        fun onActiveOrderSuccess(it: Boolean?) {
            // Only a true value reloads; the value is unwrapped with !!.
            if (it!!) {
                loadRentDetail()
            }
        }
        EventBusManager.observe("active_order_success", Boolean::class.java, this, ::onActiveOrderSuccess)

        fun onLoginRefresh(it: Boolean?) {
            // Only a true value with one of the two new-user list sources reports the login and
            // reloads the detail.
            loginRefreshed = it!!
            if (it && (orderSource == GoodsSource.ACTIVE_NEW_DISCOUNT_LIST || orderSource == GoodsSource.ACTIVE_NEW_ZERO_LIST)) {
                activeOrderPending = true
                val eventParams = mutableMapOf("position" to "账号详情页")
                val bundle = Bundle().apply {
                    putString("position", "账号详情页")
                }
                EventTracking.eventReport("ugm_login_success", eventParams, bundle)
                loadRentDetail()
            }
        }
        LiveEventBus.get("login_or_exit_refresh_event", Boolean::class.java).observe(this, ::onLoginRefresh)

        fun onAfterLoginSuccess(it: Int?) {
            // The value 1 places an order for the current detail; without a loaded detail nothing
            // happens.
            if (it == 1) {
                goodsDetail?.let { detail ->
                    placeOrder(detail.accountSeatId, kolInfoId)
                }
            }
        }
        EventBusManager.observe("handleFromAfterLoginSuccess", Int::class.java, this, ::onAfterLoginSuccess)
    }

    private fun initLiveDataObservers() {
        viewModel.getActivitiesDialogConfigLiveData()
            .observe(this) { data ->
                data.canShow?.let { canShow ->
                    if (canShow) {
                        // A null canShow or remainSeconds skips the dialog.
                        data.remainSeconds?.toInt()?.let {
                            // The dialog waits remainSeconds, so 5 gives 5000 ms. The flag is
                            // written false before the dialog shows, so initPageData stops requesting
                            // it on later visits. The runnable is posted on mainHandler, so
                            // leaving the page before then cancels it in onDestroy.
                            mainHandler.postDelayed(
                                {
                                    getAppCache().put("app_is_Show_dialog", false)
                                    RentRouterProvider.get()?.openActivityDialog(
                                        supportFragmentManager,
                                        data,
                                        { },
                                        { }
                                    )
                                },
                                it.toLong() * 1000
                            )
                        }
                    }
                }
            }

        fun onRentState(it: Any?) {

        }
        viewModel.rentStateLiveData().observe(this, ::onRentState)

        // A null ball, or a ball with no couponUserReceiveId, hides the ball. Any non-null ball
        // still starts a new countdown, which hides the ball again when it ends.
        viewModel.couponFloatBallLiveData().observe(this) { floatBall ->
            if (floatBall == null) {
                binding.couponBallLayout.setVisibility(View.GONE)
            } else {
                if (floatBall.couponUserReceiveId == null) {
                    binding.couponBallLayout.setVisibility(View.GONE)
                } else {
                    binding.couponBallLayout.setVisibility(View.VISIBLE)

                    // couponType 0 shows a money amount. Any other type treats discountMoney as a
                    // fraction: 0.15 reads "15% off", rounded to the nearest percent.
                    val text =
                        if (floatBall.couponType == 0) {
                            (floatBall.discountMoney ?: 0.0).formatMoney(this)
                        } else {
                            "${((floatBall.discountMoney ?: 0.0) * 100).roundToInt()}% off"
                        }
                    // The ball's label is the money amount or the rounded percent computed just
                    // above.
                    binding.couponBallAmount.text = text
                }
                // The previous timer is cancelled first, so only the newest countdown can hide the
                // ball.
                couponCountDownTimer?.cancel()
                couponCountDownTimer =
                    CouponCountDownTimer(floatBall.timeCountDown.orZero())
                        .start()
            }
        }

        // The emitted info is used with !!, and initChinaGameDesc makes the section visible.
        viewModel.chinaGameInfoLiveData().observe(this) { data ->
            initChinaGameDesc(data!!)
        }
        fun onPayRechargeSuccess(it: Boolean?) {
            // Closes the page with a fade; the event value is ignored.
            finish()
            overridePendingTransition(R.anim.alpha_in_activity, R.anim.alpha_out_activity)
        }
        EventBusManager.observe("pay_recharge_success", Boolean::class.java, this, ::onPayRechargeSuccess)

        fun onActiveRechargeSuccess(it: Boolean?) {
            // Closes only on true; the value is unwrapped with !!.
            if (it!!) {
                finish()
            }
        }
        EventBusManager.observe("active_pay_recharge_success", Boolean::class.java, this, ::onActiveRechargeSuccess)

        fun onOrderSuccess(it: Boolean?) {
            if (it!!) {
                loadRentDetail()
            }
        }
        EventBusManager.observe("order_success", Boolean::class.java, this, ::onOrderSuccess)

        fun onPayRechargeAndOrder(bundle: Bundle?) {
            // Needs the view model's seat id, the page's seat id and an account status. If any of
            // them is missing, nothing happens. The check callback re-runs checkAccountStatus with
            // the status it returns.
            val goodId = viewModel.goodsDetail()?.accountSeatId ?: ""
            LogManager.debug("GameVideoRent", "hid:==" + goodId)
            if (goodId.isNotEmpty()) {
                goodsDetail?.accountSeatId?.let { seatId ->
                    accountStatusEntity?.let {
                        OrderRouterProvider.get()?.showRentOrderDialogWithCheck(
                            supportFragmentManager,
                            seatId,
                            viewModel.goodsDetail(),
                            JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
                            null,
                            0,
                            true,
                            orderSource,
                            kolInfoId,
                            it
                        ) { entity ->
                            //初始化货架状态信息
                            checkAccountStatus(entity)
                        }
                    }
                }
            }

        }
        EventBusManager.observe("pay_recharge_success_and_order_automatically", Bundle::class.java, this, ::onPayRechargeAndOrder)
    }

    /**
     * Chooses the key request from the loaded detail's login info, not from the argument. The
     * Facebook check comes first because it also requires loginType 1; placed after the loginType
     * 1 branch, it could never match. Several zone-name matches and loginType 1 need no request.
     * Everything else requests a key for gameId as text.
     */
    fun checkAccountStatus(orderDetailBean: CheckAccountStatusEntity) {
        if (goodsDetail?.let { isFacebookLogin(it) } == true) {
            viewModel.key()
        } else if (goodsDetail?.firstGameZoneName == "aaaa") {
            // 该登录方式无需请求
        } else if (goodsDetail?.firstGameZoneName == "AndroidC") {
            // 该登录方式无需请求
        } else if (goodsDetail?.firstGameZoneName?.contains("Twitter") == true) {
            // 该登录方式无需请求
        } else if (goodsDetail?.firstGameZoneName?.contains("Moonton") == true) {
            // 该登录方式无需请求
        } else if (goodsDetail?.loginType == 1) {
            // 该登录方式无需请求
        } else {
            viewModel.requestGameKey(goodsDetail?.gameId.toString())
        }
    }

    private fun initGuessLikeList() {
        // A vertical list with 12 dp side gaps and an 8 dp bottom gap per row. Nested scrolling is
        // off, so the list does not take part in its parent's nested scrolling.
        binding.likeRvView.apply {
            layoutManager = LinearLayoutManager(
                this@GameVideoRentDetailActivity,
                RecyclerView.VERTICAL,
                false
            )
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.left =
                        this@GameVideoRentDetailActivity.dimenPx(R.dimen.dp12)
                    outRect.bottom =
                        this@GameVideoRentDetailActivity.dimenPx(R.dimen.dp8)
                    outRect.right =
                        this@GameVideoRentDetailActivity.dimenPx(R.dimen.dp12)

                }
            })
            adapter = guessLikeAdapter
            setNestedScrollingEnabled(false)
        }
        guessLikeAdapter.run {
            setOnItemClickListener { _, _, position ->
                val item = guessLikeAdapter.data[position] as Result
                clickAnalytics(
                    JJEventAnalytics.EventLabel.EL_CLICK_GAME_ACCOUNT,
                    JJEventAnalytics.EventCategory.EC_HOMEPAGE,
                    mapOf("hid" to item.accountSeatId)
                )

                PageRouter.getInstance()
                    .build("/rent/game_video_rent_detail")
                    .withString("id", item.accountSeatId)
                    .withString("from_page", "猜你喜欢-${item.gameName}")
                    .withInt("orderSource", GoodsSource.GUESS_U_LIKE)
                    .navigation()

                fun goodsToOrder(eventsCode: EventCodeEnum, item: Result, tips: String) {
                    val goodsToOrderReportBean = GoodsToOrderReportBean(
                        accountSeatId = item.accountSeatId,
                        eventCode = eventsCode.code,
                        extraInfo = tips
                    )

                    EventTracking.goodsToOrderStatistic(DFContextPotion.currentContext, goodsToOrderReportBean)
                }
                goodsToOrder(
                    EventCodeEnum.ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_RECOMMEND,
                    item,
                    "账号详情页为您推荐"
                )

                EventTracking.eventReport(
                    "ug_click_acc",
                    mutableMapOf(
                        "goodsId" to item.accountSeatId,
                        "exposure" to "账号详情页为您推荐"
                    )
                )
            }
            // Tapping the label asks for recommendations with more set to true.
            binding.likeText.onSingleClick {
                loadRecommendations(false, true)
            }
        }

        // 猜你喜欢列表曝光上报
        val track = RVItemExposureTrack(binding.likeRvView)
        // The index check skips exposures reported for positions the adapter no longer holds. Each
        // visible item sends an analytics exposure and a tracking event.
        track.mExposureCallback = { index, timestamp ->
            if (index < guessLikeAdapter.data.size) {
                val data = guessLikeAdapter.data[index] as Result
                val bean = EventAnalyticsBean()
                bean.gameId = data.gameId
                bean.goodsId = data.accountSeatId
                bean.eventCode = EventCodeEnum.ACCOUNT_SEAT_CONVERSION_EXPOSURE_RECOMMEND.code
                bean.pageName = "账号详情页为您推荐"
                bean.timestamp = timestamp
                EventReportManager.reportExposure(bean)
                EventTracking.eventReport(
                    "ug_acc_exposure",
                    mutableMapOf(
                        "goodsId" to data.accountSeatId,
                        "exposure" to "账号详情页为您推荐"
                    )
                )
            }
        }
        // Tracking is bound to the activity lifecycle passed here.
        track.startTrack(lifecycle)
    }

    private fun initCouponView() {
        // Opens the rent coupon dialog for this seat and creator id; the remaining arguments are
        // fixed.
        binding.receiveCouponLayout.onSingleClick {
            UserRouterProvider.get()
                ?.showRentCouponDialog(
                    this.supportFragmentManager, 0, hid, kolInfoId, "", 0.0, null
                )
        }

        binding.couponRecycler.apply {

            // Coupon tags flow left to right and wrap onto new rows. Each tag gets 8 dp of space
            // on its right and bottom.
            val layoutManager = FlexboxLayoutManager(this@GameVideoRentDetailActivity).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.CENTER
                justifyContent = JustifyContent.FLEX_START

            }
            this.layoutManager = layoutManager
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.right = this@GameVideoRentDetailActivity.resources.getDimensionPixelSize(R.dimen.dp8)
                    outRect.bottom = this@GameVideoRentDetailActivity.resources.getDimensionPixelSize(R.dimen.dp8)
                }
            })
            adapter = couponTagAdapter

        }
    }

    /**
     * Only the banner takes part in the shared-element transition, under the name set in
     * setupTransition.
     */
    override fun getShareElements(): Array<ShareElementInfo<Parcelable>> {
        val shareTitleInfo = ShareElementInfo<Parcelable>(binding.banner)
        return arrayOf(shareTitleInfo)
    }

    ///--> 以下代码为banner相关区域
    private fun initBanner() {
        // Videos go in first and images after them as type-1 entries. Two videos and three images
        // give five slides. The ad loaders insert their ad at index 0 of videoUrls before calling
        // this, so the ad becomes the first slide.
        if (!goodsDetail?.videoUrls.isNullOrEmpty()) {
            goodsDetail?.videoUrls!!.forEach {
                bannerItemsList.add(it)
            }
        }

        val imageUrl = goodsDetail?.bannerImgUrls
        com.ccj.client.android.analytics.e.c("JJEvent_1.1.0", "imageUrl ${imageUrl?.size}")

        if (!goodsDetail?.bannerImgUrls.isNullOrEmpty()) {
            goodsDetail?.bannerImgUrls!!.forEach {

                com.ccj.client.android.analytics.e.c("JJEvent_1.1.0", "imageUrl $it")

                bannerItemsList.add(VideoUrls(1, it, ""))
            }
        }

        binding.banner.addBannerLifecycleObserver(this)

        // Created here, so setupBannerIndicator and the page listener, which use mBannerAdapter,
        // must run only after this method.
        mBannerAdapter = GameVideoBannerAdapter(this, bannerItemsList, 0)
        binding.banner.setBannerGalleryEffect(10, 8)
        binding.banner.setAdapter(mBannerAdapter)

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                goodsDetail?.accountSeatId?.let {
                    EventTracking.eventClickRentDetailSlidePic(it)
                }
                // realCount is the number of real slides; with none, the indicator is left alone.
                if (mBannerAdapter.realCount > 0) {
                    val currentPosition: Int = position + 2
                    val nextIndex = if (currentPosition > mBannerAdapter.realCount) {
                        mBannerAdapter.realCount
                    } else if (currentPosition == mBannerAdapter.realCount) {
                        mBannerAdapter.realCount
                    } else {
                        currentPosition % mBannerAdapter.realCount
                    }
                    // The counter sits 55 dp from the bottom on the first slide and 12 dp on every
                    // other.
                    if (position == 0) {
                        binding.numIndicator.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = 55.dpToPx()
                        }
                    } else {
                        binding.numIndicator.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = 12.dpToPx()
                        }
                    }

                    // Shows the 1-based position over the total: position 2 of five slides reads
                    // "3/5".
                    binding.numIndicator.setText(
                        SpanUtils().append(
                            "${position + 1}/"
                        ).append(mBannerAdapter.realCount.toString()).create()
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.numIndicator.setText(
            SpanUtils().append(
                "1/"
            ).append(mBannerAdapter.realCount.toString()).create()
        )


    }

    private fun setupBannerIndicator() {
        // With no slides, the method returns before touching mBannerAdapter.
        if (bannerItemsList.isEmpty()) return

        binding.numIndicator.setText(
            SpanUtils().append(
                "1/"
            ).append(mBannerAdapter.realCount.toString()).create()
        )
        // Tapping a slide previews only that slide's image, full screen, with pull-down to close.
        // A null imgUrl becomes an empty string.
        mBannerAdapter.setOnBannerListener(OnBannerListener<VideoUrls> { data, _ ->
            //图片预览
            val imageList: MutableList<String> = ArrayList()

            imageList.add(data.imgUrl.orEmpty())
            MNImageBrowser.with(this)
                .setImageEngine(ImagePreviewLoader())
                .setImageList(ArrayList<String>(imageList))
                .setCurrentPosition(0)
                .setFullScreenMode(true)
                .setOpenPullDownGestureEffect(true)
                .setCustomProgressViewLayoutID(R.layout.layout_image_preview_progress)
                .show(binding.banner)
        })
    }

    /**
     * Nothing changes when the title is null. Otherwise only the first three entries' titles are
     * shown; further entries are ignored, and a null title keeps the item's current text.
     */
    private fun showPlatformIntroduction(bean: GoodsDetailBean) {
        val title = bean.platformIntroduction.title
        if (title != null) {
            binding.guaranteeTitle.text = title
            bean.platformIntroduction.introductionContents.forEachIndexed { index, content ->
                when (index) {
                    0 -> content.title?.let { binding.guaranteeItem1.text = it }
                    1 -> content.title?.let { binding.guaranteeItem2.text = it }
                    2 -> content.title?.let { binding.guaranteeItem3.text = it }
                }
            }
        }
    }

    private fun initShareButton(goodsDetail: GoodsDetailBean) {
        val accountSeatStatus = goodsDetail.accountSeatStatus
        // Sharing is wired only for statuses other than -3, -2, -1 and 3. For those four the
        // button gets a grey background, icon and text colour, and no click handler.
        if (accountSeatStatus != -3 && accountSeatStatus != -2 && accountSeatStatus != -1 && accountSeatStatus != 3) {
            binding.shareLayout.setOnClickListener { showShareDialog() }
        } else {
            val background = DrawableCreator.Builder()
                .setUnFocusedDrawable(ContextCompat.getDrawable(this, R.drawable.rent_share_btn_unable_bg))
                .build()
            binding.shareLayout.background = background
            val shareIcon = ContextCompat.getDrawable(this, R.drawable.rent_ic_share_unable)
            binding.shareText.setCompoundDrawablesWithIntrinsicBounds(shareIcon, null, null, null)
            binding.shareText.setTextColor(ContextCompat.getColor(this, R.color.color_a1a0ab))
        }
    }

    private fun requestGameInfo(it: GoodsDetailBean) {
        // Extra game info is requested only for this one issuePlace value, and it fills the
        // section built by initChinaGameDesc.
        if (it.issuePlace == 45) {
            viewModel.loadChinaGameInfo(it.gameId)
        }
    }

    private fun showRecommendGame(it: RecommendGame) {
        // Shown only for rent trades. imgType 0 uses the single-image widget. Other types use the
        // three-picture widget, except in reward-video mode.
        if (goodsDetail?.tradeType == 0) {
            if (it.imgType == 0) {
                binding.rentAccountDisplayWidget.visibility = View.VISIBLE
                binding.rentAccountDisplayWidget.setRentRecomendationData2(it)
            } else {
                if (fromRewardVideo()) {
                    return
                }
                binding.rentAccountDisplay3PicWidget.visibility = View.VISIBLE
                binding.rentAccountDisplay3PicWidget.setRentRecomendationData2(it)
            }
        }
    }

    private fun loadRecommendations(isShow: Boolean, more: Boolean) {
        // Reward-video mode never requests recommendations.
        if (fromRewardVideo()) {
            return
        }
        viewModel.loadGuessLike(this, isShow, more, buildRecommendParams())
    }

    /**
     * Sends the gameId when a detail is loaded and always requestType 4.
     */
    private fun buildRecommendParams(): MutableMap<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        goodsDetail?.let {
            params["gameId"] = it.gameId
        }
        params["requestType"] = 4

        return params
    }

    /**
     * Sets the icon and text, and also writes collectStatus back into the view model's detail, so
     * the next onLazyClick toggles from the shown state.
     */
    private fun updateCollectIcon(collectStatus: Boolean) {
        if (collectStatus) {
            binding.collectText.setText(R.string.str_favourite_complete)
            binding.collectAnimation.setImageResource(R.drawable.collection_selected)
            viewModel.goodsDetail()?.collectStatus = 1
        } else {
            binding.collectAnimation.setImageResource(R.drawable.collect_normal)
            binding.collectText.setText(R.string.str_favourite)
            viewModel.goodsDetail()?.collectStatus = 0
        }
    }

    /**
     * Same icon and status updates as updateCollectIcon. A new collect also sends a conversion
     * report and shows the tip that leads to the home tab; an uncollect hides the tip.
     */
    private fun onCollectChanged(collectd: Boolean) {
        if (collectd) {
            viewModel.reportConversion(
                viewModel.goodsDetail()?.accountSeatId ?: "",
                EventCodeEnum.ACCOUNT_SEAT_CONVERSION_COLLECT_ORDER
            )
            binding.collectText.setText(R.string.str_favourite_complete)
            binding.collectAnimation.setImageResource(R.drawable.collection_selected)
            viewModel.goodsDetail()?.collectStatus = 1
            binding.collectTipLayout.visibility = View.VISIBLE
        } else {
            binding.collectAnimation.setImageResource(R.drawable.collect_normal)
            binding.collectText.setText(R.string.str_favourite)
            viewModel.goodsDetail()?.collectStatus = 0
            binding.collectTipLayout.visibility = View.GONE
        }
    }

    private fun loadAdsByConfig(goodsDetail: GoodsDetailBean) {
        // With the ad switch off, the banner is built at once. Otherwise ads_message_key, default
        // 2, picks AdMob (1) or Pangle (2). Those loaders build the banner when they finish.
        if (!getAppCache().boolean("pangle_open_key")) {
            initBanner()
            setupBannerIndicator()
            return
        }
        when (getAppCache().int("ads_message_key", 2)) {
            1 -> loadAdmobNativeAd()
            2 -> loadPangleNativeAd()
        }
    }

    private fun loadAdmobNativeAd() {
        val adUnitId = PangleAdsUtil.getAdUnitId(this)
        // Success and failure both end by building the banner and indicator, so the banner appears
        // with or without the ad.
        val loader = AdLoader.Builder(this, adUnitId)
            .forNativeAd { ad -> onAdmobNativeAdLoaded(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("PBL", "onAdFailedToLoad:$adError ")
                    initBanner()
                    setupBannerIndicator()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        val request = AdRequest.Builder().build()
        loader.loadAd(request)
    }

    private fun onAdmobNativeAdLoaded(ad: NativeAd) {
        Log.d("PBL", "forNativeAd ")
        // An ad that arrives after the page is gone is destroyed and not shown.
        if (isDestroyed) {
            ad.destroy()
            return
        }
        // The ad is wrapped as a type-5 VideoUrls at index 0 of the detail's videos, so initBanner
        // places it first.
        goodsDetail?.videoUrls?.add(
            0,
            VideoUrls(5, "https://img.example/image/20241104-104516.jpg", "", null, ad)
        )
        initBanner()
        setupBannerIndicator()
    }

    private fun loadPangleNativeAd() {
        val request = PAGNativeRequest()
        PAGNativeAd.loadAd(PangleAdsUtil.getPangleSlotId(this), request, object : PAGNativeAdLoadListener {
            override fun onAdLoaded(ad: PAGNativeAd?) {
                // The Pangle ad is wrapped as a type-3 VideoUrls at index 0, and the banner is
                // then built. An error builds the banner without an ad.
                goodsDetail?.videoUrls?.add(
                    0,
                    VideoUrls(3, "https://img.example/image/20241104-104516.jpg", "", ad)
                )
                initBanner()
                setupBannerIndicator()
                Log.d(TAG, "nativeAd:title " + ad?.nativeAdData?.title)
                Log.d(TAG, "nativeAd:description" + ad?.nativeAdData?.description)
            }

            override fun onError(code: Int, message: String) {
                initBanner()
                setupBannerIndicator()
                Log.d(TAG, "onError: code===>$code  message===>$message")
            }
        })
    }

    private fun showVideoRewardDialog() {
        // dailyNumMax is passed as count only when present. Closing the dialog brings back the
        // rent button.
        val count = goodsDetail?.dailyNumMax
        val dialog = VideoRewardDialog()
        val bundle = Bundle()
        bundle.putString("hid", goodsDetail?.accountSeatId)
        if (count != null) {
            bundle.putInt("count", count)
        }
        dialog.arguments = bundle
        dialog.setOnCloseListener {
            binding.rentText.visibility = View.VISIBLE
            binding.rentLayout.visibility = View.VISIBLE
        }
        // Renting from the dialog reports the click and opens the order dialog. It needs a
        // non-empty seat id, and it skips the login and coupon steps of onCreateOrderClick.
        dialog.setOnRentListener {
            val goodsId = viewModel.goodsDetail()?.accountSeatId ?: ""
            if (goodsId.isNotEmpty()) {
                if (kolInfoId.isNotEmpty()) {
                    EventTracking.eventShopDetailOrder(hid)
                } else {
                    EventTracking.eventClickOrderBtn(hid)
                }
                val category = JJEventAnalytics.EventCategory.EC_RENT_DETAIL
                clickAnalytics(
                    JJEventAnalytics.EventLabel.EL_CLICK_RENT_ACCOUNT,
                    category,
                    mapOf("hid" to hid)
                )
                OrderRouterProvider.get()?.showRentOrderDialog(
                    supportFragmentManager,
                    goodsId,
                    viewModel.goodsDetail()!!,
                    category,
                    null,
                    0,
                    false,
                    orderSource,
                    kolInfoId
                )
            }
        }
        dialog.showDialog(supportFragmentManager)
    }

    private fun showVideoCountDialog(hid: String) {
        // Created only once per lifetime of this field; the close and confirm listeners are
        // no-ops.
        if (videoCountDialog == null) {
            val dialog = VideoCountDialog()
            dialog.arguments = Bundle().apply {
                putString("hid", goodsDetail?.accountSeatId)
            }
            videoCountDialog = dialog
            dialog.setOnCloseListener { }
            videoCountDialog?.setOnConfirmListener { }
        }
        if (!videoCountDialog!!.isShowing()) {
            videoCountDialog!!.showDialog(supportFragmentManager)
        }
        LogManager.info("ROIEE", " showVideoCountDialog  -->>   initLoadFail ->$rewardAdLoadFailed")
        // After an earlier failed load, a new load starts only when the provider reports no ad
        // ready.
        if (rewardAdLoadFailed) {
            LogManager.info(
                "ROIEE",
                " showVideoCountDialog  -->>   getAdInitState ->${AdsRouterProvider.get()?.isAdLoaded()}"
            )
            if (!AdsRouterProvider.get()?.isAdLoaded()!!) {
                loadRewardedAd()
            }
        }
        LogManager.info("ROIEE", " showVideoCountDialog 111   initLoad  -->> $rewardAdLoaded ")

        // If an ad is already loaded, after 400 ms a still-open dialog is closed and the next
        // video plays while the watched count is under videoNum. Unlike the load callback, this
        // path keeps the dialog instance.
        if (rewardAdLoaded) {
            mainHandler.postDelayed({
                if (videoCountDialog != null && videoCountDialog!!.isShowing()) {
                    LogManager.info("ROIEE", " showVideoCountDialog 111   videoCountDialog  -->> $videoCountDialog ")
                    videoCountDialog!!.dismiss()
                    val videoNum = getAppCache().int(userId, 0)
                    LogManager.info("ROIEE", " showVideoCountDialog 111 -->>  ")
                    if (rewardCouponBean != null && videoNum < (rewardCouponBean!!.videoNum ?: 0)) {
                        openVideoPlay()
                    }
                }
            }, 400L)
        }
    }

    /**
     * Resets both flags, then loads a rewarded ad for this seat. A callback that arrives after
     * destruction releases the provider and stops.
     */
    private fun loadRewardedAd() {

        rewardAdLoaded = false
        rewardAdLoadFailed = false
        AdsRouterProvider.get()?.loadAd(
            this,
            hid,
            "YOUR_ADMOB_REWARDED_AD_UNIT_ID"
        ) { isSuccess, code ->

            if (!isSuccess) {
                if (isDestroyed) {
                    AdsRouterProvider.get()?.release()
                    return@loadAd
                }
                // On failure the UI-thread block closes an open count dialog and shows the error
                // with its code, for example "…code:【3】". This happens only when a reward bean
                // exists and the user is still under its target.
                rewardAdLoaded = false
                rewardAdLoadFailed = true
                runOnUiThread {
                    val videoNum = getAppCache().int(userId, 0)
                    if (rewardCouponBean != null) {
                        if (videoNum < (rewardCouponBean!!.videoNum ?: 0)) {
                            if (videoCountDialog != null && videoCountDialog!!.isShowing()) {
                                videoCountDialog!!.dismiss()
                            }
                            val message = stringOf(R.string.str_load_error_please_again) + " code:【" + code + "】"
                            if (!isDestroyed) {
                                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                LogManager.info(
                    "ROIEE",
                    " loadRewardedAd  -->>   getAdInitState ->${AdsRouterProvider.get()?.isAdLoaded()}"
                )
            } else {
                if (isDestroyed) {
                    AdsRouterProvider.get()?.release()
                    return@loadAd
                }
                rewardAdLoaded = true
                rewardAdLoadFailed = false
                LogManager.info("ROIEE", " initRewardUnit    loadRewardedAd  success -->>  ")
                // On success, after 400 ms an open count dialog is closed and dropped, so the next
                // showVideoCountDialog builds a new one. The video plays if the user is still
                // under target.
                mainHandler.postDelayed({
                    if (videoCountDialog != null && videoCountDialog!!.isShowing()) {
                        LogManager.info(
                            "ROIEE",
                            " initRewardUnit    loadRewardedAd  videoCountDialog -->>$videoCountDialog  "
                        )
                        videoCountDialog!!.dismiss()
                        videoCountDialog = null
                        LogManager.info("ROIEE", " initRewardUnit    loadRewardedAd  -->>  ")
                        val videoNum = getAppCache().int(userId, 0)
                        if (rewardCouponBean != null && videoNum < (rewardCouponBean!!.videoNum ?: 0)) {
                            openVideoPlay()
                        }
                    }
                }, 400L)

            }
        }
    }

    private fun openVideoPlay() {
        // The provider reports outcomes by code. 0 reports that a video was entered. 5 adds one to
        // the stored count. 2 reloads the ad if needed and compares the count with the target.
        AdsRouterProvider.get()?.showRewardAd(
            this
        ) { code ->
            when (code) {
                0 -> {
                    EventReportManager.reportEvent(
                        this, "ug_enter_incentive_video",
                        mutableMapOf(
                            "accountSeatId" to hid,
                            "useid" to getUserCache().string("user_id", "")
                        )
                    )
                }

                2 -> {
                    if (!AdsRouterProvider.get()?.isAdLoaded()!!) {
                        loadRewardedAd()
                    }
                    val videoNum = getAppCache().int(userId, 0)

                    // Example: target 3 and count 1 pass 2 to showContinueDialog. At or above
                    // target, the reward event is reported, a toast is shown and the detail
                    // reloads.
                    if (videoNum < (rewardCouponBean!!.videoNum ?: 0)) {
                        val remaining = (rewardCouponBean!!.videoNum ?: 0) - videoNum
                        showContinueDialog(remaining)
                    } else {
                        EventReportManager.reportEvent(
                            this, "ug_get_incentive_rewards",
                            mutableMapOf("useid" to getUserCache().string("user_id", ""))
                        )
                        rewardCompleted = true
                        runOnUiThread { stringOf(R.string.str_complete_watch_video).toastText() }
                        loadRentDetail()
                    }

                }

                5 -> {
                    EventReportManager.reportEvent(
                        this, "ug_watched_incentive_video",
                        mutableMapOf(
                            "accountSeatId" to hid,
                            "useid" to getUserCache().string("user_id", "")
                        )
                    )
                    val videoNum = getAppCache().int(userId, 0)
                    LogManager.info("ROIEE", " openVideoPlay  -->>   videoNum ->$videoNum")
                    // The per-user count goes up by one for each code 5, for example from 1 to 2,
                    // and is written back to the app cache under userId.
                    val newVideoNum = videoNum + 1
                    getAppCache().put(userId, newVideoNum)
                    LogManager.info("ROIEE", " openVideoPlay  -->>   videoNum ++ ->$newVideoNum")
                    val rewardVideoNum = rewardCouponBean!!.videoNum
                    LogManager.info(
                        "ROIEE",
                        " openVideoPlay  -->>   (mRewardCouponBean!!.videoNum ?: 0) ++ ->${rewardVideoNum ?: 0}"
                    )
                }
            }
        }
    }

    override fun onLazyClick(v: View?) {
        // Toggles using the view model's current collectStatus, so a status of 1 sends true for
        // "currently collected".
        if (v?.id == R.id.collectContainer) {
            viewModel.goodsDetail()?.let {
                viewModel.toggleCollect(it.collectStatus == 1, it.accountSeatId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        PageBrowseDurationTracking.pageVisible(
            GameVideoRentDetailActivity::class.java.getName()
        )
        // Restarts the stay-time clock each time the page becomes visible.
        pageStartMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        PageBrowseDurationTracking.pageInvisible(
            GameVideoRentDetailActivity::class.java.getName()
        )
        goodsDetail?.accountSeatId?.let {
            // Reports the time since the latest of initView, onStart and onResume, in
            // milliseconds.
            EventTracking.eventClickRentDetailStayTime(it, System.currentTimeMillis() - pageStartMillis)
        }
    }

    override fun onResume() {
        super.onResume()
        pageStartMillis = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // The dismissal runs 3 s after pausing. Only onDestroy's removeCallbacksAndMessages
        // cancels it.
        mainHandler.postDelayed({ notifyOrderServicePaused() }, 3000L)
    }

    override fun onDestroy() {
        // Pending delayed tasks are dropped first, so no dialog or ad playback starts on a
        // destroyed page.
        mainHandler.removeCallbacksAndMessages(null)
        binding.banner.destroy()
        // The countdown is stopped only when its view is visible, which is the
        // renting-with-time-left case.
        if (binding.countDownTimer.visibility == View.VISIBLE) {
            binding.countDownTimer.stopCountDown()
        }
        GSYVideoManager.releaseAllVideos()
        // Clears the attributes cached for hid by openEquipmentList.
        ListParser.clearAttributes(hid)
        if (fromRewardVideo()) {
            AdsRouterProvider.get()?.release()
        }
        super.onDestroy()
        // After super, the browse duration is reported along with hid and fromPage.
        PageBrowseDurationTracking.finishTracking(
            GameVideoRentDetailActivity::class.java.getName()
        ) { duration: Long ->
            browseAnalytics(
                JJEventAnalytics.EventLabel.EL_BROWSE_OPEN_RENT_DETAIL,
                JJEventAnalytics.EventCategory.EC_RECHARGE,
                mapOf(
                    "view_duration" to duration.toString(),
                    "hid" to hid,
                    "source" to fromPage
                )
            )
        }
        goodsDetail?.accountSeatId?.let {
            EventTracking.eventClickRentDetailInsurance(it)
        }
    }

    fun fromRewardVideo(): Boolean {
        // The single test for reward-video mode, used by the ad, button, recommendation and
        // release logic.
        return orderSource == GoodsSource.ADS_REWARD_VIDEO
    }

    override fun finish() {
        // Releases the ad provider in reward-video mode before the page finishes.
        if (fromRewardVideo()) {
            AdsRouterProvider.get()?.release()
        }
        super.finish()
    }

    /**
     * Converts seconds to milliseconds and ticks every second; 60 gives a 60000 ms countdown. Only
     * onFinish acts, hiding the coupon ball.
     */
    inner class CouponCountDownTimer(seconds: Long) :
        CountDownTimer(seconds * 1000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            binding.couponBallLayout.visibility = View.GONE
        }
    }

    //构建货架红包文案
    private fun buildCouponTexts(coupons: List<CouponBean>): ArrayList<String> {
        // At most four coupons are read, because the count is checked before each one and the loop
        // stops at 4. Type 0 formats two money amounts. Type 1 formats a money condition and a
        // percent. Other types add no text but still count toward the four.
        var couponCount = 0
        val couponTexts = ArrayList<String>()
        for (coupon in coupons) {
            if (couponCount > 3) break
            when (coupon.couponType) {
                0 -> {
                    // 满金额
                    val format = resources.getString(R.string.str_full_discount)
                        .format(
                            (coupon.conditionMoney ?: 0.0).formatMoney(this, false),
                            (coupon.discountMoney ?: 0.0).formatMoney(this, false)
                        )
                    couponTexts.add(format)
                }

                // Here discountMoney is a fraction, so 0.2 is shown as "20%", rounded to the nearest percent.
                1 -> {
                    // 满折扣
                    val format = resources.getString(R.string.str_full_discount)
                        .format(
                            (coupon.conditionMoney ?: 0.0).formatMoney(this, false),
                            "${((coupon.discountMoney ?: 0.0) * 100).roundToInt()}%"
                        )
                    couponTexts.add(format)
                }
            }
            couponCount++
        }
        return couponTexts
    }

    override fun getViewBinding(): ActivityGameVideoRentDetailBinding =
        ActivityGameVideoRentDetailBinding.inflate(layoutInflater)


}
