/*
 * Shows the screen that follows a successful order: it loads the order detail through the view
 * model and fills in rent times, prices, account fields and tutorials from it. Back presses and
 * most button taps send the user on to the order detail page. The loaded OrderDetailBean sits in a
 * lateinit field, and many handlers check it with isInitialized first, because LiveData emissions,
 * ActivityManagerHolder topics and permission results can arrive before the detail loads. Sandbox
 * launches can start from permission observers, bus topics or sdcard permission callbacks, and
 * each path ends in SandBoxHelper.startGameWithData or an install dialog. A main-thread Handler
 * and a countdown Job are cleared in onDestroy.
 */
package com.quamedex.moduleorder.ui.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.components.ui.dialog.DialogDefaultStyle
import com.quamedex.entity.OrderComplaintBean
import com.quamedex.entity.OrderDetailBean
import com.quamedex.entity.SandBoxCheckVo
import com.quamedex.libbase.base.bindOwner
import com.quamedex.libbase.extension.LazyClickListener
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.clickWithDebounce
import com.quamedex.libbase.extension.resString
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.fullImageUrl
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.libcommon.extension.setStartDrawable
import com.quamedex.libcommon.extension.toastRes
import com.quamedex.libcommon.extension.toastText
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.utils.AppNotificationUtils
import com.quamedex.libcommon.utils.ClipboardUtils
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.ActivityOrderSuccessBinding
import com.quamedex.moduleorder.ui.OrderSuccessVM
import com.quamedex.moduleorder.ui.SecurityDefenseVM
import com.quamedex.moduleorder.ui.dialog.DomesticGamePasswordTutorialDialog
import com.quamedex.moduleorder.ui.dialog.OperatingNumberDialog
import com.quamedex.moduleorder.ui.dialog.OrderForbidTipsDialog
import com.quamedex.moduleorder.ui.detail.OrderSuccessPermissions.onSdcardPermissionResult
import com.quamedex.moduleorder.ui.detail.OrderSuccessPermissions.requestMediaSdcardAccess
import com.quamedex.moduleorder.ui.detail.OrderSuccessPermissions.requestStorageSdcardAccess
import com.quamedex.moduleorder.vo.ComplantListVO
import com.quamedex.moduleorder.vo.SandBoxToCloudVo
import com.garronia.box.GamePackageResolver
import com.garronia.box.SandBoxHelper
import com.garronia.box.SandboxDialogManager
import com.garronia.box.SandboxPermissionHelper
import gamezone.GameZoneNameHelper
import homerouter.HomeRouterProvider
import homerouter.HomeTabPageType
import loginrouter.LoginRouterProvider
import permissions.dispatcher.PermissionRequest
import app.shape.ShapeDrawables
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Reached through ARouter at this path, with orderId and goodsId read by the argument delegates
 * below.
 */
@Route(path = "/order/success")
class OrderSuccessActivity : BaseAppCompatActivity<OrderSuccessVM, ActivityOrderSuccessBinding>(),
    LazyClickListener {
    /**
     * Assigned only by the orderDetailLiveData observer, and replaced on every emission. Reading
     * it before the first emission throws, which is why callers test isInitialized.
     */
    private lateinit var orderDetailVO: OrderDetailBean
    /**
     * Time in milliseconds of the last rent-process tap. onLazyClick ignores a tap that comes less
     * than 1000 ms after the previous one.
     */
    private var lastClickTime: Long = 0
    /**
     * Latest complaint list emitted by the view model, replaced on each emission.
     */
    private var complantList: ComplantListVO? = null
    /**
     * When false, the start-game button only opens the detail page. When true, it runs the
     * security check, but only if notifications are enabled.
     */
    var needsPermissionPrompt: Boolean = false
    private val orderId: String by argument("orderId")
    private val goodsId: String by argument("goodsId")
    /**
     * Handle of the rent-remaining countdown. It is cancelled in onDestroy.
     */
    private var countDownJob: Job? = null
    /**
     * Created on first access and scoped to this activity's ViewModelStore. bindOwner runs once,
     * when the instance is created.
     */
    private val securityDefenseVM: SecurityDefenseVM by lazy {
        ViewModelProvider(this)[SecurityDefenseVM::class.java].also { it.bindOwner(this) }
    }
    /**
     * Posts work to the main thread, including the 1500 ms delayed cancellation handling.
     * onDestroy removes every pending post.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in initEvent. onGoCheck and onSandboxToCloud use it, so it must be set before
     * either callback fires.
     */
    private lateinit var gameStarter: OrderGameStarter

    override fun setStatusBarStyle(
        isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        navigationBarColor: Int
    ) {
        // Ignores the flags the caller passes and always hides the status bar in light mode,
        // keeping only the navigation bar colour.
        super.setStatusBarStyle(true, true, navigationBarColor)
    }

    fun goOrderDetailPage() {
        // navigateToOrderDetail finishes this activity only when the detail is loaded. Without a
        // loaded detail, this method just performs a back press.
        navigateToOrderDetail()
        onBackPressed()
    }

    private fun navigateToOrderDetail() {
        // Does nothing until the detail has loaded. The loaded accountSeatId is sent as the detail
        // page's goodsId.
        if (::orderDetailVO.isInitialized) {
            ARouter.getInstance().build("/order/detail")
                .withString("id", orderDetailVO.orderId)
                .withString("goodsId", orderDetailVO.accountSeatId)
                .navigation()
            finish()
        }
    }

    override fun initEvent() {
        binding.ivTopAction.clickWithDebounce { }
        binding.ivBack.clickWithDebounce {
            goOrderDetailPage()
        }
        gameStarter = OrderGameStarter(this, viewModel)
        securityDefenseVM.orderResultLiveData.observe(this) {
            val dialog = OrderForbidTipsDialog.newInstance(it!!)
            dialog.show(supportFragmentManager)
        }
        // Continues to game start only on result code 0. Null and every other code are ignored.
        // The flow is start button, then showNotificationPrompt, then this observer, then
        // onGoCheck.
        securityDefenseVM.securityCodeLiveData.observe(this) {
            if (it != null && it == 0) {
                onGoCheck(this)
            }
        }
        // All four views are handled by onLazyClick, dispatched by view id.
        binding.llGoodsInfo.setOnClickListener(this)
        binding.tvLookRentProcess.setOnClickListener(this)
        binding.llOrderNumber.setOnClickListener(this)
        binding.btnOrderStartGame.setOnClickListener(this)
    }

    private fun onGoCheck(activity: OrderSuccessActivity) {
        gameStarter.startGameWithLoginType(activity.orderDetailVO)
    }


    override fun initView() {
        super.initView()
        // Result -1 requests the account data again, result 0 launches the game with that data,
        // and any other result does nothing.
        SandboxPermissionHelper.observeObbDirPermission(this) { result ->
            if (::orderDetailVO.isInitialized) {
                if (result == -1) {
                    LogManager.log("TAG", "orderDetailVO.accountDataUrl" + orderDetailVO.accountDataUrl)
                    viewModel.requestAccountData(
                        orderDetailVO.orderId,
                        orderDetailVO.gameId,
                        orderDetailVO.accountDataUrl,
                        orderDetailVO.accountSeatId
                    )
                } else if (result == 0) {
                    // The last argument is the topic name that initEventBus observes and routes to
                    // onObbFileNoCanOpen.
                    SandBoxHelper.startGameWithData(
                        this,
                        supportFragmentManager,
                        orderDetailVO.gameId,
                        orderDetailVO.accountDataUrl,
                        orderDetailVO.orderId,
                        orderDetailVO.hijackerType,
                        orderDetailVO.rentGiveMinute ?: 0,
                        orderDetailVO.accountSeatId,
                        "obb_file_no_can_open_order_success"
                    )
                    // Records that the OBB directory permission was granted, keyed by seat and
                    // order id.
                    EventTracking.reportStatistic(
                        mutableMapOf(
                            "accountSeatId" to orderDetailVO.accountSeatId,
                            "flowNodeType" to "quickLogin4OderObbDirPermissionSuccessGrant",
                            "flowNodeRemark" to orderDetailVO.orderId,
                        )
                    )
                }
            }
        }

        SandboxPermissionHelper.observeInstallPermission(this) {
            if (::orderDetailVO.isInitialized) {
                // The package name is resolved from the game id and must be non-null here.
                SandboxDialogManager.showInstallDialog(
                    supportFragmentManager,
                    orderDetailVO.gameId,
                    GamePackageResolver.packageNameOf(this, orderDetailVO.gameId)!!,
                    orderDetailVO.accountDataUrl,
                    false,
                    orderDetailVO.orderId,
                    accountSeatId = orderDetailVO.accountSeatId
                )
                EventTracking.reportStatistic(
                    mutableMapOf(
                        "accountSeatId" to orderDetailVO.accountSeatId,
                        "flowNodeType" to "quickLogin4OderInstallUnknownPermissionSuccessGrant",
                        "flowNodeRemark" to orderDetailVO.orderId,
                    )
                )
            }
        }

        // Denials are dropped, and grants are ignored until the detail has loaded.
        SandboxPermissionHelper.observeDataDirPermission(this) { granted ->
            if (!granted) return@observeDataDirPermission
            if (::orderDetailVO.isInitialized) {
                // The launch is posted, so it runs on a later main-loop pass after this observer
                // returns. The tracking call below therefore fires before the launch.
                handler.post {
                    SandBoxHelper.startGameWithData(
                        this,
                        supportFragmentManager,
                        orderDetailVO.gameId,
                        orderDetailVO.accountDataUrl,
                        orderDetailVO.orderId,
                        orderDetailVO.hijackerType,
                        orderDetailVO.rentGiveMinute ?: 0,
                        orderDetailVO.accountSeatId,
                        "obb_file_no_can_open_order_success"
                    )
                }
                EventTracking.reportStatistic(
                    mutableMapOf(
                        "accountSeatId" to orderDetailVO.accountSeatId,
                        "flowNodeType" to "quickLogin4OderDataDirPermissionSuccessGrant",
                        "flowNodeRemark" to orderDetailVO.orderId,
                    )
                )
            }
        }
        // Bus and LiveData observers are registered before loadOrderDetail below starts the
        // request.
        initObserver()
        initEventBus()
        binding.viewTitleBar.setPadding(
            0, statusBarHeight(), 0, 0
        )
        viewModel.loadComplaintList(false)
        viewModel.complaintListLiveData.observe(this) {
            complantList = it
        }
        viewModel.orderDetailLiveData.observe(this) {
            orderDetailVO = it
            viewModel.fetchGamePackage(it.gameId)
            // Starts a countdown from rentRemainTime with empty callbacks. For example, a value of
            // 3 ticks 3, 2, 1, 0 over about four seconds.
            countDownJob =
                countDownCoroutines(it.rentRemainTime, lifecycleScope, {}, {}, {})
            binding.btnOrderStartGame.visibility = View.VISIBLE
            // This label can be replaced later in the same emission: for categoryType 2,
            // renderEndGameRent sets the sign-number label.
            if (SandBoxHelper.isSandboxGame(it.gameId)) {
                binding.btnOrderStartGame.text = resString(R.string.get_password)
            }

            if (it.repurchaseStatus == 0) { //不续租了
                // Removes the game's sandbox account data and stops all running sandbox games.
                SandBoxHelper.clearAccountData(
                    this, it.gameId
                )
                SandBoxHelper.stopAllGames()
            }
            bindOrderInfo(it)
            // Writes the order id to the shared-preferences file named in the call, in private
            // mode (0). apply writes asynchronously.
            val editor = getSharedPreferences("pppoe", 0).edit()
            editor.putString("orderId", it.orderId)
            editor.apply()
            // Only categoryType 2 shows the end-game-rent panel. Every other type hides it.
            if (it.categoryType == 2) {
                renderEndGameRent(it)
            } else {
                binding.layoutEndGameRent.llEndGameRent.visibility = View.GONE
            }
        }
        viewModel.loadOrderDetail(orderId, goodsId)

        viewModel.noticeLiveData.observe(this) {
        }
        viewModel.loadNotice()
    }

    private fun initObserver() {
        // Any emission, whatever its value, opens the detail page.
        viewModel.goDetailLiveData.observe(this) {
            navigateToOrderDetail()
        }
    }

    private fun initEventBus() {
        viewModel.sandBoxCheckDataLiveData.observe(this) {
            // The continuation opens the detail page. handleSandBoxCheck skips it only for a
            // banned user.
            handleSandBoxCheck(it) {
                callbackAfterCheck()
            }
        }
        // Subscribes to string-keyed topics with a payload type, passing this activity as the
        // owner of each subscription.
        with(ActivityManagerHolder) {
            // Unlike handleSandBoxCheck, a cancellation received on this topic leads to the detail
            // page after the delay, not to a reload of the detail.
            observe(
                "SandBox_CheckData_LiveData", SandBoxCheckVo::class.java, this@OrderSuccessActivity) { vo ->
                handleOrderCanceled(vo)
            }

            observe("sandbox_check_data", String::class.java, this@OrderSuccessActivity) { caheSign ->
                updateSandboxCheckData(caheSign)
            }

            // This is the topic name passed as the last argument to each startGameWithData call in
            // this class.
            observe("obb_file_no_can_open_order_success", Boolean::class.java, this@OrderSuccessActivity) { isGo ->
                onObbFileNoCanOpen(isGo)
            }

            observe("order_sandbox_to_cloud", SandBoxToCloudVo::class.java, this@OrderSuccessActivity) { vo ->
                onSandboxToCloud(vo)
            }

            observe("order_auto_cancel_order", OrderComplaintBean::class.java, this@OrderSuccessActivity) { bean ->
                onAutoCancel(bean)
            }

            observe("gameResourceCopySuccess", Boolean::class.java, this@OrderSuccessActivity) { isGo ->
                onGameResourceCopied(isGo)
            }

            // The list payload is read by position in onSdcardPermissionRequest.
            observe(
                "requestSdcardPermission", List::class.java, this@OrderSuccessActivity) { args ->
                onSdcardPermissionRequest(args)
            }
        }
    }

    private fun callbackAfterCheck() {
        goOrderDetailPage()
    }

    private fun handleOrderCanceled(vo: SandBoxCheckVo) {
        // Cancel codes 1 and 2 stop games and open the detail page after 1500 ms. The ban check
        // below runs independently of this one.
        if (vo.orderCanceled == 1 || vo.orderCanceled == 2) {
            handler.postDelayed({
                SandBoxHelper.stopAllGames()
                navigateToOrderDetail()
            }, 1500L)
        }
        // A banned user is logged out, sent to the main home tab, and this screen is finished at
        // once.
        if (vo.userBaned == 1) {
            SandBoxHelper.stopAllGames()
            toastRes(R.string.err_code_10067)
            LoginRouterProvider.get()?.logout()
            HomeRouterProvider.get()?.switchTab(HomeTabPageType.Main)
            finish()
        }
    }

    private fun updateSandboxCheckData(caheSign: String?) {
        // Uploads the received signature against the loaded order id.
        viewModel.uploadSandboxCheckData(orderDetailVO.orderId, caheSign!!)
    }

    private fun onObbFileNoCanOpen(isGo: Boolean?) {
        Log.d("ssss", "OBB_FILE_NO_CAN_OPEN: OrderSuccessActivity===>")
        // True requests the account data again. False does nothing.
        if (isGo!!) {
            viewModel.requestAccountData(
                orderDetailVO.orderId,
                orderDetailVO.gameId,
                orderDetailVO.accountDataUrl,
                orderDetailVO.accountSeatId
            )
        }
    }

    private fun onSandboxToCloud(vo: SandBoxToCloudVo) {
        // A loginType of 0 is ignored. Any other value overwrites the loaded order's loginType in
        // place before the game is started again.
        if (vo.loginType == 0) {
            return
        }
        orderDetailVO.loginType = vo.loginType
        gameStarter.startGameWithLoginType(orderDetailVO)
    }

    private fun onAutoCancel(bean: OrderComplaintBean) {
        // The bean is not read; any auto-cancel message simply opens the detail page.
        navigateToOrderDetail()
    }

    private fun onGameResourceCopied(isGo: Boolean?) {
        // The copy-loading dialog is dismissed even when no detail has loaded, so it cannot stay
        // on screen in that case.
        SandboxDialogManager.dismissCopyLoadingDialog()
        if (::orderDetailVO.isInitialized) {
            SandBoxHelper.startGameWithData(
                this,
                supportFragmentManager,
                orderDetailVO.gameId,
                orderDetailVO.accountDataUrl,
                orderDetailVO.orderId,
                orderDetailVO.hijackerType,
                orderDetailVO.rentGiveMinute ?: 0,
                orderDetailVO.accountSeatId,
                "obb_file_no_can_open_order_success"
            )
        }
    }

    // args: first = install-unknown-source granted, [2] = game package, last = continue flag
    private fun onSdcardPermissionRequest(args: List<*>) {
        // The list needs at least four elements for these casts to succeed, because with exactly
        // three, last() is the String at index 2. For example, [true, x, "pkg", false] gives
        // installOk=true, package "pkg" and continue=false.
        val isInstallUnknownSourceOk = args.first() as Boolean
        val gamePkg = args[2] as String
        val isContinue = args.last() as Boolean
        // On API 33 and above the media permission request is used, and below it the storage
        // request. Both receive identical arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestMediaSdcardAccess(
                isInstallUnknownSourceOk,
                false,
                gamePkg,
                true,
                isContinue
            )
        } else {
            requestStorageSdcardAccess(
                isInstallUnknownSourceOk,
                false,
                gamePkg,
                true,
                isContinue
            )
        }
    }

    /**
     * Called from the permission flow on denial. The API 33 variant below shows the same dialog.
     */
    fun onSdcardPermissionDenied() {
        showSdcardPermissionDeniedDialog()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun onSdcardPermissionDenied33() {
        showSdcardPermissionDeniedDialog()
    }

    fun requestSdcardPermission(
        isOverlayOk: Boolean,
        isInstallUnknownSourceOk: Boolean,
        gamePkg: String,
        isContinue: Boolean,
        isStartGame: Boolean
    ) {
        // isOverlayOk is not passed on. The API 33 twin below behaves identically.
        handleSdcardPermission(isInstallUnknownSourceOk, gamePkg, isContinue, isStartGame)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestSdcardPermission33(
        isOverlayOk: Boolean,
        isInstallUnknownSourceOk: Boolean,
        gamePkg: String,
        isContinue: Boolean,
        isStartGame: Boolean
    ) {
        handleSdcardPermission(isInstallUnknownSourceOk, gamePkg, isContinue, isStartGame)
    }

    private fun handleSdcardPermission(
        isInstallUnknownSourceOk: Boolean,
        gamePkg: String,
        isContinue: Boolean,
        isStartGame: Boolean
    ) {
        // One hard-coded package is special-cased here. It skips the unknown-source handling, and
        // its install dialog opens even without the continue flag.
        val isMobileLegends = gamePkg == "com.mobile.legends"
        if (isInstallUnknownSourceOk && !isMobileLegends) {
            SandBoxHelper.handleInstallUnknownSource(this)
        }
        // Example: with that package, isContinue=false and a loaded detail, the dialog still
        // opens. With any other package and isContinue=false, only the unknown-source handling
        // runs.
        if ((isContinue || isMobileLegends) && ::orderDetailVO.isInitialized) {
            SandboxDialogManager.showInstallDialog(
                supportFragmentManager,
                orderDetailVO.gameId,
                gamePkg,
                orderDetailVO.accountDataUrl,
                false,
                orderDetailVO.orderId,
                isStartGame,
                orderDetailVO.accountSeatId
            )
        }
        // The grant is recorded whenever the detail is loaded, whether or not a dialog was shown.
        if (::orderDetailVO.isInitialized) {
            EventTracking.reportStatistic(
                mutableMapOf(
                    "accountSeatId" to orderDetailVO.accountSeatId,
                    "flowNodeType" to "quickLogin4OderStoragePermissionSuccessGrant",
                    "flowNodeRemark" to orderDetailVO.orderId,
                )
            )
        }
    }

    fun showRationaleForSdcard(request: PermissionRequest) {
        showRationaleForSdcardDialog(request)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun showRationaleForSdcard33(request: PermissionRequest) {
        showRationaleForSdcardDialog(request)
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the permission request is always
     * either cancelled or resumed.
     */
    private fun showRationaleForSdcardDialog(request: PermissionRequest) {
        DialogDefaultStyle.generate {
            content(resString(R.string.sandbox_open_sdcard_permission))
            contentGravity(Gravity.START)
            negativeButton(resString(R.string.str_cancel)) {
                request.cancel()
            }
            positiveButton(resString(R.string.sandbox_go_to_open_permission)) {
                request.proceed()
            }
            cancelable(false)
        }.show(supportFragmentManager)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and leads to the detail page instead of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goOrderDetailPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewBinding(): ActivityOrderSuccessBinding =
        ActivityOrderSuccessBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // Pending delayed navigations and reloads are dropped, so none of them runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        countDownJob?.cancel()
    }

    override fun onLazyClick(v: View?) {
        when (v?.id) {
            R.id.ll_goods_info -> {
                navigateToOrderDetail()
            }

            R.id.btnOrderStartGame -> {
                // The button label acts as state. Only renderEndGameRent sets this text, so a
                // categoryType 2 order opens the unlock-code dialog.
                if (binding.btnOrderStartGame.text.toString() == resString(R.string.str_sign_number_proc)) {
                    showUnlockCodeDialog()
                } else if (::orderDetailVO.isInitialized) {
                    // needsPermissionPrompt false opens the detail page. True with notifications
                    // disabled does nothing.
                    if (!needsPermissionPrompt) {
                        goOrderDetailPage()
                    } else if (AppNotificationUtils.checkNotificationEnabled(this)) {
                        showNotificationPrompt(orderDetailVO)
                    }
                }
            }

            R.id.tv_look_rent_process -> {
                if (!::orderDetailVO.isInitialized) return
                val orderDetail = orderDetailVO
                // A tap inside the window also resets the timestamp, so steady tapping stays
                // ignored. Example: taps at 0, 600 and 1300 ms; only the first passes, since 1300
                // − 600 = 700 is under 1000.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    lastClickTime = System.currentTimeMillis()
                    return
                }
                lastClickTime = System.currentTimeMillis()
                val firstGameZone = orderDetail.firstGameZoneName
                // A null zone name falls to the else branch. There, the clear-text tutorial is
                // skipped for loginType 1.
                if (firstGameZone?.contains("AndroidC") == true || firstGameZone?.contains("aaaa") == true) {
                    showDomesticTutorial(orderDetail)
                } else {
                    if (orderDetailVO.loginType != 1)
                        showClearTextTutorial(orderDetail)
                }
            }

            R.id.ll_order_number -> {
                // Copies the order id from the intent argument, not the loaded one. The toast
                // appears only when the copy succeeds.
                copyIfSuccess(
                    this@OrderSuccessActivity.orderId,
                    resString(R.string.str_copy_order_number_success)
                )
            }
        }
    }

    private fun showDomesticTutorial(orderVo: OrderDetailBean) {
        val domesticGamePasswordTutorialDialog =
            DomesticGamePasswordTutorialDialog()
        // The dialog reads the decrypted credentials and the game fields from these argument keys.
        domesticGamePasswordTutorialDialog.arguments = Bundle().apply {
            putString("account", decryptAccount(orderVo))
            putString("password", decryptPassword(orderVo))
            putString("gameId", orderVo.gameId)
            putString("gameName", orderVo.gameName)
            putString("downloadUrl", orderVo.downloadUrl)
        }
        domesticGamePasswordTutorialDialog.show(supportFragmentManager)
    }

    private fun showNotificationPrompt(data: OrderDetailBean) {
        // The outcome comes back through securityCodeLiveData or orderResultLiveData, which are
        // observed in initEvent.
        securityDefenseVM.startSecurityDefenseCheck(data.gameId, startGameType = 2022)
    }

    /**
     * The given message is toasted only when ClipboardUtils reports that the copy succeeded.
     */
    private fun copyIfSuccess(code: String, msg: String) {
        if (ClipboardUtils.copyText(
                this@OrderSuccessActivity,
                code
            )
        ) {
            toastText(msg)
        }
    }


    /**
     * On success it shows the generic copy-success text.
     */
    private fun copyCodeOf(msg: String, code: String) {
        if (ClipboardUtils.copyText(
                this@OrderSuccessActivity,
                code
            )
        ) {
            toastText(resString(R.string.str_copy_success))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is passed to the sdcard permission handling after the platform's default
        // handling.
        onSdcardPermissionResult(requestCode, grantResults)
    }

    /**
     * Emits total, total−1 and so on down to 0, waiting 1 s after each value. A negative total
     * emits nothing. onCompletion also runs when the Job or the scope is cancelled.
     */
    private fun countDownCoroutines(
        total: Long,
        scope: CoroutineScope,
        onTick: (Long) -> Unit,
        onStart: () -> Unit,
        onFinish: () -> Unit,
    ): Job {
        return flow {
            for (remain in total downTo 0L) {
                emit(remain)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart { onStart() }
            .onCompletion { onFinish() }
            .onEach { onTick(it) }
            .launchIn(scope)
    }

    @SuppressLint("SetTextI18n")
    private fun bindOrderInfo(orderVo: OrderDetailBean) {
        // Times are formatted and parsed back into Dates, then split into separate date and time
        // texts. A failure leaves all four fields as they were and binding continues.
        try {
            val beginDate = dateTimeFormat.parse(TimeUtils.formatTime(orderVo.beginTime, dateTimeFormat))
            val endDate = dateTimeFormat.parse(TimeUtils.formatTime(orderVo.endTime, dateTimeFormat))
            beginDate?.let { binding.tvStartTime.text = timeFormat.format(it) }
            beginDate?.let { binding.tvStartDate.text = dateFormat.format(it) }
            endDate?.let { binding.tvEndTime.text = timeFormat.format(it) }
            endDate?.let { binding.tvEndDate.text = dateFormat.format(it) }
        } catch (_: Exception) {
        }
        binding.tvRentDuration.text = orderVo.hours.toString() + resString(R.string.str_unit_hour)
        binding.tvOrderNumber.text = SpanUtils().append(resString(R.string.str_order_number) + ": ")
            .append(orderId)
            .create()
        binding.llRentInfo.visibility = View.VISIBLE
        binding.llPriceInfo.visibility = View.VISIBLE
        // Only loginType 2 shows the decrypted account and password with their copy buttons. Every
        // other type hides the block.
        if (orderVo.loginType == 2) {
            binding.llAccountInfo.visibility = View.VISIBLE
            binding.tvAccount.text = decryptAccount(orderVo)
            binding.tvPassword.text = decryptPassword(orderVo)
            binding.tvCopyAccount.visibility = View.VISIBLE
            binding.tvCopyPassword.visibility = View.VISIBLE
            binding.tvCopyAccount.setOnClickListener { copyAccount(this, orderVo) }
            binding.tvCopyPassword.setOnClickListener { copyPassword(this, orderVo) }
        } else {
            binding.llAccountInfo.visibility = View.GONE
        }
        binding.tvPriceDiff.text = NumberFormatUtils.priceSpan(0.0, isBold = false).create() //价差
        binding.tvRentHours.text = orderVo.hours.toString() //租赁时长
        binding.tvDeposit.text = NumberFormatUtils.priceSpan(orderVo.depositMoney, isBold = false).create() //押金
        binding.tvMemberDiscount.text =
            "-" + NumberFormatUtils.priceSpan(
                orderVo.discountMoney,
                color = R.color.color_fe3f6d,
                isBold = false
            ).create() //会员减免
        binding.tvCouponMoney.text =
            "-" + NumberFormatUtils.priceSpan(orderVo.couponMoney ?: 0.0, isBold = false).create() // 平台优惠券
        // The total adds the deposit to the paid amount. For example, 20.0 paid plus 50.0 deposit
        // shows 70.0.
        binding.tvTotalPay.text =
            NumberFormatUtils.priceSpan(orderVo.paidMoney + orderVo.depositMoney).create() // 所需支付
        // Later assignments win: categoryType 2 overrides the sandbox text, which overrides the
        // password-free or default tip.
        if (isPasswordFree(orderVo)) {
            binding.tvGameTips.text =
                resString(R.string.str_game_tutorial_tips_of_password_free)
        } else {
            binding.tvGameTips.text = resString(R.string.str_please_do_something_for_open_game, orderVo.gameName)
        }
        if (SandBoxHelper.isSandboxGame(orderVo.gameId)) {
            binding.tvGameTips.text = resString(R.string.click_get_pwd_login)
        }
        if (orderVo.categoryType == 2) {
            binding.tvGameTips.text = resString(R.string.str_please_download_up_date_game)
        }
        binding.ivHomeList.loadImage(this, orderVo.logoUrl.fullImageUrl(), 0)
        binding.tvAccountTitle.text =
            SpannableString(Html.fromHtml(orderVo.accountTitle.orDefault()))
        binding.tvRentWay.setStartDrawable(
            GameZoneNameHelper.platformIcon(orderVo.firstGameZoneName), 16.0f, 16.0f
        )
        // The label text is replaced only when a platform name is found. The icon above is set in
        // every case.
        GameZoneNameHelper.platformName(orderVo.firstGameZoneName)
            ?.let { binding.tvRentWay.text = it }

        // categoryType 2 orders get no tutorial here, because their end-game-rent panel takes its
        // place.
        if (orderVo.categoryType != 2)
            showTutorialForOrder(orderVo)
    }

    private fun copyPassword(order: OrderSuccessActivity, orderVo: OrderDetailBean) {
        order.copyCodeOf(order.resString(R.string.str_password), decryptPassword(orderVo))

    }

    private fun copyAccount(order: OrderSuccessActivity, orderVo: OrderDetailBean) {
        order.copyCodeOf(order.resString(R.string.str_account), decryptAccount(orderVo))
    }

    private fun showTutorialForOrder(orderVo: OrderDetailBean) {
        // Sandbox games never get a tutorial here. For others, loginType 2 shows the clear-text
        // tutorial with a toast, and otherwise a zone containing "AndroidC" shows the domestic
        // one.
        if (SandBoxHelper.isSandboxGame(orderVo.gameId)) {
            return
        }
        if (orderVo.loginType == 2) {
            toastRes(R.string.str_order_success_and_open_game)
            showClearTextTutorial(orderVo)
        } else if (orderVo.firstGameZoneName != null) {
            if (orderVo.firstGameZoneName!!.contains("AndroidC")) {
                showDomesticTutorial(orderVo)
            }
        }
    }

    private fun renderEndGameRent(orderDetailBean: OrderDetailBean) {
        binding.llAccountInfo.visibility = View.GONE
        // onLazyClick compares the button label with this text to open the unlock-code dialog.
        binding.btnOrderStartGame.text = resString(R.string.str_sign_number_proc)
        val rentBinding = binding.layoutEndGameRent
        rentBinding.llEndGameRent.visibility = View.VISIBLE
        rentBinding.tvCopyUnlockCode.background = ShapeDrawables.roundRect(this, R.dimen.dp12, R.color.FFF0F3)
        rentBinding.tvCopyDownloadUrl.background = ShapeDrawables.roundRect(this, R.dimen.dp12, R.color.FFF0F3)
        // Missing download URL and unlock code fall back to the fixed strings in the code. The
        // copy buttons fall back to an empty string.
        rentBinding.tvDownloadUrl.text = orderDetailBean.hijackerDownloadUrl ?: "https:"
        rentBinding.tvUnlockCode.text = orderDetailBean.unlockCode ?: ""
        rentBinding.tvCopyUnlockCode.clickWithDebounce {
            copyCodeOf(resString(R.string.str_account), orderDetailBean.unlockCode ?: "")
        }
        rentBinding.tvCopyDownloadUrl.clickWithDebounce {
            copyCodeOf(resString(R.string.str_account), orderDetailBean.hijackerDownloadUrl ?: "")
        }
    }

    private fun showUnlockCodeDialog() {
        // Nothing is shown until the detail has loaded. Null fields are passed as empty strings.
        if (::orderDetailVO.isInitialized) {
            OperatingNumberDialog.get(
                orderDetailVO.hijackerDownloadUrl ?: "",
                orderDetailVO.unlockCode ?: ""
            ).show(supportFragmentManager)
        }
    }

    private fun handleSandBoxCheck(
        sandBoxCheckVo: SandBoxCheckVo?,
        out: (() -> Unit)?
    ) {
        // A null check result goes straight to the continuation.
        if (sandBoxCheckVo == null) {
            out?.invoke()
            return
        }
        // Cancel codes 1 and 2 reload the detail after 1500 ms, and the continuation still runs
        // immediately. Example: orderCanceled=1 and userBaned=0 schedules the reload and opens the
        // detail page now.
        if (sandBoxCheckVo.orderCanceled == 1 || sandBoxCheckVo.orderCanceled == 2) {
            Log.d(
                "ssss",
                "mSandBoxCheckDataLiveData:${sandBoxCheckVo.orderCanceled} "
            )
            handler.postDelayed({
                SandBoxHelper.stopAllGames()
                viewModel.loadOrderDetail(orderId, goodsId)
            }, 1500L)
        }
        // The continuation is skipped only for a banned user, because this screen finishes.
        if (sandBoxCheckVo.userBaned == 1) {
            SandBoxHelper.stopAllGames()
            toastRes(R.string.err_code_10067)
            LoginRouterProvider.get()?.logout()
            HomeRouterProvider.get()?.switchTab(HomeTabPageType.Main)
            finish()
            return
        }
        out?.invoke()
    }

    private fun showSdcardPermissionDeniedDialog() {
        val dialog = DialogDefaultStyle.generate {
            content(resString(R.string.sandbox_open_sdcard_permission))
            contentGravity(Gravity.START)
            negativeButton(resString(R.string.str_cancel)) {}
            positiveButton(resString(R.string.str_go_setting)) {
                // Opens the system app-details settings page for this app's own package, where the
                // user can grant the permission.
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", this@OrderSuccessActivity.packageName, null)
                    )
                )
            }
            cancelable(false)
        }
        dialog.show(supportFragmentManager)
    }

    companion object {
        /**
         * Shared formatters. bindOrderInfo parses with the full pattern, then renders the date and
         * time parts separately.
         */
        private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        private val timeFormat = SimpleDateFormat("HH:mm")
    }
}
