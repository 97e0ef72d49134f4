/*
 * Runs a bottom-sheet flow where the user pays a deposit to check a trade account, then watches a
 * countdown and can start the game with the account's credentials. initView reads the fragment
 * arguments, wires the buttons and subscribes to LiveData from two lazily created view models.
 * Each status reply from SubmitOrderVM flows into updateAccountStatusUi, which sets the notice
 * text, the countdown and the submit button's label, color and enabled state. The submit click
 * runs login, sandbox and security checks before payDeposit asks SubmitOrderVM to charge. Success,
 * low-balance and security results return as LiveData and then refresh the status, post bus events
 * or route to a recharge screen, while fields such as accountEntity, countingDown and actionMode
 * carry state between these callbacks.
 */
package com.quamedex.moduleorder.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.CheckAccountStatusEntity
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.PortfolioPrice
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.base.bindTo
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.booleanArgument
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.onClickDebounce
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.extension.orEmptyString
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.ClipboardUtils
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.utils.RC4Utils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.libcommon.widget.TradeCountDownTextureView
import com.quamedex.moduleorder.databinding.DialogTradeAccountVerifyBinding
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.ui.SecurityDefenseVM
import com.quamedex.moduleorder.ui.SubmitOrderVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garronia.box.SandBoxHelper
import shape.enabledButtonBackground
import shape.disabledButtonBackground
import shape.initialButtonBackground
import pay.PayRouterProvider
import login.LoginRouterProvider

/**
 * Expects a "goodsDetail" Parcelable argument, because initView unwraps it with !!. The host must
 * also call setStartGameCallback before the user can tap submit during a countdown, since reading
 * the unset lateinit callback throws.
 */
class TradeAccountVerifyDialog2 : QuameDexAppDialogFragment<DialogTradeAccountVerifyBinding>() {
    /**
     * Each delegate reads one Bundle key; hid is the id passed to every status, detail and rent
     * request and to every recharge bundle.
     */
    private val hid by stringArgument("hid")
    private val ecValue by stringArgument("ecValue")
    private val reservationHours by stringArgument("reservation_hours")
    /**
     * This is the raw argument; initView copies it into portfolioPriceStatus, which is what the
     * recharge bundles forward, while refreshAccountState still tests the raw value.
     */
    private val portfolioPriceStatusArg by intArgument("portfolioPriceStatus")
    private val autoRent by booleanArgument("autoRent")
    private val kolInfoId by stringArgument("kolInfoId")
    /**
     * Substituted for every "5" in the second half of the verify-time string shown in
     * tvVerifyTime.
     */
    private val checkSaleTime by intArgument("checkSaleTime")
    /**
     * Lazy, so the Parcelable is read on first use in initView; it is null when the key is absent.
     */
    private val goodsDetail by lazy { arguments?.getParcelable<GoodsDetailBean>("goodsDetail") }
    private val goodsCheckStatus by lazy { arguments?.getParcelable<CheckAccountStatusEntity>("goodsCheckStatus") }
    /**
     * Seeded from the argument in initView and replaced by each rentDetail reply; payDeposit
     * checks isInitialized before reading it.
     */
    private lateinit var mGoodsDetail: GoodsDetailBean
    /**
     * Holds a copy of portfolioPriceStatusArg made in initView; the recharge bundles read this
     * copy.
     */
    private var portfolioPriceStatus = 0
    /**
     * Latest check-status entity, seeded from the goodsCheckStatus argument and overwritten by
     * each accountCheckDetail reply. The copy buttons, payDeposit and the start-game callback all
     * read it.
     */
    private var accountEntity: CheckAccountStatusEntity? = null
    /**
     * Rent bounds copied from the goods detail by applyGoodsDetail; rentTimeMin is also the
     * fallback for selectedRentHours.
     */
    private var rentTimeMin = 1
    private var rentTimeMax = 1
    private var selectedRentHours = 1
    /**
     * Set to 1 when credentials are shown and the button reads start game, and to 0 for the
     * one-button verify label; passed as the first callback argument.
     */
    private var actionMode = 0
    /**
     * While true, a submit tap hands off to startGameCallback and dismisses instead of paying, so
     * it must be cleared whenever the countdown state ends.
     */
    private var countingDown = false
    private var cachedAccount: String = ""
    private var cachedPassword: String = ""
    /**
     * When this equals 13 (mapped to "gameVideo" in sourceNames), a deposit success also fires a
     * video-stream tracking event.
     */
    private val orderSource by intArgument("orderSource")

    // Order source id to tracking name
    private val sourceNames =
        mutableMapOf(
            1 to "search",
            2 to "homeRecommend",
            3 to "gameAccountList",
            4 to "accountDetailRecommend",
            5 to "accountCollect",
            6 to "footprint",
            7 to "order",
            8 to "activity",
            9 to "sellerShare",
            13 to "gameVideo",
        )
    /**
     * Filled by applyGoodsDetail from the goods detail; the notice text and payDeposit use the
     * status entity's own depositMoney instead of these fields.
     */
    private var rentMoney = 0.0
    private var depositMoney = 0.0

    /**
     * With attachToRoot set to false, the inflated root is returned unattached and the container
     * only supplies layout params.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogTradeAccountVerifyBinding = DialogTradeAccountVerifyBinding.inflate(inflater, container, false)

    /**
     * Receives actionMode and the current accountEntity when the user taps submit during a
     * countdown.
     */
    private lateinit var startGameCallback: (Int, CheckAccountStatusEntity) -> Unit

    fun setStartGameCallback(callback: (Int, CheckAccountStatusEntity) -> Unit) {
        this.startGameCallback = callback
    }

    //初始化窗口配置
    override fun setupWindow() {
        // Anchors the dialog to the screen bottom and applies the bottom animation style.
        setDialogGravity(Gravity.BOTTOM)
        setDialogStyle(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside does not cancel, so the close icon and the flow's own dismiss calls end
        // the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    //初始化数据
    override fun initView() {

        // Throws if the goodsDetail argument was not supplied, so callers must always pass it.
        mGoodsDetail = goodsDetail!!
        accountEntity = goodsCheckStatus
        portfolioPriceStatus = portfolioPriceStatusArg
        // Neutral background until the first status reply chooses the enabled or disabled style.
        binding.tvSubmit.background =
            initialButtonBackground(mContext)
        // Splits the verify-time string on ":" and expects at least one colon, or index 1 throws.
        // Every "5" in the second part is replaced, so with checkSaleTime 10 a part reading "5
        // min" shows "10 min", colored after the label.
        binding.tvVerifyTime.text =
            SpanUtils()
                .append(mContext.getText(R.string.str_verify_time).split(":")[0])
                .append(": ")
                .append(
                    mContext
                        .getText(R.string.str_verify_time)
                        .split(":")[1].replace("5", checkSaleTime.toString()),
                ).setForegroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_fe3f6d,
                    ),
                ).create()
        // Both copy buttons read accountEntity at click time, so they copy whatever the latest
        // status reply held.
        binding.tvCopyAccount.setOnClickListener {
            val code = accountEntity?.account
            copyText(code, getStringRes(mContext, R.string.str_copy_success))
        }
        binding.tvCopyPassword.setOnClickListener {
            val code = accountEntity?.password
            copyText(code, getStringRes(mContext, R.string.str_copy_success))
        }

        // Starts the status request; its reply arrives through the accountCheckDetail observers
        // below.
        submitOrderVM.getCheckAccountStatus(hid)
        // This observer ignores null replies and only re-renders.
        submitOrderVM.accountCheckDetail.observe(this) {
            it?.let { accountCheckDetail -> updateAccountStatusUi(accountCheckDetail) }
        }

        // Stored on the view model so its own tracking uses the same category as this dialog.
        submitOrderVM.jjEventCategory = eventCategory()
        // Logs a submit-order click with a fixed status label and hid, then closes without any
        // request.
        binding.ivClose.onClickDebounce {
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_CLICK_SUBMIT_ORDER,
                submitOrderVM.jjEventCategory,
                mapOf(
                    "status" to "取消",
                    "hid" to hid,
                ),
            )
            dismiss()
        }

        // Checks run in a fixed order: an active countdown starts the game; otherwise a missing
        // token opens login, an unsupported sandbox game runs the security check, an unsupported
        // sandbox OS requests permission, and only then is the deposit paid.
        binding.tvSubmit.onClickDebounce {
            if (countingDown) {
                //去开始游戏
                accountEntity?.let {
                    // Skipped when no status has arrived, but the dialog still dismisses.
                    startGameCallback.invoke(actionMode, it)
                }
                dismiss()
                return@onClickDebounce
            }
            // An empty stored token counts as logged out; login opens with the event category and
            // a source label, and nothing is charged.
            if (userCache.string("user_token").isEmpty()) {
                val loginService = LoginRouterProvider.get()
                if (loginService != null) {
                    loginService.openPhoneLoginActivity(eventCategory(), "帐号详情页-下单")
                }
                return@onClickDebounce
            }

            // The security check result arrives in securityCodeLiveData, where code 0 pays, so
            // payment still happens but asynchronously.
            if (!SandBoxHelper.isSupportedSandboxGame(mGoodsDetail.gameId)) {
                securityDefenseVM.startSecurityDefenseCheck(mGoodsDetail.gameId)
                return@onClickDebounce
            } else {
                if (!SandBoxHelper.isSandboxOsSupported()) {
                    PermissionUtils.requestPermission(mContext)
                    return@onClickDebounce
                }
            }
            payDeposit()
        }

        // Result codes: 0 pays the deposit and 10 opens permission settings; null and any other
        // code do nothing.
        securityDefenseVM.securityCodeLiveData.observe(this) {
            it?.let {
                when (it) {
                    0 -> {
                        payDeposit()
                    }
                    10 -> {
                        PermissionUtils.openPermissionSettings(requireContext())
                    }
                }
            }
        }
        // Stores the reply so the copy buttons, payDeposit and the start-game callback see it,
        // then re-renders; the !! requires a non-null reply.
        submitOrderVM.accountCheckDetail.observe(this) {
            accountEntity = it
            updateAccountStatusUi(it!!)
        }
        // Deposit success posts refresh events after 200 ms, one with "" and one with "2". It
        // posts the rent-id refresh only when kolInfoId is empty, shows a success dialog for one
        // second and refetches status so the UI enters its countdown state.
        submitOrderVM.accountStatus.observe(this) {
            LiveEventBus.get<Any>("order_refresh_for_status").postDelay("", 200L)
            LiveEventBus.get<Any>("order_refresh_for_status").postDelay(
                "2",
                200L,
            )

            if (kolInfoId.isEmpty()) {
                LiveEventBus.get<Any>("order_refresh_with_rent_id").post(hid)
            }
            LiveEventBus.get<Any>("order_verify_account_deposit").postDelay("", 200L)

            // Shown as a child of this dialog, so it goes away if this dialog is dismissed.
            val deoistDialog = DepositPaymentSuccssDialog()
            deoistDialog.arguments = Bundle()
            deoistDialog.showDialog(childFragmentManager)

            // The isAdded check skips dismissal when the child was already removed, and
            // dismissAllowingStateLoss avoids failing if state was saved during the one-second
            // wait.
            binding.root.postDelayed(
                {
                    if (deoistDialog.isAdded) {
                        deoistDialog.dismissAllowingStateLoss()
                    }
                },
                1000L,
            )
            // The refetched status drives updateAccountStatusUi into the countdown branch.
            submitOrderVM.getCheckAccountStatus(hid)
            if (orderSource == 13) {
                EventTracking.videoStreamMiddleSuccessCreateOrder(
                    mutableMapOf(
                        "accountSeatId" to mGoodsDetail.accountSeatId,
                        "flowNodeRemark" to "21212",
                    ),
                )
            }
        }
        // Low-balance reply: payViaCode 9006 routes to the billing recharge path. Other codes,
        // under the rent-detail category, show a quick recharge dialog on tablets or a portfolio
        // dialog otherwise, and other categories open the pay recharge page. The dialog dismisses
        // in every case.
        submitOrderVM.orderLackBalance.observe(this) {
            if (it.payViaCode == 9006) {
                // The out-of-money toast is shown only for auto-rent flows; the recharge routing
                // happens regardless.
                if (autoRent) {
                    showToastResId(R.string.order_fail_no_money)
                }
                ARouter.getInstance().build("/billing/pay_recharge_path").navigation()
            } else {
                if (eventCategory() == JJEventAnalytics.EventCategory.EC_RENT_DETAIL) {
                    try {
                        if (autoRent) {
                            showToastResId(R.string.order_fail_no_money)
                        }
                        if (DeviceModeUtils.isTabletMode()) {
                            // The top-up amount is orderAmount minus balanceAmount, so an order of
                            // 50.0 with a balance of 30.0 asks for 20.0. A null provider skips the
                            // dialog silently, without reaching the catch.
                            PayRouterProvider.get()?.showQuickRechargeDialog(
                                parentFragmentManager,
                                it.orderAmount - it.balanceAmount,
                                it.minAmount,
                                it.orderAmount,
                                "/rent/game_video_rent_detail",
                                Bundle().apply {
                                    // Lets the rent detail page reopen with the same id, hours and
                                    // portfolio status; autoShow and quick_recharge are both
                                    // passed as true.
                                    putString("id", hid)
                                    putString(
                                        "reservation_hours",
                                        selectedRentHours.toString(),
                                    )
                                    putBoolean("autoShow", true)
                                    putInt("portfolioPriceStatus", portfolioPriceStatus)
                                    putBoolean("quick_recharge", true)
                                },
                            )
                        } else {
                            PayRouterProvider.get()?.showPortfolioRechargeDialog(
                                parentFragmentManager,
                                it.orderAmount - it.balanceAmount,
                                it.minAmount,
                                it.orderAmount,
                                it.balanceAmount,
                                portfolioPriceStatus,
                                "/rent/game_video_rent_detail",
                                Bundle().apply {
                                    putString("id", hid)
                                    putString(
                                        "reservation_hours",
                                        selectedRentHours.toString(),
                                    )
                                    putBoolean("autoShow", true)
                                    putInt("portfolioPriceStatus", portfolioPriceStatus)
                                    putBoolean("quick_recharge", true)
                                },
                            )
                        }
                    } catch (e: Exception) {
                        val postcard =
                            ARouter.getInstance().build("/pay/pay_recharge_path")
                                .withString("param_postCardPath", "/rent/game_video_rent_detail")
                        val bundle =
                            Bundle().apply {
                                putString("id", hid)
                                putString(
                                    "reservation_hours",
                                    selectedRentHours.toString(),
                                )
                                putInt("portfolioPriceStatus", portfolioPriceStatus)
                                putBoolean("autoShow", true)
                            }
                        postcard.withBundle("param_postCardBundle", bundle)
                            .navigation()
                    }
                } else {
                    // Categories other than rent detail always use the full recharge page, with no
                    // quick_recharge flag.
                    val postcard =
                        ARouter.getInstance().build("/pay/pay_recharge_path")
                            .withString("param_postCardPath", "/rent/game_video_rent_detail")
                    val bundle =
                        Bundle().apply {
                            putString("id", hid)
                            putString(
                                "reservation_hours",
                                selectedRentHours.toString(),
                            )
                            putInt("portfolioPriceStatus", portfolioPriceStatus)
                            putBoolean("autoShow", true)
                        }
                    postcard.withBundle("param_postCardBundle", bundle)
                        .navigation()
                }
            }
            dismiss()
        }

        // Each detail reply replaces mGoodsDetail and reapplies it; layoutContent stays hidden
        // until the first reply arrives.
        submitOrderVM.rentDetail.observe(this) {
            mGoodsDetail = it!!
            refreshAccountState()
            binding.layoutContent.visibility = View.VISIBLE
        }

        // Issued after every observer is registered, so its reply is not missed.
        submitOrderVM.loadRentDetail(hid)
    }

    private fun copyText(
        code: String?,
        msg: String,
    ) {
        // The toast appears only when the clipboard helper reports success; failure is silent.
        val copySuccess =
            ClipboardUtils.copyToClipboard(
                mContext,
                code,
            )
        if (copySuccess) {
            showNonEmptyToast(msg)
        }
    }

    /**
     * Copies prices and rent bounds from mGoodsDetail, so it must run after mGoodsDetail is set.
     */
    private fun applyGoodsDetail() {
        depositMoney = mGoodsDetail.depositMoney
        rentMoney = mGoodsDetail.rentMoney
        rentTimeMin = mGoodsDetail.rentTimeMin
        rentTimeMax = mGoodsDetail.rentTimeMax
        // An empty or non-integer reservation_hours falls back to rentTimeMin; "3" gives 3, while
        // "abc" with a minimum of 2 gives 2.
        selectedRentHours = if (reservationHours.isNotEmpty()) reservationHours.toIntOrNull() ?: rentTimeMin else rentTimeMin
        // Any exception in this block is swallowed, so the status re-render below always runs.
        try {
            if (mGoodsDetail.marketingActivityType == 0 && mGoodsDetail.portfolioPrice != null) {
                val portfolioPriceList =
                    mutableListOf<PortfolioPrice>()
                portfolioPriceList.add(
                    0,
                    PortfolioPrice(
                        "0",
                        getText(R.string.according_to_hour) as String,
                        true,
                    ),
                )
                mGoodsDetail.portfolioPrice!!.forEach {
                    portfolioPriceList.add(it)
                }
            }
        } catch (e: Exception) {
        }
        // Re-renders with the last known status so the button reflects the newly loaded detail.
        accountEntity?.let { updateAccountStatusUi(it) }
    }

    /**
     * Branches on accountStatusError, then otherUserCheck, then userCheckFlag and the countdown
     * times. The seat-status checks at the end run after every branch and override the button's
     * label and color.
     */
    private fun updateAccountStatusUi(checkAccountStatus: CheckAccountStatusEntity) {
        // This local shadows the depositMoney field, so the balance comparison uses the status
        // entity's deposit.
        val depositMoney = checkAccountStatus.depositMoney
        if (checkAccountStatus.accountStatusError == 0) {
            if (checkAccountStatus.otherUserCheck == 0) {
                if (checkAccountStatus.userCheckFlag == 0) {
                    binding.tvNotice.visibility = View.VISIBLE
                    binding.layoutCountDown.visibility = View.INVISIBLE
                    binding.tvSubmit.background =
                        enabledButtonBackground(mContext)
                    binding.tvSubmit.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_df_white,
                        ),
                    )
                    binding.tvSubmit.setText(getStringRes(mContext, R.string.str_pay_deposit))
                    binding.tvSubmit.isEnabled = true

                    // Both branches produce the same sequence: first notice, stored balance,
                    // comma, second notice, deposit amount. Only the way the builder is assembled
                    // differs.
                    if (userCache.double("user_money") >= depositMoney) {
                        val span1 =
                            NumberFormatUtils.formatMoneySpan(
                                userCache.double("user_money"),
                                numColorRes = R.color.color_ff8468,
                                textSize = 14,
                            )
                                .create()

                        val span2 =
                            NumberFormatUtils.formatMoneySpan(
                                checkAccountStatus.depositMoney,
                                numColorRes = R.color.color_ff8468,
                                textSize = 14,
                            )
                                .create()
                        binding.tvNotice.text =
                            SpanUtils()
                                .append(getText(R.string.str_verify_notice1))
                                .append(" ")
                                .append(span1)
                                .append(",")
                                .append(getText(R.string.str_verify_notice2))
                                .append(" ")
                                .append(span2)
                                .create()
                    } else {
                        val span1 =
                            SpanUtils()
                                .append(getText(R.string.str_verify_notice1))
                        val span2 =
                            NumberFormatUtils.formatMoneySpan(
                                userCache.double("user_money"),
                                numColorRes = R.color.color_ff8468,
                                textSize = 14,
                            )
                                .create()

                        val span3 =
                            NumberFormatUtils.formatMoneySpan(
                                checkAccountStatus.depositMoney,
                                numColorRes = R.color.color_ff8468,
                                textSize = 14,
                            )
                                .create()
                        span1.append(" ")
                            .append(span2)
                            .append(",")
                            .append(getText(R.string.str_verify_notice2))
                            .append(" ")
                            .append(span3)
                        binding.tvNotice.text = span1.create()
                    }
                } else if (checkAccountStatus.createTime.isNotEmpty()) {
                    // A positive userCheckTime becomes the countdown duration; onFinish refetches
                    // status so the UI moves to the result view when time runs out.
                    if (checkAccountStatus.userCheckTime > 0) {
                        // Set before the credential test, so in both sub-branches a submit tap
                        // invokes startGameCallback rather than paying.
                        countingDown = true
                        binding.countDownView.setTimeMillisInFuture(checkAccountStatus.userCheckTime)
                        binding.tvSubmit.isEnabled = true
                        binding.countDownView.start()
                        binding.countDownView.setEasyCountDownListener(
                            object : TradeCountDownTextureView.CountDownListener {
                                override fun onTick(millis: Long) {
                                }

                                override fun onStart() {
                                }

                                override fun onFinish() {
                                    submitOrderVM.getCheckAccountStatus(hid)
                                }

                                override fun onPause() {}
                            },
                        )
                        // With both credentials present, the button offers start game and shows
                        // the account block.
                        if (checkAccountStatus.account.isNotEmpty() &&
                            checkAccountStatus.password.isNotEmpty()
                        ) {
                            binding.tvSubmit.text =
                                mContext.resources.getText(R.string.str_start_game)
                            binding.tvNotice.visibility = View.GONE
                            binding.layoutCountDown.visibility = View.VISIBLE
                            binding.layoutAccountInfo.visibility = View.VISIBLE
                            // The labels show RC4-encrypted text, while the copy buttons copy the
                            // raw values from accountEntity.
                            binding.tvAccount.text = encryptedAccount(checkAccountStatus)
                            binding.tvPassword.text = encryptedPassword(checkAccountStatus)
                            //enable.
                            binding.tvSubmit.background =
                                enabledButtonBackground(mContext)
                            binding.tvSubmit.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_df_white,
                                ),
                            )
                            actionMode = 1
                        } else {
                            // Milliseconds until the account data expires; an expiry of 1,000,000
                            // with a current time of 999,000 gives 1000, which enables the button.
                            val timeAdd =
                                checkAccountStatus.accountDataExpireTime -
                                    System.currentTimeMillis()
                            binding.tvSubmit.text =
                                mContext.resources.getText(R.string.str_one_button_verify)
                            binding.tvNotice.visibility = View.GONE
                            binding.layoutCountDown.visibility = View.VISIBLE
                            binding.layoutAccountInfo.visibility = View.GONE
                            actionMode = 0
                            // The verify button is enabled only while the data has not expired and
                            // a data URL exists.
                            if (timeAdd > 0 && checkAccountStatus.accountDataUrl.isNotEmpty()) {
                                binding.tvSubmit.isEnabled = true
                                binding.tvSubmit.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_df_white,
                                    ),
                                )
                                binding.tvSubmit.background =
                                    enabledButtonBackground(mContext)
                            } else {
                                binding.tvSubmit.background =
                                    disabledButtonBackground(mContext)
                                binding.tvSubmit.isEnabled = false
                            }
                        }
                    } else {
                        // No time left: the countdown mode ends, and status 1, 0 or 2 selects the
                        // result notice while the actions are hidden.
                        countingDown = false
                        binding.layoutAccountInfo.visibility = View.GONE
                        if (checkAccountStatus.status == 1) {
                            binding.tvNotice.text =
                                mContext.resources.getText(R.string.str_verify_refunded)
                        } else if (checkAccountStatus.status == 0) {
                            binding.tvNotice.text =
                                SpanUtils()
                                    .append(
                                        mContext
                                            .resources
                                            .getText(R.string.str_verify_success_notice)
                                            .toString(),
                                    ).append(
                                        " " +
                                            TimeUtils.formatDateTime(
                                                checkAccountStatus.createTime.toLong() + 1000 * 60 * 60 * 24,
                                                mContext,
                                            ),
                                    ).setForegroundColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.color_fe3f6d,
                                        ),
                                    ).create()
                        } else if (checkAccountStatus.status == 2) {
                            binding.tvNotice.text =
                                mContext.resources.getText(R.string.str_deposit_takeoff)
                        }
                        // Hides submit and the action row, so no further tap is possible in this
                        // state.
                        binding.tvNotice.visibility = View.VISIBLE
                        binding.tvSubmit.visibility = View.INVISIBLE
                        binding.layoutAction.visibility = View.INVISIBLE
                        binding.layoutCountDown.visibility = View.INVISIBLE
                    }
                }
            } else if (checkAccountStatus.otherUserCheck == 1) {
                // Countdown for another user's check: the button stays disabled and countingDown
                // is false, so payment is not offered. When the timer ends, onFinish refetches
                // status.
                if (checkAccountStatus.otherUserCheckTime > 0) {
                    countingDown = false
                    binding.countDownView.setTimeMillisInFuture(checkAccountStatus.otherUserCheckTime)
                    binding.tvSubmit.isEnabled = false
                    binding.countDownView.start()
                    binding.tvNotice.visibility = View.VISIBLE

                    val span1 =
                        NumberFormatUtils.formatMoneySpan(
                            userCache.double("user_money"),
                            numColorRes = R.color.color_ff8468,
                            textSize = 14,
                        )
                            .create()
                    val span2 =
                        NumberFormatUtils.formatMoneySpan(
                            checkAccountStatus.depositMoney,
                            numColorRes = R.color.color_ff8468,
                            textSize = 14,
                        )
                            .create()
                    binding.tvNotice.text =
                        SpanUtils()
                            .append(getText(R.string.str_verify_notice1))
                            .append(" ")
                            .append(span1)
                            .append(",")
                            .append(getText(R.string.str_verify_notice2))
                            .append(" ")
                            .append(span2)
                            .create()
                    binding.layoutCountDown.visibility = View.VISIBLE
                    binding.countDownView.setEasyCountDownListener(
                        object : TradeCountDownTextureView.CountDownListener {
                            override fun onTick(millis: Long) {
                            }

                            override fun onStart() {
                            }

                            override fun onFinish() {
                                submitOrderVM.getCheckAccountStatus(hid)
                            }

                            override fun onPause() {}
                        },
                    )
                    binding.tvSubmit.background =
                        disabledButtonBackground(mContext)
                    binding.tvSubmit.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_df_white,
                        ),
                    )
                }
            }
        } else if (checkAccountStatus.accountStatusError == 1) {
            // Keeps the pay-deposit label but disables the button with gray text.
            val text = getStringRes(mContext, R.string.str_pay_deposit)
            binding.tvSubmit.text = text
            binding.tvSubmit.isEnabled = false
            binding.tvSubmit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_df_gray_disable_text,
                ),
            )
        }
        // Runs after the branches above, so seat status 11 replaces any label with sold and
        // disables the button.
        if (checkAccountStatus.accountSeatStatus != null &&
            checkAccountStatus.accountSeatStatus == 11
        ) {
            val text = getStringRes(mContext, R.string.str_sold)
            binding.tvSubmit.text = text
            binding.tvSubmit.isEnabled = false
            binding.tvSubmit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_df_gray_disable_text,
                ),
            )
        }
        // Seat status -2 or -3 resets the label and grays the text but leaves isEnabled as set
        // earlier.
        if (checkAccountStatus.accountSeatStatus != null &&
            checkAccountStatus.accountSeatStatus == -2 ||
            checkAccountStatus.accountSeatStatus == -3
        ) {
            val text = getStringRes(mContext, R.string.str_pay_deposit)
            binding.tvSubmit.text = text
            binding.tvSubmit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_df_gray_disable_text,
                ),
            )
        }
    }

    /**
     * Applies the new detail; when the raw portfolio status is 0 and autoRent is set, it starts
     * the security check, whose code 0 pays the deposit without a tap.
     */
    private fun refreshAccountState() {
        applyGoodsDetail()
        if (portfolioPriceStatusArg == 0 && autoRent) {
            securityDefenseVM.startSecurityDefenseCheck(mGoodsDetail.gameId)
        }
    }

    private fun payDeposit() {
        // Does nothing until both the goods detail and a status entity exist; the charge uses the
        // status entity's deposit.
        if (this::mGoodsDetail.isInitialized) {
            accountEntity?.let {
                val depositMoney = it.depositMoney
                submitOrderVM.checkAccountPayDeposit(mGoodsDetail, depositMoney)
            }
        }
    }

    /**
     * Encrypts the account with a fixed key for display; orEmptyString guards a null input and a
     * null result.
     */
    private fun encryptedAccount(checkAccountStatus: CheckAccountStatusEntity): String =
        RC4Utils.encrypt(
            checkAccountStatus.account.orEmptyString(),
            "RC4_KEY_PLACEHOLDER",
        ).orEmptyString()

    /**
     * Encrypts the password the same way as the account, for display only.
     */
    private fun encryptedPassword(checkAccountStatus: CheckAccountStatusEntity): String =
        RC4Utils
            .encrypt(
                checkAccountStatus.password.orEmptyString(),
                "RC4_KEY_PLACEHOLDER",
            ).orEmptyString()

    /**
     * Scoped to this dialog's own viewModelStore with NewInstanceFactory, so the view model needs
     * a no-argument constructor. It is created lazily on first use in initView and bound to this
     * fragment.
     */
    private val submitOrderVM by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get(SubmitOrderVM::class.java)
            .also { it.bindTo(this) }
    }
    /**
     * Created and bound the same way; it emits the security codes handled in initView.
     */
    private val securityDefenseVM by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get(SecurityDefenseVM::class.java)
            .also { it.bindTo(this@TradeAccountVerifyDialog2) }
    }

    /**
     * Maps the ecValue argument to an enum constant; an empty or unknown name makes valueOf throw,
     * which falls back to EC_SUBMIT_ORDER.
     */
    private fun eventCategory(): JJEventAnalytics.EventCategory =
        try {
            JJEventAnalytics.EventCategory.valueOf(ecValue)
        } catch (e: Exception) {
            JJEventAnalytics.EventCategory.EC_SUBMIT_ORDER
        }
}
