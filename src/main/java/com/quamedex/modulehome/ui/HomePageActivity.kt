/*
 * Hosts the app's main tab screen: a ViewPager of four or five fragments resolved through ARouter,
 * driven by a hand-built bottom bar whose click handlers set icon and text state and the pager
 * page. The tab layout is built only when the view model's lookVideoSwitch emits, and that value
 * decides whether a make-money page is inserted at index 2, which moves the order and mine pages
 * up by one. Launch and new intents pass through handleIntentData in this order: push extras, a
 * delayed deep link, an ARouter postcard, then a requested tab. It also listens to event-bus
 * topics for login, tab and badge changes, runs a coupon ball countdown, asks about notification
 * permission on each resume, and releases the timer, receiver and token observer in onDestroy.
 */
package com.quamedex.modulehome.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.components.ui.dialog.DialogBasicStyle
import com.quamedex.entity.CommentParamBean
import com.quamedex.entity.OrderDetailBean
import com.quamedex.libbase.base.BackPressHandler
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.coroutine.safetyLaunch
import com.quamedex.libbase.extension.argumentLazy
import com.quamedex.libbase.extension.getColorRes
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.extension.setOnSafeClick
import com.quamedex.libcommon.NetMonitorBroadcastReceiver
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.formatCount
import com.quamedex.libcommon.extension.orZeroLong
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.utils.AppExitHelper
import com.quamedex.libcommon.utils.AppUtils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.modulecommonex.login.LoginRouterService
import com.quamedex.modulehome.R
import com.quamedex.modulehome.databinding.ActivityHomepageMainBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garronia.box.SandBoxHelper
import dialog.DialogQueue
import dialog.DialogTask
import home.HomeTabPage
import kotlinx.coroutines.delay
import log.LogFactory
import order.OrderRouterProvider
import push.PushRouterProvider
import ui.ShareTransitionHelper
import kotlin.math.roundToInt

@Route(path = "/home/app_homepage")
class HomePageActivity : BaseAppCompatActivity<HomepageVM, ActivityHomepageMainBinding>() {
    /**
     * The one coupon ball countdown; each gameFloatBall emission with data cancels and replaces
     * it, and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the receiver registered in registerNetworkReceiver so that onDestroy unregisters that
     * same instance; stays null if registration never ran.
     */
    private var networkReceiver: NetMonitorBroadcastReceiver? = null

    private val fromSplash: Boolean by argumentLazy("from_splash")
    private var currentTab: HomeTabPage = HomeTabPage.HomeTabPageType
    /**
     * Backing list for the pager adapter, cleared and refilled by setupHomeTabs; adapter positions
     * follow list order: home, favourite, optional make money, order, mine.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Position last reported as selected, used to tell that page it is being left; setupHomeTabs
     * resets it to 0 along with the pager.
     */
    private var tabIndex = 0

    // Tells the pages whose views are up as their tab is left and entered.
    private val tabSwitchListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Gives null for an out-of-range index, for a plain Fragment placeholder, or for a page
        // whose view is not alive, so the callbacks below are skipped.
        private fun page(index: Int) = (fragments.getOrNull(index) as? QuameDexAppFragment<*, *>)?.takeIf { it.isViewAlive() }

        override fun onPageSelected(position: Int) {
            // Leave must go out before tabIndex is overwritten. Example: moving from 0 to 2 sends
            // onTabLeave to page 0, sets tabIndex to 2, then sends onTabEnter to page 2.
            page(tabIndex)?.onTabLeave()
            tabIndex = position
            page(position)?.onTabEnter()
        }
    }


    /**
     * Built lazily so that the same instance is given to observeForever and later to
     * removeObserver. On true, and only when AppUtils.checkPackageName passes for the current
     * application, it fetches the login service through ARouter, logs out and opens login.
     */
    private val tokenExpiredObserver by lazy {
        Observer<Boolean> {
            if (it) {
                if (AppUtils.checkPackageName(DFContextPotion.getCurrentApplication(), packageName)){
                    (ARouter.getInstance().build("/login/provider_service")
                        .navigation() as? LoginRouterService)?.apply {
                            logout();navigateToLogin(JJEventAnalytics.EventCategory.EC_HOMEPAGE, "首页-登录过期")
                        }
                }
            }
        }
    }

    /**
     * observeForever is not bound to a lifecycle, so this is called from onCreate and paired with
     * unsubscribeTokenExpired in onDestroy.
     */
    private fun subscribeTokenExpired() {
        LiveEventBus.get("token_expired_event", Boolean::class.java)
            .observeForever(tokenExpiredObserver)
    }

    private fun unsubscribeTokenExpired() {
        LiveEventBus.get("token_expired_event", Boolean::class.java)
            .removeObserver(tokenExpiredObserver)
    }

    /**
     * Both branches process the intent and post the tab-resume event; the splash path also posts
     * home_splash_door_close. It then wires the network-connected event, registers the receiver
     * and reports the install referrer.
     */
    override fun initView() {
        super.initView()
        PushRouterProvider.service?.initPushService(this)
        if (isFromSplash()) {
            notifyHomeTabResume()
            LiveEventBus.get<Any>("home_splash_door_close").post(true)
        } else {
            notifyHomeTabResume()
        }
        // Every networkChangedToConnected event triggers an upgrade check, whatever its value.
        ActivityManagerHolder.observeEvent(
            "networkChangedToConnected",
            Boolean::class.java,
            this, { isConnected ->
                onNetworkConnected(isConnected)
            })
        registerNetworkReceiver()
        reportInstallReferrer()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the reminder can come back each time while notifications stay
        // off.
        checkAppNotificationEnabled()
    }

    private fun checkAppNotificationEnabled() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // Records when the reminder was raised under the cache key before the dialog is
            // queued.
            appCache.put(
                "app_notification_manager_state_reminder", System.currentTimeMillis()
            )
            val dialogBasicStyle = DialogBasicStyle.generate {
                title(getStringRes(R.string.str_dialog_nicely_title_notice))
                message(
                    getStringRes(
                        R.string.str_please_open_notification_setting, getStringRes(
                            R.string.shadow_app_name
                        )
                    )
                )
                positiveButton(getStringRes(R.string.str_go_setting)) {
                    try {
                        // From API 26 the app's notification settings page is opened by package
                        // extra; older versions fall back to the app details page addressed by a
                        // package: URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startActivity(
                                Intent().setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                                    .putExtra(
                                        "android.provider.extra.APP_PACKAGE",
                                        applicationContext.packageName
                                    )
                            )
                        } else {
                            startActivity(
                                Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                                    .setData(
                                        Uri.fromParts(
                                            "package", applicationContext.packageName, null
                                        )
                                    )
                            )
                        }
                    } catch (e: ActivityNotFoundException) {
                        LogFactory.e(e, "")
                    }
                }
                negativeButton(getStringRes(R.string.str_cancel)) {}
            }
            // Goes through the shared DialogQueue with value 9 and a 5000 ms duration, not shown
            // directly.
            DialogQueue.getInstance().enqueue(
                DialogTask(this, dialogBasicStyle, 9)
                    .apply { setDuration(5000) }
            )

        }
    }


    private fun initIntentDataOnCreate() {
        handleIntentData(false)
    }

    /**
     * Turns a tab type string into a click on the matching bottom bar layout, so selection uses
     * the same handler as a user tap; null or unknown strings do nothing.
     */
    private fun selectTab(tab: String?) {
        if (tab == HomeTabPage.HomeTabPageType.getTabType()) {
            binding.layoutHome.performClick()
        } else if (tab == HomeTabPage.OrderTab.getTabType()) {
            binding.layoutOrder.performClick()
        } else if (tab == HomeTabPage.MineTab.getTabType()) {
            binding.layoutMine.performClick()
        } else if (tab == HomeTabPage.FavouriteTab.getTabType()) {
            binding.layoutFavourite.performClick()
        }
    }

    private fun handleDeepLinkUri() {
        // Without a linkUri extra there is nothing to route.
        val linkUri = intent.getParcelableExtra<android.net.Uri>("linkUri") ?: return
        lifecycleScope.safetyLaunch {
            // Routing runs in lifecycleScope after a 1000 ms delay and carries orderSource 9.
            delay(1000)
            ARouter.getInstance().build(linkUri)
                .withInt("orderSource", 9)
                .navigation()
            // For rent_detail links the seat id is the encoded query up to its first "&" with the
            // first three characters dropped; for example "id=123&x=1" gives "id=123" and then
            // "123", and with no "&" the whole query is used.
            if (linkUri.toString().contains("rent_detail")) {
                linkUri.encodedQuery?.apply {
                    EventTracking.reportGoodsBrowse(
                        mapOf(
                            "accountSeatId" to substringBefore("&").substring(3),
                            "flowNodeRemark" to "号主分享货架"
                        )
                    )

                }
            }
        }

    }

    /**
     * Shared by first launch and onNewIntent; each step reads the activity's current intent.
     */
    private fun handleIntentData(newIntent: Boolean) {
        handlePushExtra()
        handleDeepLinkUri()
        handlePostCard()
        handleTabExtra()
    }


    /**
     * Routes only when both the path and the bundle are present; the bundle is handed on as a
     * whole.
     */
    private fun handlePostCard() {
        val bundle = intent.extras ?: return
        val postCardPath = bundle.getString("param_postCardPath")
        val postCardBundle = bundle.getBundle("param_postCardBundle")
        if (postCardPath != null && postCardBundle != null) {
            ARouter.getInstance().build(postCardPath).with(postCardBundle).navigation(this)
        }
    }

    /**
     * A missing key, a null value or an empty value leaves the tab unchanged.
     */
    private fun handleTabExtra() {
        val extras = intent.extras ?: return
        if (extras.containsKey("tab")) {
            val tabValue = extras.getString("tab")
            if (tabValue.isNullOrEmpty()) return
            selectTab(tabValue)
        }
    }

    private fun handlePushExtra() {
        // The fcmExtra bundle may be null; it is passed on only if a push service is available.
        val extraBundle = intent.getBundleExtra("fcmExtra")
        PushRouterProvider.service?.handleNotification(extraBundle)
    }

    private fun selectDefaultTab() {
        //设置一次默认选项
        selectTab(HomeTabPage.MineTab.getTabType())
    }


    /**
     * Observers are attached first and getLookVideoSwitchData is called last, so the switch result
     * that builds the tabs reaches an attached observer.
     */
    override fun initEvent() {
        //监听投流配置
        viewModel.referrerInfo.observe(this) {
            // A non-null referrer result sets the flag that makes reportInstallReferrer skip on
            // later launches.
            markInferrerReported(it)
        }
        // 游戏悬浮窗
        viewModel.gameFloatBall.observe(this) {
            // A null result hides the ball and returns before the timer lines, so any running
            // countdown continues.
            if (it == null) {
                binding.couponBallLayout.visibility = View.GONE
                return@observe
            }
            // 红包ID 为空时不展示
            if (it.couponUserReceiveId == null) {
                binding.couponBallLayout.visibility = View.GONE
            } else {
                binding.couponBallLayout.visibility = View.VISIBLE
                // Type 0 shows the amount through formatCount; other types read discountMoney as a
                // fraction, for example 0.15 becomes 15 and shows "15% off"; a null amount counts
                // as 0.
                binding.tvLeastCoupon.text =
                    if (it.couponType == 0) (it.discountMoney ?: 0.0).formatCount(
                        context = this
                    ) else "${(((it.discountMoney ?: 0.0) * 100).roundToInt())}% off"
            }
            // Cancelling first keeps a single timer ticking; a null timeCountDown becomes 0
            // through orZeroLong.
            countDownTimer?.cancel()
            countDownTimer = initCountDownTimer(it.timeCountDown.orZeroLong())
            countDownTimer?.start()
        }

        viewModel.lookVideoSwitch.observe(this) {
            // 是否展示赚钱Tab
            setupHomeTabs(it)

        }

        initPlaceholder()
        observeOrderFloat()
        //变化监听
        registerEventObservers()
        viewModel.getLookVideoSwitchData()
    }

    private fun markInferrerReported(info: Any?) {
        info ?: return
        appCache.put("has_report_inferrer", true)
    }

    /**
     * Ticks every 1000 ms and shows remaining whole seconds through TimeUtils.formatTime, for
     * example 90500 ms left gives 90; on finish the ball is hidden.
     */
    private fun initCountDownTimer(milliseconds: Long): CountDownTimer? {

        return object : CountDownTimer(milliseconds, 1000) {
            override fun onFinish() {
                binding.couponBallLayout.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimeDown.text = TimeUtils.formatTime(millisUntilFinished / 1000)
            }
        }

    }

    /**
     * Every subscription here uses this activity as lifecycle owner, unlike the token observer,
     * which is removed by hand.
     */
    private fun registerEventObservers() {
        LiveEventBus.get<Boolean>("open_vip_success")
            .observe(this) { onOpenVipSuccess(it) }

        ActivityManagerHolder.observeEvent(
            "SWITCH_TAB_TO_HOME_SHOW",
            Boolean::class.java,
            this, {
                onTabShow(it)
            })
        ActivityManagerHolder.observeEvent(
            "SWITCH_TAB_TO_HOME_HIDE",
            Boolean::class.java,
            this, {
                onTabHide(it)
            })


        ActivityManagerHolder.observeEvent(
            "login_or_exit_refresh_event",
            Boolean::class.java,
            this, {
                onLoginExitRefresh(it)
            })

        ActivityManagerHolder.observeEvent(
            "user_update_user_bar_badge",
            Boolean::class.java,
            this, {
                onUserBadgeUpdated(it)
            })

        ActivityManagerHolder.observeEvent(
            "SWITCH_TAB_SHOW_WHICH",
            Int::class.java,
            this, {
                onResetTabToFirst(it)
            })
        ActivityManagerHolder.observeEvent(
            "home_appbar_status_layout",
            Boolean::class.java,
            this, {
                onAppbarStatusChanged(it)
            })
    }

    /**
     * Refreshes the game float ball only for a logged-in user; the event value itself is not read.
     */
    private fun onTabShow(isShow: Boolean?) {
        // 切换到首页Tab时的数据刷新
        if (isLogin()) {
            viewModel.getGameFloatBallInfo()
        }
    }

    private fun onTabHide(isLogin: Boolean?) {
        // Only hides the ball; a running countdown keeps going and hides it again in onFinish.
        binding.couponBallLayout.visibility = View.GONE
    }

    /**
     * A false value (logged out) calls SandBoxHelper.killAllApps2.
     */
    private fun onLoginExitRefresh(isLogin: Boolean) {
        if (!isLogin) {
            SandBoxHelper.killAllApps2()
        }
    }

    private fun onUserBadgeUpdated(isVisible: Boolean) {
        if (isVisible) {
            selectDefaultTabOnLogin()
        } else {
            selectDefaultTab()
        }
    }

    private fun selectDefaultTabOnLogin() {
        //设置一次默认选项
        selectTab(HomeTabPage.MineTab.getTabType())
    }

    /**
     * Moves the pager to page 0 whatever index arrives; the bottom bar icons and texts are not
     * touched here.
     */
    private fun onResetTabToFirst(tabIndex: Int?) {
        // 重置Tab到第一页
        binding.vpTabs.currentItem = 0
    }

    private fun onAppbarStatusChanged(status: Boolean?) {
    }

    /**
     * A successful VIP opening jumps to the mine tab through its click handler, so icons and pager
     * both update.
     */
    private fun onOpenVipSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            binding.layoutMine.performClick()
        }
    }

    /**
     * Each non-null home status opens the order comment dialog built from it.
     */
    private fun observeOrderFloat() {
        viewModel.homeStatus.observe(this) {
            it?.apply { showOrderComment(it) }
        }
    }


    private fun initPlaceholder() {

    }


    private fun onNetworkConnected(isConnected: Boolean?) {
        viewModel.checkAppUpgrade()
    }

    private fun isFromSplash(): Boolean = fromSplash

    /**
     * The filter holds only the receiver's own network-change action; the flag argument is passed
     * only on API 26 and above.
     */
    private fun registerNetworkReceiver() {
        val filter = IntentFilter().apply {
            addAction(NetMonitorBroadcastReceiver.getNetworkChangeAction())
        }
        val receiver = NetMonitorBroadcastReceiver().also { networkReceiver = it }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    /**
     * Reports only when no report has been flagged yet and stored referrer data is non-empty; the
     * flag is set later by markInferrerReported when referrerInfo emits.
     */
    private fun reportInstallReferrer() {
        val hasReported = appCache.boolean("has_report_inferrer", false)
        val referrerData = appCache.string("install_referrer_data", "")
        LogManager.log("PBL--referrerData", "referrerData===$referrerData")
        if (!hasReported && referrerData.isNotEmpty()) {
            viewModel.reportFbInstallReferrerInfo(referrerData)
        }
    }

    /**
     * Releases what this class started: the countdown, the network receiver and the forever token
     * observer, then flushes EventReportManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        networkReceiver?.let { unregisterReceiver(it) }
        unsubscribeTokenExpired()
        EventReportManager.flush()
    }

    /**
     * Handles the current intent, then posts home_notify_home_tab_resume with a 500 ms delay.
     */
    private fun notifyHomeTabResume() {
        initIntentDataOnCreate()
        LiveEventBus.get<Any>("home_notify_home_tab_resume").postDelay(true, 500L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeTokenExpired()
    }

    /**
     * BackPressHandler gets the first chance to consume back; otherwise AppExitHelper.exitApp runs
     * instead of the default finish.
     */
    override fun onBackPressed() {
        if (BackPressHandler.handleBackPress(this)) {
            return
        }
        AppExitHelper.exitApp(this)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // The returned list from a shared-element return goes through ShareTransitionHelper to
        // onActivityResultList.
        ShareTransitionHelper.handleActivityResult(this, resultCode, data) { resultList ->
            onActivityResultList(resultList)
        }
    }

    private fun onActivityResultList(resultList: Any?) {
    }

    override fun isSlideBackEnabled(): Boolean {
        return false
    }

    override fun setStatusBarStyle(
        isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        appbarResId: Int
    ) {
        // Ignores the first two arguments and always passes true for both, keeping only
        // appbarResId.
        super.setStatusBarStyle(true, true, appbarResId)

    }


    /**
     * Called before every highlight so exactly one tab is marked. Scale type is CENTER when the
     * make-money tab exists and FIT_XY otherwise; the make-money icon is only reset when that tab
     * is shown.
     */
    private fun updateTabIcons(isLookVideo: Boolean) {
        // 重置所有Tab为未选中状态
        binding.imageHome.setImageResource(R.drawable.icon_home_unselect)
        binding.imageFavourite.setImageResource(R.drawable.icon_favo_unselect)
        binding.imageOrder.setImageResource(R.drawable.icon_order_unselect)
        binding.imageMine.setImageResource(R.drawable.icon_mine_unselect)
        if (isLookVideo) {
            binding.imageHome.scaleType = ImageView.ScaleType.CENTER
            binding.imageFavourite.scaleType = ImageView.ScaleType.CENTER
            binding.imageOrder.scaleType = ImageView.ScaleType.CENTER
            binding.imageMine.scaleType = ImageView.ScaleType.CENTER
            binding.imageMakeMoney.scaleType = ImageView.ScaleType.CENTER
            binding.imageMakeMoney.setImageResource(R.drawable.icon_make_moeny_unselect)
        } else {
            binding.imageHome.scaleType = ImageView.ScaleType.FIT_XY
            binding.imageFavourite.scaleType = ImageView.ScaleType.FIT_XY
            binding.imageOrder.scaleType = ImageView.ScaleType.FIT_XY
            binding.imageMine.scaleType = ImageView.ScaleType.FIT_XY
        }

        // 重置所有文字为灰色
        val grayColor = getColorRes(this, R.color.color_gray_999999)
        binding.textHome.setTextColor(grayColor)
        binding.textFavourite.setTextColor(grayColor)
        binding.textOrder.setTextColor(grayColor)
        binding.textMine.setTextColor(grayColor)
        binding.textMakeMoney.setTextColor(grayColor)
    }

    private fun showOrderComment(bean: OrderDetailBean?) {
        if (bean == null) return
        // Null text fields become empty strings for CommentParamBean; beginTime, endTime and hours
        // are passed as they are.
        val gameGoodsBean = bean.run {
            CommentParamBean(
                logoUrl ?: "", accountTitle ?: "",
                firstGameZoneName ?: "",
                accountSeatId ?: "",
                orderId ?: "", beginTime, endTime, hours,
            )
        }
        OrderRouterProvider.service?.showCommentDialog(
            gameGoodsBean, supportFragmentManager
        )

    }

    /**
     * Sets the selected icon and turns the paired label black, undoing the gray from
     * updateTabIcons.
     */
    private fun ImageView.setTabSelected(imageRes: Int, textView: TextView) {
        setImageResource(imageRes)
        textView.setTextColor(getColorRes(this@HomePageActivity, R.color.color_black))
    }

    /**
     * Rebuilds the pages on each switch emission; a route that does not yield a Fragment is
     * replaced by an empty Fragment so indices stay fixed. With make money: home 0, favourite 1,
     * money 2, order 3, mine 4; without: home 0, favourite 1, order 2, mine 3.
     */
    private fun setupHomeTabs(isLookVideo: Boolean) {
        fragments.clear()
        val tabFragment = ARouter.getInstance().build("/home/home_tab")
            .navigation() as? Fragment
        fragments.add(tabFragment ?: Fragment())
        val favouriteFragment = ARouter.getInstance().build("/user/favourite")
            .navigation() as? Fragment
        fragments.add(favouriteFragment ?: Fragment())
        if (isLookVideo) {
            binding.layoutMakeMoney.visibility = View.VISIBLE
            val  makeMoneyFragment = ARouter.getInstance().build("/money/money_tab")
                .navigation() as? Fragment
            fragments.add(makeMoneyFragment ?: Fragment())
        } else {
            binding.layoutMakeMoney.visibility = View.GONE
        }
        val orderFragment = ARouter.getInstance().build("/order/order_tab").navigation() as? Fragment
        fragments.add(orderFragment ?: Fragment())
        val userFragment = ARouter.getInstance().build("/user/user_tab").navigation() as? Fragment
        fragments.add(userFragment ?: Fragment())

        val vpAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        binding.vpTabs.apply {
            // A limit equal to the page count keeps every page's view alive, so tabSwitchListener
            // reaches far tabs, not only neighbours.
            offscreenPageLimit = fragments.size
            adapter = vpAdapter
            // tabIndex is reset to match setCurrentItem(0); removing the listener before adding it
            // stops repeat rebuilds from registering it twice.
            tabIndex = 0
            removeOnPageChangeListener(tabSwitchListener)
            addOnPageChangeListener(tabSwitchListener)
            setCanScroll(false)
            setCurrentItem(0)
        }

        updateTabIcons(isLookVideo)
        // 设置初始选中状态
        binding.imageHome.setTabSelected(R.drawable.icon_home_select, binding.textHome)
        binding.layoutHome.setOnSafeClick {
            updateTabIcons(isLookVideo)
            binding.imageHome.setTabSelected(R.drawable.icon_home_select, binding.textHome)
            binding.vpTabs.setCurrentItem(0)
        }
        binding.layoutFavourite.setOnSafeClick {
            updateTabIcons(isLookVideo)
            binding.imageFavourite.setTabSelected(R.drawable.icon_favo_select, binding.textFavourite)
            binding.vpTabs.setCurrentItem(1)
        }
        binding.layoutMakeMoney.setOnSafeClick {
            updateTabIcons(isLookVideo)
            binding.imageMakeMoney.setTabSelected(R.drawable.icon_make_moeny_select, binding.textMakeMoney)
            binding.vpTabs.setCurrentItem(2)
            // Besides switching pages, this tab posts home_Switch_Make_Money.
            ActivityManagerHolder.postEvent("home_Switch_Make_Money",true)
        }
        binding.layoutOrder.setOnSafeClick {
            updateTabIcons(isLookVideo)
            binding.imageOrder.setTabSelected(R.drawable.icon_order_select, binding.textOrder)
            // isLookVideo is captured when the handler is set, so the index matches the page list
            // of the same rebuild.
            if (isLookVideo){
                binding.vpTabs.setCurrentItem(3)
            }else binding.vpTabs.setCurrentItem(2)
        }

        binding.layoutMine.setOnSafeClick {
            updateTabIcons(isLookVideo)
            binding.imageMine.setTabSelected(R.drawable.icon_mine_select, binding.textMine)
            if (isLookVideo){
                binding.vpTabs.setCurrentItem(4)
            }else binding.vpTabs.setCurrentItem(3)
        }
        // Re-applies the intent's tab request now that the click handlers it triggers exist.
        handleTabExtra()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes first because the handlers read the activity's intent, not the
        // parameter.
        setIntent(intent)
        handleIntentData(true)

    }

    override fun getViewBinding(): ActivityHomepageMainBinding {
        return ActivityHomepageMainBinding.inflate(layoutInflater)
    }

}
