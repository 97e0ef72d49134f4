/*
 * Runs the home tab screen. HomeTabVM LiveData and event-bus messages feed render methods for a
 * promo strip, a banner carousel that may get an AdMob or Pangle native ad inserted at index 0,
 * anchor buttons, hot-game tabs built from routed fragments, a rotating hot-search word, a bottom
 * activity banner and a newcomer bar with a live countdown. Clicks leave the screen through
 * ARouter paths or router providers. Delayed work shares mainHandler, which is cleared in
 * onDestroy. The app-bar offset drives appBarState, which gates pull-to-refresh, and the
 * refreshing flag makes the next appbar event skip its collapse.
 */
package com.quamedex.modulehome.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieCompositionFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.quamedex.entity.ActivitiesDialogConfigBean
import com.quamedex.entity.BannerItem
import com.quamedex.entity.ContestCompetitionBean
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GoodsToOrderReportBean
import com.quamedex.entity.HotAnchor
import com.quamedex.entity.HotGame
import com.quamedex.entity.NewComerActivitiesBean
import com.quamedex.entity.RewardVideoBean
import com.quamedex.entity.SearchHotKeyBean
import com.quamedex.entity.ZeroEnterBean
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.cache.getAppCache
import com.quamedex.libbase.cache.getUserCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.LazyClickListener
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.dimenPx
import com.quamedex.libbase.extension.screenHeight
import com.quamedex.libbase.extension.setOnDebouncingClickListener
import com.quamedex.libbase.extension.sp2px
import com.quamedex.libbase.extension.viewModel
import com.quamedex.libbase.ui.RobotoRegularFontTextView
import com.quamedex.libbase.utils.CountDownListener
import com.quamedex.libbase.utils.CountDownViewModel
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.ads.PangleAdsUtil
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.extension.orDefaultText
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.ClickGuard
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.libcommon.widget.indicator.ViewPager2FragmentAdapter
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.modulecommonex.web.WebRouterProvider
import com.quamedex.modulehome.R
import com.quamedex.modulehome.adapter.BtnContentAdapter
import com.quamedex.modulehome.adapter.TopAdsBannerAdapter
import com.quamedex.modulehome.databinding.FragmentHomeTabNewBinding
import com.quamedex.modulehome.databinding.LayoutSearchHotWordViewBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.appbar.AppBarLayout
import com.hw.ycshareelement.transition.ShareElementInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.tools.ToastUtils
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.garronia.box.SandBoxHelper
import com.volcengine.cloudgame.VeGameEngine
import com.youth.banner.listener.OnBannerListener
import competition.CompetitionRouterProvider
import logging.LogFactory
import login.LoginRouterProvider
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import order.OrderRouterProvider
import org.json.JSONObject
import rent.RentRouterProvider
import app.route.PageJumper
import app.route.UrlRouter
import spans.ColorSpan
import spans.IconSpan
import tabs.TabIndicatorAdapter
import ui.ShareTransitionHelper
import kotlin.math.abs

/**
 * 首页
 */

@Route(path = "/home/home_tab")
class HomeTabFragment : QuameDexAppFragment<HomeTabVM, FragmentHomeTabNewBinding>(),LazyClickListener {

    /** 首次收到 handleHomePageAppbar 事件时跳过 */
    private var skipFirstAppbarEvent = true

    /** 是否正在刷新 */
    private var refreshing = false

    /** 未登录时点击激励活动 Banner 的标记，登录页关闭后清除 */
    private var rewardPending = false

    /** 登录页关闭后清除的广告跳转 URL */
    private var pendingAdUrl: String? = null

    /** 登录页关闭后清除的标记 */
    private var searchPending = false

    /**
     * Main-looper handler for all three delayed tasks in this class: sandbox init, app-bar
     * collapse and the delayed activity dialog. onDestroy removes every callback on it, so none of
     * them runs after the fragment is destroyed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * True once renderCountdown has built its span lists. The tick handler sets it back to false
     * when the countdown first switches to the four-group format, so the lists are rebuilt with
     * one more icon span and one more separator span.
     */
    private var countdownInitialized = false
    /**
     * Latches the switch into the sub-24-hour, high-performance format so the span rebuild happens
     * once per fragment instance rather than on every tick.
     */
    private var hasEnteredFinalHour = false
    /**
     * Created by the first showTopBanners call. Later calls only hand new data to setDatas, so the
     * click listener, gallery effect and page-change listener are attached once.
     */
    private var topAdsAdapter: TopAdsBannerAdapter? = null
    /**
     * When non-null, it is handed to the anchor-button adapter and consulted by banner clicks that
     * lead to "active_list".
     */
    private var rewardVideo: RewardVideoBean? = null

    /** 最近点击的 Banner 项 */
    private var clickedBanner: BannerItem? = null

    /** 最近点击的锚点按钮 */
    private var pendingAnchor: HotAnchor? = null

    /**
     * Last verticalOffset reported by the app bar: 0 when fully expanded, growing more negative as
     * it collapses. isAppBarCollapsed compares its absolute value with totalScrollRange.
     */
    private var appBarOffset = 0

    /**
     * Last bean delivered by bottomActiveLiveData. The bottom-banner click reads popUpBusiness,
     * type, pageJumpUrl and pageTitle from it.
     */
    private var activitiesDialogConfig: ActivitiesDialogConfigBean? = null
    /**
     * When its enabledStatus is 1, the bottom-banner observer ignores new beans and a click on the
     * bottom banner does nothing.
     */
    private var zeroEnterConfig: ZeroEnterBean? = null
    /**
     * Copy of the list last shown in the carousel. onResume passes it to
     * reportSingleBannerExposure.
     */
    private val bannerList = arrayListOf<BannerItem>()

    /**
     * Drives the newcomer countdown. updateNewcomerBar cancels it before starting again, so
     * repeated newcomer updates do not stack timers.
     */
    private val countDownViewModel: CountDownViewModel by viewModel()
    /**
     * Length of the " : " separator the tick handler puts between digit groups. renderCountdown
     * adds it once per preceding group to find where each group starts.
     */
    private val spanGap = 3
    /**
     * One span per separator, reused across ticks until countdownInitialized is cleared.
     */
    private val colorSpans = arrayListOf<ColorSpan>()
    /**
     * One span per digit group, reused across ticks until countdownInitialized is cleared.
     */
    private val iconSpans = arrayListOf<IconSpan>()

    /**
     * Styles a countdown string such as "05 : 07 : 09". With two-character groups, icon spans
     * cover 0–2, 5–7 and 10–12, and separator spans cover 2–5 and 7–10. Any exception, including a
     * null drawable or an index past the available groups, is logged and leaves the previous text
     * on screen.
     */
    private fun renderCountdown(timeStr:String){
        try {
            val timeParts = TimeUtils.splitDigitGroups(timeStr)
            val separators = TimeUtils.splitSeparators(timeStr)

            // Span counts are fixed by the string seen at initialization. A string with more
            // groups only gets matching spans after countdownInitialized is cleared.
            if (!countdownInitialized){
                colorSpans.clear()
                iconSpans.clear()
                //为每组数字创建背景图标样式
                val iconDrawable = ContextCompat.getDrawable(hostContext(), R.drawable.home_ic_time_coundown)
                for (i in timeParts.indices) {
                    val iconSpan =
                        IconSpan(iconDrawable!!)
                    // Each digit group gets an 18dp by 23dp background box with 12sp white text.
                    iconSpan.setSize(
                        dimenPx(
                            hostContext(),
                            R.dimen.dp18
                        ), dimenPx(hostContext(), R.dimen.dp23)
                    )
                    iconSpan.setTextColor(colorOf(hostContext(), R.color.color_df_white))
                    iconSpan.setTextSize(sp2px(hostContext(), 12f))
                    iconSpans.add(iconSpan)
                }
                for (i in separators.indices) {
                    val colorSpan =
                        ColorSpan(Color.parseColor("#FF385A") , sp2px(hostContext(), 12f))
                    colorSpans.add(colorSpan)
                }
                countdownInitialized = true
            }

            // A fresh builder is made each tick, while the span objects are reused. Each span is
            // therefore attached only to the newest text.
            val builder = SpannableStringBuilder(timeStr)
            for (i in iconSpans.indices) {
                //时间图标开始位置
                var start = timeParts.take(i).sumOf { it.length } + spanGap * i
                // A one-character group is pinned to the last character. In "23 : 59 : 58 : 7" (16
                // characters), the "7" spans 15–16, which matches 2+2+2+3×3 from the general
                // formula.
                if (timeParts[i].length == 1) {
                    start = timeStr.length - 1
                }
                //时间图标结尾位置
                val end = start + timeParts[i].length
                builder.setSpan(
                    iconSpans.get(i),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // There is one separator fewer than there are groups, so the last group gets no
                // colour span after it.
                if (i < colorSpans.size) {
                    builder.setSpan(
                        colorSpans.get(i),
                        end,
                        end + spanGap,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            binding().tvCountdown.text = builder
        } catch (e: Exception) {
            LogFactory.e(e, "")
        }
    }

    /**
     * Inflates without the container, so the root gets no layout params from a parent at this
     * point.
     */
    override fun createBinding( inflater: LayoutInflater, container: ViewGroup?): FragmentHomeTabNewBinding = FragmentHomeTabNewBinding.inflate(inflater)

    /**
     * Publishes HIDE while the top promo strip is visible and SHOW otherwise. It is called on tab
     * entry and after every top-banner update.
     */
    private fun dispatchHomeTabVisibility(){
        if(binding().topBannerLayout.visibility == View.VISIBLE){
            ActivityManagerHolder.publish("SWITCH_TAB_TO_HOME_HIDE",true)
        }else{
            ActivityManagerHolder.publish("SWITCH_TAB_TO_HOME_SHOW",true)
        }
    }

    /**
     * Sets up the view before data arrives. The offset listener added here is removed in
     * onDestroyView, and the observers are registered before loadData asks the view model for
     * data.
     */
    override fun initView() {
        super.initView()
        adjustBannerHeight()
        // Names the search box for the shared-element transition that openGameSearch builds from
        // this same view.
        ViewCompat.setTransitionName(binding().searchLayout, "app_game_search_area")
        binding().appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
        //观察列表数据
        observeViewModels()
        //跟随生命周期得 观察广播
        registerEventObservers()
        //初始化sdk
        initSandBoxDelayed()
        // 初始化云引擎
        val instance = VeGameEngine.getInstance()
        VeGameEngine.setDebug(false)
        // Prepares the engine with the application context, which outlives this fragment and its
        // activity.
        instance?.prepare(hostContext().applicationContext)
    }

    /**
     * Sets the content area height from the screen height. The first value is always replaced:
     * 1800 px screens get 1800×1.15 = 2070, 2000 gets 2300, 2400 gets 2450 and 2600 gets 3000,
     * with each later if overriding the earlier one.
     */
    private fun adjustBannerHeight() {
        binding().contentLayout.visibility = View.VISIBLE
        val layoutParams = binding().contentLayout.layoutParams
        layoutParams.height = 1800
        if (screenHeight() <= 2000)
            layoutParams.height = (screenHeight() * 1.15).toInt()
        if (screenHeight() > 2000)
            layoutParams.height = 2300
        if (screenHeight() > 2200)
            layoutParams.height = 2450
        if (screenHeight() > 2500)
            layoutParams.height = 3000
        binding().contentLayout.layoutParams = layoutParams
    }

    private fun initSandBoxDelayed() {
        // Posted on mainHandler one second after initView, so clearing mainHandler in onDestroy
        // cancels it if the page closes first.
        mainHandler.postDelayed({
            SandBoxHelper.initialize(hostContext())
            // The environment check runs in the same main-thread task, straight after initialize.
            SandBoxHelper.checkEnvironment(hostContext())
        }, 1000L)
    }

    override fun onTabEnter() {
        dispatchHomeTabVisibility()
    }

    /**
     * Leaving the tab resets the zero-entry state, which clears the cached flag and re-requests
     * both activity configs.
     */
    override fun onTabLeave() {
        resetZeroEnterState()
        // The coupon ball belongs to the home tab: it goes with it.
        ActivityManagerHolder.publish("SWITCH_TAB_TO_HOME_HIDE",true)
    }

    /**
     * Unlike onTabEnter, this publishes SHOW without checking whether the top promo strip is
     * visible.
     */
    override fun onVisible() {
        super.onVisible()
        ActivityManagerHolder.publish("SWITCH_TAB_TO_HOME_SHOW",true)
    }

    //跟随生命周期得 观察广播
    private fun registerEventObservers() {
        //观察页面各种改变后的状态控制appbar是否折叠
        ActivityManagerHolder.observe(
            "handleHomePageAppbar",
            Boolean::class.java,
            this
        ) {
            // Order matters. The first event after registration is swallowed, and an event that
            // arrives while a pull-to-refresh is marked only clears that mark. Only later events
            // collapse the app bar, and only if it is not already collapsed.
            when {
                skipFirstAppbarEvent -> {
                    skipFirstAppbarEvent = false
                }
                refreshing -> refreshing = false
                else -> if (!isAppBarCollapsed()) collapseAppBarDelayed()
            }
        }
        //观察比赛状态
        ActivityManagerHolder.observe(
            "competition_status_data",
            ContestCompetitionBean::class.java,
            this
        ) {
            // A finished contest shows a toast. Otherwise the contest opens by its id, and nothing
            // happens when the id is null.
            if (it.competitionEnd()) {
                "比赛已结束".showNonEmptyToast()
            } else {
                it.contestCompetitionId?.let { id ->
                    CompetitionRouterProvider.get()?.openContest(id.toLong())
                }
            }
        }
    }

    /**
     * ANDed into every updatePullRefreshEnabled decision together with the expanded app-bar state.
     */
    private var pullRefreshAllowed = true

    /**
     * Index-aligned with hotGameFragments. Entry i in both lists belongs to the same game, because
     * buildHotGameFragments adds to both lists together.
     */
    @SuppressLint("SetTextI18n")
    private val hotGameTitles = arrayListOf<String>()

    //游戏列表fragments
    private val hotGameFragments = arrayListOf<Fragment>()

    /**
     * Shows or hides the anchor row and its custom scroll bar. The bar is shown for 6 anchors (one
     * row) and for 9 or more (two rows), and hidden for 5 or fewer and for 7 or 8 (two rows).
     * Anchors are laid out as a horizontal grid.
     */
    @SuppressLint("SetTextI18n")
    private fun applyHotAnchors(anchors: List<HotAnchor>) {

        // 无锚点按钮数据时隐藏容器
        if (anchors.isEmpty()) {
            binding().anchorContainer.visibility = View.GONE
        } else {
            binding().anchorContainer.visibility = View.VISIBLE
        }
        // 根据锚点数量决定是否显示自定义滚动条
        if (anchors.size > 5) {
            if (anchors.size in 7..8) {
                binding().scrollTrack.visibility = View.GONE
                binding().scrollThumb.visibility = View.GONE
            } else {
                binding().scrollTrack.visibility = View.VISIBLE
                binding().scrollThumb.visibility = View.VISIBLE
            }
        } else {
            binding().scrollTrack.visibility = View.GONE
            binding().scrollThumb.visibility = View.GONE
        }

        // 初始化或更新锚点按钮 Adapter
        if (anchorButtons.size == 0) {

            // 初始化：添加按钮数据，根据数量决定是否使用双行布局
            anchorButtons.addAll(anchors)
            val gridLayoutManager =
                GridLayoutManager(context, if (anchorButtons.size > 6) 2 else 1)
            gridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding().rvAnchorButtons.layoutManager = gridLayoutManager
            // 自定义滚动条：根据 RecyclerView 滚动进度更新进度条位置
            binding().rvAnchorButtons.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val mjRecyclerExtent = recyclerView.computeHorizontalScrollExtent()
                    val mjRecyclerRange = recyclerView.computeHorizontalScrollRange()
                    val mjRecyclerOffset = recyclerView.computeHorizontalScrollOffset()
                    // Fraction scrolled. For example, range 1000, extent 400 and offset 300 give
                    // 0.5; with a 200 px track and a 50 px thumb, the thumb moves 75 px.
                    val progress =
                        mjRecyclerOffset.toFloat() / (mjRecyclerRange - mjRecyclerExtent)

                    //防止拖至两端超过进度条的两端
                    val width = binding().scrollTrack.width - binding().scrollThumb.width
                    binding().scrollThumb.translationX = width * progress
                }
            })
            // 设置按钮 Adapter，绑定点击事件监听
            val btnContentAdapter =
                BtnContentAdapter( hostContext(), this.anchorButtons, childFragmentManager)
            binding().rvAnchorButtons.adapter = btnContentAdapter
            // Every click records the anchor in pendingAnchor. Only a type-0 anchor whose link
            // contains the competition-home path is routed here.
            btnContentAdapter.setOnItemClickListener { it: HotAnchor ->
                pendingAnchor = it
                if (it.anchorType == 0 && it.jumpLink.contains("/competition/competition_home")) {
                    openCompetitionHome()
                }
            }
        } else {
            // 已初始化：更新数据和布局列数
            anchorButtons.clear()
            anchorButtons.addAll(anchors)
            val gridLayoutManager =
                binding().rvAnchorButtons.layoutManager as GridLayoutManager
            // Re-evaluates rows on each update: more than 6 anchors gives two rows, otherwise one.
            // The span count is only written when it actually changes.
            val target = if (anchorButtons.size > 6) 2 else 1
            if (gridLayoutManager.spanCount != target) {
                gridLayoutManager.spanCount = target
            }
            binding().rvAnchorButtons.adapter?.notifyDataSetChanged()
        }

        // 同步激励视频数据到按钮 Adapter
        this.rewardVideo?.let { reward -> (binding().rvAnchorButtons.adapter as BtnContentAdapter).setRewardVideo(reward) }
    }


    /**
     * The hot-game and hot-search observers use the fragment itself as lifecycle owner. All other
     * observers here use viewLifecycleOwner.
     */
    private fun observeViewModels() {
        //添加广告
        requireViewModel().bannerLiveData().observe(viewLifecycleOwner) { loadBannerAds(it as MutableList<BannerItem>) }
        //观察二级区域
        requireViewModel().hotAnchorLiveData().observe(viewLifecycleOwner) {
            applyHotAnchors(it)
        }
        //热门游戏列表
        requireViewModel().hotGameLiveData().observe(this) { list ->
            //构建榜单fragment
            buildHotGameFragments(list)
            //显示tab
            setupHotGameNavigator()
            //填充榜单
            setupHotGamePager()
        }
        //观察拉新活动状态
        requireViewModel().newcomerLiveData().observe(viewLifecycleOwner) {
            updateNewcomerBar(it)
        }
        //观察是否是首页
        requireViewModel().homeLoadedLiveData().observe(viewLifecycleOwner) {
            binding().pullRefreshLayout.finishRefresh()
            if (it) {
                binding().contentLayout.visibility = View.VISIBLE
                binding().networkErrorLayout.visibility = View.GONE
            } else {
                binding().contentLayout.visibility = View.GONE
            }
        }
        //观察是否网路链接异常
        requireViewModel().networkErrorLiveData().observe(viewLifecycleOwner) {
            binding().pullRefreshLayout.finishRefresh()
            binding().contentLayout.visibility = View.GONE
            binding().networkErrorLayout.visibility = View.VISIBLE
            binding().topAdsBanner.visibility = View.GONE
            binding().anchorContainer.visibility = View.GONE
            binding().hotCommendIndicator.visibility = View.GONE
            binding().hotCommendViewpager.visibility = View.GONE
            ToastUtils.s(hostContext(), hostContext().getText(R.string.str_here_no_network_please_check)
                .toString())
        }

        // At the start of each flip-in, the word in the incoming view is stored in currentHotWord,
        // which the search clicks then pass on.
        binding().hotWordFlipper.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (binding().hotWordFlipper.currentView != null) {
                    val tvHotWord =
                        binding().hotWordFlipper.currentView.findViewById<RobotoRegularFontTextView>(R.id.hotWordView)
                    val hotWord: String =
                        tvHotWord.text.toString().trim()
                    currentHotWord = hotWord
                }
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })

        //热搜词
        requireViewModel().searchHotKeyLiveData().observe(this) { showHotSearchWords(it) }
    }

    //加载广告
    private fun loadBannerAds(data: MutableList<BannerItem>) {
        val value = getAppCache().boolean("pangle_open_key")
        if (!value) {  //正常执行
            showTopBanners(data)
        } else {//外链广告执行
            val int = getAppCache().int("ads_message_key", 2)
            Log.d("PBL", "loadBannerAds: channel==>$int")
            if (int == 1) {//admob渠道广告加载
                loadAdmobBanner(data)
            } else if (int == 2) {//穿山甲渠道广告加载
                loadPangleNativeBanner(data)
            } else if (int == 3) {//不加载
                loadNoBannerAds(data)
            }
        }

    }

    //admob渠道广告
    private fun loadAdmobBanner(bannerItems: MutableList<BannerItem>) {
        Log.d("PBL", "loadAdmobAdsBanner: ")
        val pangleSlotId = PangleAdsUtil.getAdUnitId(hostContext())
        val adLoader = AdLoader.Builder(hostContext(), pangleSlotId)
            .forNativeAd { ad: NativeAd ->
                if ((hostContext() as Activity).isDestroyed) {
                    // destroy this NativeAd
                    ad.destroy()
                    return@forNativeAd
                }
                bannerItems.add(
                    0,
                    BannerItem(
                        anchorType = 5,
                        ad = ad
                    )
                )
                showTopBanners(bannerItems)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("PBL", "onAdFailedToLoad:$adError ")
                    showTopBanners(bannerItems)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .build()
            )
            .build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    //渠道广告不加载
    private fun loadNoBannerAds(bannerItems: MutableList<BannerItem>) {}

    //穿山甲渠道广告加载
    private fun loadPangleNativeBanner(bannerItems: MutableList<BannerItem>) {
        val request = PAGNativeRequest()
        PAGNativeAd.loadAd(
            PangleAdsUtil.getPangleSlotId(hostContext()),
            request,
            object : PAGNativeAdLoadListener {
                override fun onAdLoaded(ad: PAGNativeAd?) {
                    // The item is inserted even when ad is null. The log lines below read the
                    // title and description with null-tolerant access.
                    bannerItems.add(
                        0,
                        BannerItem(
                            anchorType = 3,
                            adData = ad
                        )
                    )
                    showTopBanners(bannerItems)
                    val title: String? = ad?.nativeAdData?.title
                    Log.d("PangleAdsUtil", "nativeAd:title $title")
                    val description: String? = ad?.nativeAdData?.description
                    Log.d("PangleAdsUtil", "nativeAd:description$description")
                }

                override fun onError(code: Int, message: String) {
                    showTopBanners(bannerItems)
                    Log.d("PangleAdsUtil", "onError: code===>$code  message===>$message")
                }
            })

    }

    // --- 二级榜单 TabLayout + ViewPager2 ---
    private var hotGameNavigatorAdapter: TabIndicatorAdapter? = null

    /**
     * The first call builds the navigator over the hotGameTitles list instance and the pager.
     * Later calls only notify it and re-select the pager's current page, so the indicator matches
     * the new titles.
     */
    private fun setupHotGameNavigator() {
        if (hotGameNavigatorAdapter != null) {
            hotGameNavigatorAdapter!!.notifyDataSetChanged()
            binding().hotCommendIndicator.onPageSelected(binding().hotCommendViewpager.currentItem)
            return
        }
        binding().hotCommendIndicator.visibility = View.VISIBLE
        hotGameNavigatorAdapter = TabIndicatorAdapter(this.hotGameTitles, binding().hotCommendViewpager)
        val commonNavigator1 = CommonNavigator(context)
        commonNavigator1.adapter = hotGameNavigatorAdapter

        binding().hotCommendIndicator.setNavigator(commonNavigator1)
    }

    /**
     * A null bean does nothing. Null or empty items add one fallback word, and otherwise there is
     * one flipper child per item, with a null searchContent shown as "". Views are appended, and
     * existing children are not removed here.
     */
    @SuppressLint("InflateParams")
    private fun showHotSearchWords(hotKeyBean: SearchHotKeyBean?) {
        hotKeyBean ?: return
        val keyContentList = hotKeyBean.items
        if (keyContentList.isNullOrEmpty()) {
            val bi =
                LayoutSearchHotWordViewBinding.inflate(LayoutInflater.from(requireActivity()))
            bi.hotWordView.setText(R.string.str_wangzhe)
            binding().hotWordFlipper.addView(bi.root)
        } else {
            hotKeyBean.items?.forEach {
                val bi =
                    LayoutSearchHotWordViewBinding.inflate(LayoutInflater.from(requireActivity()))
                bi.hotWordView.text = it.searchContent ?: ""
                binding().hotWordFlipper.addView(bi.root)
            }
        }
    }

    private var hotGameViewPagerAdapter: ViewPager2FragmentAdapter? = null

    /**
     * The first call builds the adapter over hotGameFragments. Later calls only notify it and end
     * the refresh spinner.
     */
    private fun setupHotGamePager() {
        if (hotGameViewPagerAdapter != null) {
            hotGameViewPagerAdapter!!.notifyDataSetChanged()
            binding().pullRefreshLayout.finishRefresh()
            return
        }
        binding().hotCommendViewpager.visibility = View.VISIBLE
        hotGameViewPagerAdapter = ViewPager2FragmentAdapter(
            childFragmentManager, lifecycle, hotGameFragments
        )
        // Keeps every hot-game page alive. The floor of 1 is needed because ViewPager2 rejects an
        // offscreen limit of 0.
        binding().hotCommendViewpager.offscreenPageLimit =
            if (hotGameFragments.size == 0) 1 else hotGameFragments.size
        binding().hotCommendViewpager.adapter = hotGameViewPagerAdapter
        // Selects the first tab and announces position 0, so listeners know the initial tab
        // without waiting for a page change.
        if (hotGameFragments.size >= 1) {
            binding().hotCommendViewpager.currentItem = 0
            ActivityManagerHolder.publish("homeSelectedRecommendGameTab",0)
        }
        // Forwards pager scroll events to the indicator and publishes each newly selected
        // position.
        binding().hotCommendViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding().hotCommendIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding().hotCommendIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding().hotCommendIndicator.onPageSelected(position)
                ActivityManagerHolder.publish("homeSelectedRecommendGameTab",position)
            }
        })
        binding().pullRefreshLayout.finishRefresh()
    }

    /**
     * Routes one fragment per game with its id, name, index and parcelled info. isFirstTab is true
     * only for index 0. If routing does not yield a Fragment, that game's title is dropped too, so
     * for three games with the second failing, the lists hold two entries and the third keeps
     * index 2.
     */
    private fun buildHotGameFragments(list: List<HotGame>) {
        hotGameFragments.clear()
        hotGameTitles.clear()
        for ((index, item) in list.withIndex()) {
            (ARouter.getInstance().build("/rent/home_hot_game2").withString("gameId", item.gameId)
                .withString("gameName", item.gameName).withBoolean("isFirstTab", index == 0)
                .withBoolean("isSellAccount", false).withParcelable("gameInfo", item)
                .withInt("index", index).navigation() as? Fragment)?.let {
                    hotGameTitles.add(item.gameName.orDefaultText())
                    hotGameFragments.add(it)
                }
        }
    }

    /**
     * Collapses the app bar with animation half a second after the request, on mainHandler.
     */
    private fun collapseAppBarDelayed() {
        mainHandler.postDelayed({
            binding().appBarLayout.setExpanded(false, true)
        }, 500L)
    }

    //当前轮播的热搜词，用于跳转至游戏搜索页面
    private var currentHotWord = ""

    /**
     * With an attached activity, the search page opens with a shared-element transition from the
     * search box. Without one, it opens plainly. The second argument is sent as "sourceFrom": "2"
     * for the text and "1" for the surrounding layout.
     */
    private fun openGameSearch(keywords: String, search: String) {
        val ac = activity
        if (ac != null) {
            val options = ShareTransitionHelper.createOptions(ac) {
                arrayOf(ShareElementInfo<Parcelable>(binding().searchLayout))
            }
            ARouter.getInstance().build("/rent/game_search").withString("keywords", keywords)
                .withString("sourceFrom", search).withOptionsCompat(options).navigation(ac)
        } else {
            ARouter.getInstance().build("/rent/game_search").withString("keywords", keywords)
                .withString("sourceFrom", search).navigation()
        }
    }

    /**
     * Loads the home data with (false, true) and then the hot search keys. Pull-to-refresh uses
     * (true, false) instead.
     */
    override fun loadData() {
        super.loadData()
        requireViewModel().loadHomeData(hostContext(), false, true)
        requireViewModel().loadSearchHotKeys()
    }

    //添加事件监听
    override fun initEvent() {
        // A successful login re-requests the newcomer activity state.
        ActivityManagerHolder.observe("handleFromAfterLoginSuccess",Int::class.java,this@HomeTabFragment){ requireViewModel().requestNewcomerActivities() }
        // When the login page closes successfully after a logged-out reward-banner click, the
        // clicked banner, pending anchor and flag are cleared, and "record_reward_state" is stored
        // as false.
        LiveEventBus.get("finish_login_page", Boolean::class.java).observe(this) { loginSuccess ->
            if (loginSuccess) {
                if (rewardPending) {
                    clickedBanner = null
                    pendingAnchor = null
                    rewardPending = false
                    getAppCache().put("record_reward_state", false)
                }
                if (searchPending) {
                    pendingAdUrl = null
                    searchPending = false
                }
            }
        }
        //打开我的礼包,0元进入重置状态
        LiveEventBus.get("has_entitled", Boolean::class.java).observe(this) { hasEntitled ->
            if (!hasEntitled) {
               resetZeroEnterState()
            }
        }
        // true also clears user state first. The home data is reloaded in both cases.
        LiveEventBus.get("login_or_exit_refresh_event", Boolean::class.java).observe(this) { loginOut ->
            if (loginOut) {
                requireViewModel().clearUserState()
            }
            requireViewModel().loadHomeData(hostContext(), false, true)
        }
        // 首页 Tab 恢复通知
        LiveEventBus.get("home_notify_home_tab_resume", Boolean::class.java)
            .observe(this) {
                EventTracking.setUserIdToTrackingLibs()
                if (getAppCache().boolean("app_show_home_guide_after_install", true)) {
                    getAppCache().put("app_show_home_guide_after_install", false)
                }
            }
        binding().pullRefreshLayout.setOnPullRefreshListener(object : QMUIPullRefreshLayout.e {
            override fun a(state: Int, refreshingDirection: Int, percent: Int) {}
            override fun b() {}

            // Marks refreshing so the next appbar event does not collapse the bar. It hides the
            // error layout only if the network is available, then reloads the data and activity
            // config and announces the refresh on the bus.
            override fun onRefresh() {
                refreshing = true
                if(NetworkUtils.isAvailable(context)){
                    binding().networkErrorLayout.visibility = View.GONE
                }
                requireViewModel().loadHomeData(hostContext(), true, false)
                requireViewModel().requestActivityConfig()
                LiveEventBus.get<Any>("homePullRefreshDoing").post(true)
            }
        })
        // The dialog opens only when canShow is true. "ACTIVITY_INVITE_ID_FIRST" is set to false
        // just before it opens, and a null canShow does nothing.
        requireViewModel().inviteDialogLiveData().observe(this) { bean ->
            bean.canShow?.let {
                if (it) {
                    getAppCache().put("ACTIVITY_INVITE_ID_FIRST", false)
                    //展示弹窗
                    RentRouterProvider.get()?.openActivityDialog(childFragmentManager, bean)
                }
            }
        }

        // Does nothing while the zero-entry config is enabled. popUpBusiness 1 routes by type: 0
        // goes to the page jumper when a URL exists, and 1 opens a web view with "" defaults.
        // popUpBusiness 2 opens login. Any other value, or a null config, does nothing.
        binding().ivActiveBottom.setOnClickListener { v ->

            if (zeroEnterConfig?.enabledStatus != 1) {
                if(activitiesDialogConfig?.popUpBusiness != 1){
                    when (activitiesDialogConfig?.popUpBusiness) {
                        2 -> {
                            LoginRouterProvider.get()?.openPhoneLoginActivity(
                                JJEventAnalytics.EventCategory.EC_NEW_ACTIVE_PAGE,
                                "底部横幅-登陆/注册"
                            )
                        }
                    }

                }else{
                    when (activitiesDialogConfig?.type) {
                        0 -> {
                            activitiesDialogConfig?.let {
                                it.pageJumpUrl?.let { url -> PageJumper.jump(url,childFragmentManager) }
                            }
                        }

                        1 -> {
                            WebRouterProvider.get()?.openWebView(activitiesDialogConfig?.pageJumpUrl?:"",activitiesDialogConfig?.pageTitle?:"")
                        }
                    }
                }
            }
        }
        // When canShow is true and remainSeconds exists, the dialog is scheduled that many seconds
        // later (5 gives 5000 ms) on mainHandler. isAdded is rechecked when it fires.
        requireViewModel().delayedDialogLiveData().observe(this) { bean ->
            bean.canShow?.let {
                if (it)
                    bean.remainSeconds?.toInt()?.let { remainSeconds ->

                        val delayMillis = remainSeconds.toLong() * 1000
                        mainHandler.postDelayed({

                            if (isAdded) {
                                RentRouterProvider.get()?.openActivityDialog(
                                    childFragmentManager,
                                    bean, PopupConfigHandler(this@HomeTabFragment),
                                    BizPopupConfigHandler(bean,this@HomeTabFragment)
                                )
                            }

                        }, delayMillis)
                    }
            }
        }
        //创建零元入场计时管理
        requireViewModel().bottomActiveLiveData().observe(this)  { bean ->
            if (zeroEnterConfig?.enabledStatus == 1) {
                return@observe
            }
            activitiesDialogConfig = bean
            bean.canShow?.let {
                if (it) {
                    binding().activeBottomLayout.visibility = View.VISIBLE
                    binding().ivActiveBottom.loadImage(
                        hostContext(),
                        bean.pageImageUrl?.get(0), 0,
                        R.drawable.image_place_holder
                    )
                } else {
                    binding().activeBottomLayout.visibility = View.GONE
                }
            } ?: run { binding().activeBottomLayout.visibility = View.GONE }
        }

        //0元入场是否过期
        LiveEventBus.get("countdown_finish", Boolean::class.java).observe(this) { finish ->
            if (finish) {
                resetZeroEnterState()
            }
        }

        // Issued after the bottom-banner and delayed-dialog observers above are registered, so the
        // responses reach them.
        requireViewModel().requestActivityConfig()
        //置顶 Banner 点击
        binding().topBannerLayout.setOnDebouncingClickListener {
            val banner = topBanner
            if (banner != null) {
                banner.anchorUrl?.let { anchorUrl ->
                    //比赛跳转
                    if (anchorUrl.contains("/competition/competition_home")) {
                        openCompetitionHome()
                    } else {
                        UrlRouter.withStatusParams(
                            anchorUrl,
                            ARouter.getInstance().build("/web/system_web")
                                .withString("title", banner.title)
                                .withString("url", banner.anchorUrl)
                        ).navigation()
                    }
                }
            }
        }
        // Starts hidden, stores the first item as topBanner and shows the strip only when that
        // item has an image URL. contentType 1 loads a Lottie animation from the URL, and any
        // other type loads a Glide image.
        requireViewModel().topBannerLiveData().observe(this) {
            binding().topBannerLayout.visibility = View.GONE
            if (it.isNullOrEmpty()) {
                binding().topBannerLayout.visibility = View.GONE
            } else {
                this.topBanner = it[0]
                val banner = it[0]
                if (!banner.imgUrl.isNullOrEmpty()) {
                    binding().topBannerLayout.visibility = View.VISIBLE
                    if(banner.contentType == 1){
                        binding().lottieTopBanner.visibility = View.VISIBLE
                        binding().ivTopBanner.visibility = View.GONE
                        val compositionTask = LottieCompositionFactory.fromUrl(context, banner.imgUrl)

                        // The composition loads asynchronously, so both listeners check
                        // isViewAlive before touching views. On failure, the static placeholder is
                        // shown instead.
                        compositionTask.addListener { composition ->
                            if (composition != null && isViewAlive()) {
                                binding().lottieTopBanner.setComposition(composition)
                            }
                        }

                        compositionTask.addFailureListener { throwable ->
                            if (isViewAlive()) {
                                binding().lottieTopBanner.visibility = View.GONE
                                binding().ivTopBanner.visibility = View.VISIBLE
                                binding().ivTopBanner.setImageResource(R.drawable.lottie_placeholder)
                            }
                        }
                    }else{
                        binding().ivTopBanner.visibility = View.VISIBLE
                        binding().lottieTopBanner.visibility = View.GONE

                        // DATA caches the downloaded source bytes on disk.
                        Glide.with( this)
                            .load(banner.imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.lottie_placeholder)
                            .into(binding().ivTopBanner)
                    }

                }
            }
            // Runs after the strip's visibility is settled, so HIDE or SHOW reflects this update.
            dispatchHomeTabVisibility()
        }

        requireViewModel().extraEventLiveData().observe(this) { CouponReceivedToast.invoke(it) }

        // Missing JSON fields fall back to the defaults given. The local version is looked up for
        // the same gameId before the dialog opens.
        LiveEventBus.get("orderSuccessReportLog", JSONObject::class.java).observe(this) { data ->
            OrderRouterProvider.get()?.showObbInterceptDialog(
                data.optString(
                    "orderId", ""
                ),
                data.optBoolean("isSystemRoot", false),
                data.optString("gameId", ""),
                data.optInt("interceptStatus", 0),
                data.optInt("interceptType", 1),
                SandBoxHelper.getFfLocalVersion(hostContext(),data.optString("gameId",""))
            )
        }
        binding().tvSearch.setOnDebouncingClickListener { openGameSearch(currentHotWord,"2") }
        binding().searchLayout.setOnDebouncingClickListener { openGameSearch(currentHotWord,"1") }
        binding().btnGo.setOnClickListener(this)
        binding().tvNewcomerEnter.setOnClickListener(this)
        binding().newcomerActivitiesLogin.setOnClickListener(this)
    }

    /**
     * Writes -1 to "zero_active" before requesting the zero-entry config and newcomer activities
     * again. It is called on tab leave, on has_entitled false and on countdown_finish.
     */
    fun resetZeroEnterState() {
        getAppCache().put("zero_active", -1)
        requireViewModel().requestZeroEnterConfig()
        requireViewModel().requestNewcomerActivities()
    }

    /**
     * 1 means fully expanded, -1 fully collapsed and 0 in between. It starts at 1, and each branch
     * below acts only on a change, so background and bus posts happen once per transition.
     */
    private var appBarState = 1

    override fun onClick(view: View?) {
        super<LazyClickListener>.onClick(view)
    }

    /**
     * Both newcomer views open phone login with a homepage source. btn_go reloads home data with
     * the same arguments as loadData.
     */
    override fun onLazyClick(view: View?) {
        when (view?.id) {
            R.id.newcomer_activities_login, binding().tvNewcomerEnter.id -> {
                LoginRouterProvider.get()?.openPhoneLoginActivity(JJEventAnalytics.EventCategory.EC_HOMEPAGE,"首页-拉新活动")
            }
            R.id.btn_go-> {
                requireViewModel().loadHomeData(hostContext(),false,true)
            }
        }
    }

    /**
     * Kept in a field so the same instance can be removed in onDestroyView.
     */
    private val appBarOffsetListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        }

    /**
     * With totalScrollRange 400, offset 0 and bottom equal to height means expanded, -400 means
     * collapsed and -150 means in between. The in-between state posts only the filter-layout
     * update and leaves the status layout alone. Only the expanded state enables pull-to-refresh.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        appBarOffset = verticalOffset
        when {
            appBarLayout.bottom == appBarLayout.height && verticalOffset == 0 -> {
                if (appBarState != 1) {
                    appBarState = 1
                    binding().topBackground.setBackgroundResource(
                        R.drawable.img_home_top_bg
                    )
                    LiveEventBus.get<Any>("home_appbar_status_layout").post(true)
                    LiveEventBus.get<Any>("home_appbar_filter_layout").post(false)
                    updatePullRefreshEnabled(true)
                }
            }

            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (appBarState != -1) {
                    appBarState = -1
                    binding().topBackground.setBackgroundResource(
                        R.drawable.img_home_top_bg
                    )
                    LiveEventBus.get<Any>("home_appbar_status_layout").post(false)
                    LiveEventBus.get<Any>("home_appbar_filter_layout").post(true)
                    updatePullRefreshEnabled(false)
                }
            }

            else -> {
                if (appBarState != 0) {
                    appBarState = 0
                    binding().topBackground.setBackgroundResource(
                        R.drawable.img_home_top_bg
                    )
                    LiveEventBus.get<Any>("home_appbar_filter_layout").post(false)
                    updatePullRefreshEnabled(false)
                }
            }
        }
    }

    /**
     * Enabled only if the caller asks for it, the app bar is expanded and pullRefreshAllowed is
     * true. For example, showTopBanners passing true while collapsed still leaves it disabled. The
     * view check skips calls after the view is gone.
     */
    private fun updatePullRefreshEnabled(enable: Boolean) {
        if (isViewAlive())
            binding().pullRefreshLayout.isEnabled =
                enable && appBarState == 1 && pullRefreshAllowed
    }

    /**
     * The listener is removed before super tears down the view.
     */
    override fun onDestroyView() {
        binding().appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        super.onDestroyView()
    }


    /**
     * The same instance is held by BtnContentAdapter. applyHotAnchors mutates it in place rather
     * than replacing it.
     */
    private val anchorButtons: ArrayList<HotAnchor> = arrayListOf<HotAnchor>()

    /**
     * Uses the cached offset. Before any offset callback, it returns false unless totalScrollRange
     * is 0.
     */
    fun isAppBarCollapsed(): Boolean {
        return abs(appBarOffset) >= binding().appBarLayout.totalScrollRange
    }

    /**
     * Drops pending sandbox, collapse and dialog tasks once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Set from the first item of each non-empty top-banner list, even when that item has no image,
     * and read by the strip's click handler.
     */
    private var topBanner: BannerItem? = null

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun updateNewcomerBar(newcomerActivitiesVO: NewComerActivitiesBean) {
        // showStatus 1 fades the bar in over 200 ms if it is not already visible, with visibility
        // set when the animation starts. Any other status fades it out over 300 ms and sets it to
        // GONE at the end.
        if (newcomerActivitiesVO.showStatus == 1) {
            if (binding().newcomerActivitiesLogin.visibility != View.VISIBLE) {
                binding().newcomerActivitiesLogin.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            binding().newcomerActivitiesLogin.visibility = View.VISIBLE
                        }
                    })
                    .start()
            }
            // Text from the "{pmoney" marker onward is cut off. "Get {pmoney} now" becomes "Get ",
            // and the formatted price is appended after two spaces.
            var textContent = newcomerActivitiesVO.activityTitle.orDefaultText()
            if (textContent.contains("{pmoney")) {
                textContent = textContent.substring(0, textContent.indexOf("{pmoney"))
            }

            val priceText = NumberFormatUtils.formatPrice(
                newcomerActivitiesVO.activityPrice,
                14,
                R.color.color_ffef3e
            ).create()

            binding().tvNewcomerTitle.text = SpanUtils()
                .append(textContent)
                .append("  ")
                .append(priceText)
                .create()

            // A positive remaining time shows the countdown and hides the enter button. Zero or
            // less hides the countdown and shows the button.
            if (newcomerActivitiesVO.activityRemainTime > 0) {
                binding().countdownLayout.visibility = View.VISIBLE
                binding().tvNewcomerEnter.visibility = View.GONE
                binding().tvCountdown.visibility = View.VISIBLE
                binding().tvCountdown.movementMethod = LinkMovementMethod.getInstance()
                countDownViewModel.cancel()
                countDownViewModel.startCountDown(
                    newcomerActivitiesVO.activityRemainTime,
                    100,
                    object : CountDownListener {
                        // When time runs out, the bar fades out over 300 ms if it is not already
                        // gone.
                        override fun finish() {
                            if (binding().newcomerActivitiesLogin.visibility != View.GONE) {
                                binding().newcomerActivitiesLogin.animate()
                                    .alpha(0f)
                                    .setDuration(300)
                                    .setListener(HideOnAnimationEndListener(this@HomeTabFragment))
                                    .start()
                            }
                        }

                        override fun tick(remainingMillis: Long) {
                            val timeStr: String

                            val timeParts = TimeUtils.splitMillis(remainingMillis)
                            val day = timeParts[0]
                            var hour = timeParts[1]
                            val minute = timeParts[2]
                            val second = timeParts[3]
                            val milliseconds = timeParts[4]

                            // Days are folded into hours, so 1 day 3 hours shows as "27", and 5
                            // days shows as "120". renderCountdown's length-based offsets handle
                            // three-digit groups.
                            if (day > 0) {
                                hour += day * 24
                            }

                            // Only under 24 hours on a high-performance device does a fourth group
                            // with the milliseconds value appear. The first such tick clears
                            // countdownInitialized so the span lists grow to match.
                            if (hour < 24 && DeviceModeUtils.isHighPerformance()) {

                                if (!hasEnteredFinalHour) {
                                    countdownInitialized = false
                                    hasEnteredFinalHour = true
                                }

                                timeStr = String.format(
                                    "%02d : %02d : %02d : %d", hour, minute, second, milliseconds
                                )
                            } else {
                                timeStr = String.format("%02d : %02d : %02d", hour, minute, second)
                            }

                            renderCountdown(timeStr)
                        }
                    })

            } else {
                binding().countdownLayout.visibility = View.GONE
                binding().tvNewcomerEnter.visibility = View.VISIBLE
            }
        } else {
            if (binding().newcomerActivitiesLogin.visibility != View.GONE) {
                binding().newcomerActivitiesLogin.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding().newcomerActivitiesLogin.visibility = View.GONE
                        }
                    })
                    .start()
            }
        }
    }

    /**
     * Replaces bannerList, hides the network-error layout, shows the carousel and asks to enable
     * pull-to-refresh, which only takes effect while expanded. Everything in the run branch
     * happens on the first call only.
     */
    private fun showTopBanners(data: MutableList<BannerItem>) {
        if (bannerList.isNotEmpty()) bannerList.clear()
        bannerList.addAll(data)
        binding().networkErrorLayout.visibility = View.GONE
        binding().topAdsBanner.visibility = View.VISIBLE
        updatePullRefreshEnabled(true)
        topAdsAdapter?.let {
            it.setDatas(data)
        } ?: run {
            topAdsAdapter = TopAdsBannerAdapter(hostContext(), data)
            binding().topAdsBanner.setAdapter(topAdsAdapter)
            binding().topAdsBanner.setBannerGalleryEffect(10, 8)
            // The single-banner exposure is reported here on first display and again on every
            // onResume.
            reportSingleBannerExposure(data)

            binding().topAdsBanner.addBannerLifecycleObserver(this)
                .setOnBannerListener(object : OnBannerListener<Any?> {
                    // Carousel items are BannerItem instances, so the click payload is cast back.
                    override fun OnBannerClick(data: Any?, position: Int) {
                        onBannerItemClick(data as BannerItem, position)
                    }

                    // Drops rapid repeat clicks, then records analytics and a click conversion and
                    // remembers the banner. An empty URL stops there. "active_list" links are
                    // handled separately and skip the routing below, competition links open the
                    // competition home, and anything else goes to UrlRouter.goToWebOrNative.
                    fun onBannerItemClick(data: BannerItem, position: Int){
                        if(ClickGuard.isFastClick()) return
                        clickAnalytics(JJEventAnalytics.EventLabel.EL_CLICK_IN_HOMEPAGE, JJEventAnalytics.EventCategory.EC_HOMEPAGE, mapOf("click_element" to "点击banner"))
                        val bundle = Bundle()
                        bundle.putString("bannerName", data.title ?: "")
                        EventTracking.eventReport(  "ug_click_banner",
                            mapOf("bannerName" to (data.title ?: "")),  bundle)
                        reportBannerConversion(data.advertisementId, EventCodeEnum.ADVERTISEMENT_BANNER_CONVERSION_USER_CLICK)
                        this@HomeTabFragment.clickedBanner = data
                        data.anchorUrl?.let anchorUrl@{ anchorUrl ->
                            if (anchorUrl.isEmpty()) return@anchorUrl

                            if (anchorUrl.contains("active_list")) {
                                // Without a user token, the click is remembered through
                                // rewardPending and login opens. The plain return leaves
                                // onBannerItemClick entirely, because let is inline.
                                if (getUserCache().string("user_token").isEmpty()) {
                                    this@HomeTabFragment.rewardPending = true
                                    LoginRouterProvider.get()
                                        ?.openPhoneLoginActivity(JJEventAnalytics.EventCategory.EC_HOMEPAGE,"banner")
                                    return
                                }

                                // With reward data, a qualified user gets the active-list page;
                                // accountSetIds is filled only when partShelf is true and is null
                                // otherwise. An unqualified user gets the subject URL in the
                                // system web page. Without reward data, nothing opens.
                                this@HomeTabFragment.rewardVideo?.let { rewardVideo ->
                                    if (rewardVideo.hasQualification()) {
                                        EventReportManager.reportEvent(requireContext(), "ug_enter_incentive_land", mapOf("useid" to getUserCache().string("user_id","")))
                                        val real =  ARouter.getInstance().build("/ads/active_list")
                                        val values = if (rewardVideo.partShelf())
                                            rewardVideo.covertStringList()
                                        else
                                            null
                                        real.withStringArrayList(
                                            "accountSetIds",
                                            values
                                        )
                                            .navigation()
                                    } else {
                                        val subjectUrl = UrlRouter.addFromHead(rewardVideo.subjectUrl)
                                        val postcard = ARouter.getInstance().build("/web/system_web")
                                            .withString("title", data.title ?: "").withString("url", subjectUrl)
                                        UrlRouter.withStatusParams(subjectUrl, postcard).navigation()
                                    }
                                }
                                return@anchorUrl
                            }

                            if (anchorUrl.contains("/competition/competition_home")) {
                                openCompetitionHome()
                            } else {
                                UrlRouter.goToWebOrNative(anchorUrl, data.title ?: "")
                            }
                        }
                    }
                })
                .addOnPageChangeListener(BannerPageChangeListener(data,this))
        }
    }

    // 仅一张 Banner 时上报页面曝光
    private fun reportSingleBannerExposure(list: List<BannerItem>) {
        topAdsAdapter?.let { adapter ->
            if (list.isNotEmpty() && list.size == 1) {
                reportBannerConversion(
                    adapter.getData(0).advertisementId,
                    EventCodeEnum.ADVERTISEMENT_BANNER_CONVERSION_PAGE
                )
            }
        }
    }

    /**
     * Reports a goods-to-order event for the given banner id with a fixed source name, using
     * DFContextPotion.currentContext rather than this fragment's context.
     */
    fun reportBannerConversion(goodsId: String?, eventCode: EventCodeEnum) {
        EventTracking.goodsToOrderStatistic(
            DFContextPotion.currentContext, GoodsToOrderReportBean(
                goodsId = goodsId,
                eventCode = eventCode.code,
                sourceName = "banner区"
            )
        )
    }

    /**
     * Stops the hot-word rotation while the fragment is paused. onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        if (binding().hotWordFlipper.isFlipping) {
            binding().hotWordFlipper.stopFlipping()
        }

    }

    /**
     * Restarts the rotation only if it is stopped, and repeats the single-banner exposure report
     * on each resume.
     */
    override fun onResume() {
        super.onResume()
        if (!binding().hotWordFlipper.isFlipping) {
            binding().hotWordFlipper.startFlipping()
        }
        //广告探针
        reportSingleBannerExposure(bannerList)
    }

    /**
     * Shared by the anchor buttons, the top promo strip and the banner carousel for competition
     * links.
     */
    fun openCompetitionHome() {
        ARouter.getInstance().build("/competition/competition_home").navigation()
    }
}
