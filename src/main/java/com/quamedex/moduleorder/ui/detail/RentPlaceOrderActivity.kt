/*
 * Drives a rental checkout screen. It loads the seat's goods detail, lets the user pick a rental
 * length between the seat's minimum and maximum hours, applies a coupon or switches to a VIP
 * package, and then submits the order. initView locks the submit button and loads the user.
 * initEvent registers every observer and then starts the detail and VIP-info loads; when the
 * detail arrives, bindGoodsDetail fills the price fields and asks for the best coupon. rentCount,
 * rentUnitPrice, depositMoney, couponDiscount and selectItem are shared state read by
 * calculateTotal and every label refresh. A submit click runs the login and sandbox checks and the
 * security check, and submitRentOrder is only reached through the submitReady observer.
 */
package com.quamedex.moduleorder.ui.detail

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.CouponBean
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.GoodsNodeType
import com.quamedex.entity.UserVipInfoDetail
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.boolArg
import com.quamedex.libbase.extension.clickDebounce
import com.quamedex.libbase.extension.clickThrottle
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.dimenPx
import com.quamedex.libbase.extension.intArg
import com.quamedex.libbase.extension.resString
import com.quamedex.libbase.extension.stringArg
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.ensureHttps
import com.quamedex.libcommon.extension.formatCount
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.manager.EventBusManager
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.utils.AmountFormatUtils
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.widget.TriangleImageSpan
import com.quamedex.libcommon.widget.titilebar.TitleBarClickListener
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.ActivityRentPlaceOrderBinding
import com.quamedex.moduleorder.ui.SecurityDefenseVM
import com.quamedex.moduleorder.ui.SubmitOrderVM
import com.quamedex.moduleorder.ui.dialog.OrderDialogHelper
import com.quamedex.moduleorder.ui.dialog.OrderForbidTipsDialog
import com.quamedex.moduleorder.ui.dialog.OrderLeaveTipDialog
import com.quamedex.moduleorder.ui.dialog.PaymentSuccessDialog
import com.quamedex.moduleorder.ui.dialog.VipListBottomDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garronia.box.SandBoxHelper
import loginrouter.LoginRouterProvider
import payrouter.PayRouterProvider
import shape.disabledButtonGradient
import shape.disabledButtonSolid
import shape.primaryButtonGradient
import userrouter.UserRouterProvider
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * 租赁下单页：选择租用时长、优惠券与会员后提交租赁订单。
 */
@Route(path = "/order/rent_place_order")
class RentPlaceOrderActivity : BaseAppCompatActivity<SubmitOrderVM, ActivityRentPlaceOrderBinding>() {

    /**
     * Extra keys shared by openRentPlaceOrderPage, which writes them, and the argument delegates
     * below, which read them. Changing a key on one side without the other leaves that argument
     * unset.
     */
    companion object {
        const val PARAM_SEAT_ID = "hid"
        const val PARAM_EC = "ecValue"
        const val PARAM_RESERVATION_HOUR = "reservation_hours"
        const val PARAM_PORTFOLIO_PRICE_STATUS = "portfolioPriceStatus"
        const val PARAM_AUTO_RENT = "autoRent"
        const val PARAM_KOL_INFO_ID = "kolInfoId"

        /**
         * 打开租赁下单页
         */
        @JvmStatic
        fun openRentPlaceOrderPage(
            hid: String,
            reservationHour: String,
            portfolioPriceStatus: Int,
            kolInfoId: String,
            orderSource: Int,
            ec: String,
            autoRent: Boolean,
        ) {
            // The path string has to match the @Route annotation on this class for ARouter to
            // resolve it. The "orderSource" extra uses a literal key that must stay equal to the
            // one read by orderSourceArg.
            ARouter
                .getInstance()
                .build("/order/rent_place_order")
                .withString(PARAM_SEAT_ID, hid)
                .withString(PARAM_RESERVATION_HOUR, reservationHour)
                .withInt(PARAM_PORTFOLIO_PRICE_STATUS, portfolioPriceStatus)
                .withString(PARAM_KOL_INFO_ID, kolInfoId)
                .withInt("orderSource", orderSource)
                .withString(PARAM_EC, ec)
                .withBoolean(PARAM_AUTO_RENT, autoRent)
                .navigation()
        }
    }

    private fun initExtra() {}

    /**
     * Each delegate reads the launch extra stored under the matching key by
     * openRentPlaceOrderPage, so these values stay fixed for the life of the activity.
     */
    private val seatIdArg: String by stringArg(PARAM_SEAT_ID)
    private val ecValueArg: String by stringArg(PARAM_EC)
    private val reservationHoursArg: String by stringArg(PARAM_RESERVATION_HOUR)
    private val portfolioPriceStatusArg: Int by intArg(PARAM_PORTFOLIO_PRICE_STATUS)
    private val autoRentArg: Boolean by boolArg(PARAM_AUTO_RENT)
    private val kolInfoIdArg: String by stringArg(PARAM_KOL_INFO_ID)
    private val orderSourceArg: Int by intArg("orderSource")

    /**
     * Created on first access, which happens when initEvent registers its observers. The
     * security-check result comes back through its LiveData rather than as a return value.
     */
    private val securityDefenseVM: SecurityDefenseVM by lazy(RentPlaceOrderSecurityVmInit(this, this))

    // 订单来源编号与上报名称的对应关系
    private val orderSourceNames =
        linkedMapOf(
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
            17 to "accountDetailUserLike",
            26 to "motivationVideo",
        )

    /**
     * Null until the rentDetail observer stores the loaded bean. Submit, recharge-success and
     * order submission all do nothing while it is null.
     */
    private var goodsDetail: GoodsDetailBean? = null
    private var selectedCoupon: CouponBean? = null
    /**
     * Empty means no coupon is applied. The value is sent as useCouponCode on submit and passed to
     * the coupon dialog as the current selection.
     */
    private var couponUserReceiveId: String = ""

    // 租赁价格相关状态
    private var rentUnitPrice = 0.0
    /**
     * Added to every total by calculateTotal. It is not part of the amount a percentage coupon is
     * applied to.
     */
    private var depositMoney = 0.0
    /**
     * Subtracted in calculateTotal only when it does not exceed the rent portion. The VIP path and
     * the cleared-coupon paths set it to 0.
     */
    private var couponDiscount = 0.0

    // 优惠券查询所用的租金
    private var rentMoneyAmount = 0.0

    // 小时数相关
    private var rentCount: Int = 1
    /**
     * Lower and upper bounds for rentCount used by the minus and plus buttons. They are copied
     * from the goods detail in bindGoodsDetail.
     */
    private var rentTimeMin: Int = 1
    private var rentTimeMax: Int = 1

    // Vip相关
    var selectItem: UserVipInfoDetail? = null
    /**
     * Remembers the last VIP package shown or picked, so that re-ticking the checkbox restores it.
     * A non-null selectItem means VIP mode is active, which changes the submit amount and
     * getRechargeFrom.
     */
    var lastSelectItem: UserVipInfoDetail? = null

    // 调整时长期间为 true，刷新价格时同时重新请求优惠券列表
    private var pendingRefresh: Boolean = false

    /**
     * Posts the delayed jump to the success page and the delayed low-balance toast on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The incoming arguments are ignored. The status bar is always shown, in light mode, with the
     * white color resource.
     */
    override fun setStatusBarStyle(
        isHideStatusBar: Boolean,
        isLightMode: Boolean,
        statusBarColor: Int,
    ) {
        super.setStatusBarStyle(false, true, ContextCompat.getColor(this, R.color.color_df_white))
    }

    /**
     * The submit button starts disabled with the disabled label. Only updateSubmitButton, run
     * after the goods detail loads, can enable it.
     */
    override fun initView() {
        super.initView()
        binding.titleBar.setTitleBarClickListener(object : TitleBarClickListener {
            override fun onLeftClick(v: View) {
                onBackPressed()
            }
        })
        binding.submitButton.isEnabled = false
        binding.submitButton.background = disabledButtonSolid(this)
        binding.submitButton.setText(R.string.str_rent_disable)
        binding.submitButton.setTextColor(colorOf(R.color.color_df_gray_disable_text))
        viewModel.loadUserInfo()
        // The event category is handed to the view model before any request, so tracking inside it
        // uses the category resolved from the launch extra.
        viewModel.setJjEventCategory(getEventCategory())
        initListener()
    }

    // ========== 价格计算 ==========

    /**
     * 计算总金额 = 单价 × 小时数 + 押金，优惠金额不超过租金时再减去优惠金额
     */
    private fun calculateTotal(): Double {
        // Example: unit price 5.0 for 3 hours gives a rent of 15. With deposit 10 and coupon 4 the
        // total is 15 + 10 − 4 = 21. With a coupon of 20, which exceeds 15, the coupon is ignored
        // and the total is 25.
        val purchasePrice = rentCount * rentUnitPrice
        return if (purchasePrice >= couponDiscount) {
            purchasePrice + depositMoney - couponDiscount
        } else {
            purchasePrice + depositMoney
        }
    }

    // ========== 商品详情绑定 ==========

    private fun bindGoodsDetail() {
        // Runs only after goodsDetail has been stored. The price fields copied here feed every
        // later calculateTotal call.
        val bean = goodsDetail ?: return
        depositMoney = bean.depositMoney
        rentUnitPrice = bean.rentMoney
        rentMoneyAmount = bean.rentMoney
        rentTimeMin = bean.rentTimeMin
        rentTimeMax = bean.rentTimeMax

        binding.orderRentLogo.loadImage(
            this,
            ensureHttps(bean.logoUrl),
            0,
            R.drawable.ic_list_empty,
            R.drawable.ic_list_empty,
        )
        binding.orderRentTitle.text = bean.accountTitle
        // Starts the order-money label at a negative zero amount until a discount is known.
        binding.orderMoney.text = "-${NumberFormatUtils.moneySpan(0.0).create()}"

        binding.orderRentWay.text =
            NumberFormatUtils
                .moneySpan(
                    bean.rentMoney,
                    18,
                    R.color.color_df_text_money,
                    12,
                ).also {
                    // A tradeType of 0 appends the per-hour unit after the price. Other trade
                    // types show the bare amount.
                    if (bean.tradeType == 0) {
                        it.append("/${resString(R.string.str_unit_hour)}")
                    }
                }.create()

        // Only the enabled state, background and text color set here last. updateBalanceHint,
        // called just after, rewrites the button text.
        updateSubmitButton(bean)

        // 押金行
        binding.orderDeposit.text =
            NumberFormatUtils
                .moneySpan(depositMoney, isBold = false)
                .create()

        // The reservation-hours extra wins when it parses as an integer; empty or unparsable text
        // falls back to rentTimeMin. For example, "5" gives 5 and "abc" gives rentTimeMin.
        rentCount = (if (getReservationHours().isNotEmpty()) getReservationHours().toIntOrNull() ?: rentTimeMin else rentTimeMin)

        binding.rentMoney.text =
            NumberFormatUtils
                .moneySpan(bean.rentMoney, 14, R.color.sp_color_333333, 14, false)
                .create()
        // This 14-size style overwrites the deposit text assigned a few lines above, so this is
        // the one the user sees.
        binding.orderDeposit.text =
            NumberFormatUtils
                .moneySpan(bean.depositMoney, 14, R.color.sp_color_333333, 14, false)
                .create()

        initData()
        // The balance hint is computed before the counters refresh, both from the rentCount just
        // chosen.
        updateBalanceHint()
        refreshCountAndPrice()
        // Reads the cached VIP flag stored by the userVipInfo observer. A user with VIP already
        // open goes straight to VIP pricing with no package, so the submit label shows a zero
        // price. Everyone else triggers a best-coupon query for rentMoneyAmount.
        if (userCache.boolean("user_vip_opend", false)) {
            refreshVipPrice()
        } else {
            viewModel.getBestCouponDiscount(getSeatId(), getKolInfoId(), rentMoneyAmount)
        }
    }

    /**
     * gameStatus is checked first: 1 and 2 lock the button whatever the seat status. Otherwise
     * accountSeatStatus decides. Only 0 enables it directly, and 1 enables it only when
     * repurchaseStatus is 1. Example: gameStatus 0, seat status 1 and repurchase 1 end with an
     * enabled "rent now" button; the same with repurchase 0 stays disabled.
     */
    private fun updateSubmitButton(bean: GoodsDetailBean) {
        when (bean.gameStatus) {
            1 -> {
                binding.submitButton.isEnabled = false
                binding.submitButton.background = disabledButtonSolid(this)
                binding.submitButton.setText(R.string.str_state_maintenance)
                binding.submitButton.setTextColor(colorOf(R.color.color_df_gray_disable_text))
            }

            2 -> {
                binding.submitButton.isEnabled = false
                binding.submitButton.background = disabledButtonSolid(this)
                binding.submitButton.setText(R.string.str_state_removed)
                binding.submitButton.setTextColor(colorOf(R.color.color_df_gray_disable_text))
            }

            else -> {
                when (bean.accountSeatStatus) {
                    -1 -> {
                        binding.submitButton.isEnabled = false
                        binding.submitButton.background = disabledButtonSolid(this)
                        binding.submitButton.setText(R.string.str_state_removed)
                        binding.submitButton.setTextColor(colorOf(R.color.color_df_gray_disable_text))
                    }

                    0 -> {
                        binding.submitButton.isEnabled = true
                        binding.submitButton.background = primaryButtonGradient(this)
                        binding.submitButton.setText(R.string.str_rent_now)
                        binding.submitButton.setTextColor(colorOf(R.color.color_df_white))
                    }

                    1 -> {
                        binding.submitButton.isEnabled = false
                        binding.submitButton.background = disabledButtonGradient(this)
                        binding.submitButton.setText(R.string.str_state_renting)
                        binding.submitButton.setTextColor(colorOf(R.color.color_df_white))
                        // Overrides the disabled state set just above, so a seat with status 1 can
                        // still be ordered again.
                        if (bean.repurchaseStatus == 1) {
                            binding.submitButton.isEnabled = true
                            binding.submitButton.background = primaryButtonGradient(this)
                            binding.submitButton.setText(R.string.str_rent_now)
                            binding.submitButton.setTextColor(colorOf(R.color.color_df_white))
                        }
                    }

                    else -> {
                        binding.submitButton.isEnabled = false
                        binding.submitButton.background = disabledButtonSolid(this)
                        binding.submitButton.setText(R.string.str_rent_disable)
                        binding.submitButton.setTextColor(colorOf(R.color.color_df_gray_disable_text))
                    }
                }
            }
        }
    }

    // ========== Vip相关 ==========

    private fun setVipCheckListener() {
        // Setting isChecked from code fires this listener too, but only when the value actually
        // changes. Ticking restores lastSelectItem into VIP mode. Unticking leaves VIP mode:
        // rentCount returns to rentTimeMin, the stepper comes back, and a fresh best coupon is
        // requested.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectItem = lastSelectItem
                refreshVipPrice(selectItem)
            } else {
                selectItem = null
                binding.orderHours2.visibility = View.GONE
                binding.orderHours.visibility = View.VISIBLE
                rentCount = rentTimeMin
                binding.orderHours.text = rentCount.toString()
                binding.minusIcon.visibility = View.VISIBLE
                binding.plusIcon.visibility = View.VISIBLE
                refreshCountAndPrice()
                updateBalanceHint()
                viewModel.getBestCouponDiscount(getSeatId(), getKolInfoId(), rentMoneyAmount)
            }
        }
    }

    /**
     * VIP mode always bills a single unit and removes the coupon, so the stepper and coupon row
     * are hidden. Called with no item, as from bindGoodsDetail, the price shown on the button is
     * 0.
     */
    private fun refreshVipPrice(item: UserVipInfoDetail? = null) {
        rentCount = 1
        binding.minusIcon.visibility = View.INVISIBLE
        binding.plusIcon.visibility = View.INVISIBLE
        binding.couponChooseLayout.visibility = View.GONE
        couponDiscount = 0.0
        binding.orderHours.visibility = View.INVISIBLE
        binding.orderHours2.text = rentCount.toString()
        binding.orderHours2.visibility = View.VISIBLE

        val total = calculateTotal()
        val discountText =
            "-${NumberFormatUtils
                .moneySpan(
                    total,
                    14,
                    R.color.color_fe3f6d,
                    14,
                    false,
                ).create()}"
        val rentMoneySpan =
            NumberFormatUtils
                .moneySpan(
                    rentCount * rentUnitPrice,
                    14,
                    R.color.sp_color_333333,
                    14,
                    false,
                ).create()
        binding.rentMoney.text = rentMoneySpan
        binding.rentDiscount.text = discountText
        binding.vipMoney.text =
            NumberFormatUtils
                .moneySpan(
                    0.0,
                    14,
                    R.color.sp_color_333333,
                    14,
                ).create()
        // 购买总价的确定按钮
        val vipPrice = item?.price ?: 0.0
        // The button compares the cached balance with the package price only; rent and deposit are
        // not part of this check.
        val monthPrice = NumberFormatUtils.moneySpan(vipPrice, unitTextSize = 14).create()
        // Later calls to refreshCountAndPrice or updateBalanceHint, such as from the coupon
        // observers, overwrite these labels with the normal rent figures.
        if (userCache.double("user_money") >= vipPrice) {
            binding.submitButton.text =
                SpanUtils()
                    .append(getText(R.string.order_submit_normal))
                    .append(" ")
                    .append(monthPrice)
                    .append(")")
                    .create()
        } else {
            binding.submitButton.text =
                SpanUtils()
                    .append(getText(R.string.order_submit_less))
                    .append(" ")
                    .append(monthPrice)
                    .append(")")
                    .create()
        }
    }

    /**
     * Redraws both hour labels, the rent line and the total. The total is written into the
     * vipMoney view, and the discount line is reset to zero.
     */
    private fun refreshCountAndPrice() {
        binding.orderHours.text = rentCount.toString()
        binding.orderHours2.text = rentCount.toString()
        binding.rentMoney.text =
            NumberFormatUtils
                .moneySpan(
                    rentUnitPrice * rentCount,
                    14,
                    R.color.sp_color_333333,
                    14,
                    false,
                ).create()
        binding.rentDiscount.text =
            "-${NumberFormatUtils
                .moneySpan(
                    0.0,
                    14,
                    R.color.color_fe3f6d,
                    14,
                    false,
                ).create()}"
        binding.vipMoney.text =
            NumberFormatUtils
                .moneySpan(
                    calculateTotal(),
                    14,
                    R.color.sp_color_333333,
                    14,
                ).create()
        // Only the minus and plus handlers set pendingRefresh, so only a change of hours also
        // reloads the coupon list. The coupon observers clear it first to avoid a loop.
        if (pendingRefresh) {
            requestOrderCalc()
        }
    }

    fun showVipList(vipDataList: ArrayList<UserVipInfoDetail>) {
        // The current selectItem is passed in so that the bottom sheet can mark it.
        val frag = VipListBottomDialogFragment.newInstance(vipDataList, selectItem)
        frag.show(supportFragmentManager)
        // FragmentManager keeps one listener per key, so registering again on each open replaces
        // the previous one. The result arrives under "select_item", and a missing parcel is
        // ignored.
        supportFragmentManager.setFragmentResultListener(
            "result_key",
            this,
        ) { _, bundle ->
            val item =
                bundle.getParcelable<UserVipInfoDetail>(
                    "select_item",
                ) ?: return@setFragmentResultListener
            selectItem = item
            lastSelectItem = item
            // Both fields are assigned before the checkbox is ticked. If ticking changes the
            // checkbox, its listener reads lastSelectItem and already sees this package.
            binding.checkBox.isChecked = true
            refreshVipPrice(selectItem)
            val vipStatusByUser = userCache.int("user_vip_status", 0)
            binding.vipMoneyLayout.visibility = View.VISIBLE
            var titleText: CharSequence? = null
            // Cached VIP status 0 and 1 pick different header heights, title strings and title
            // sizes. Other statuses set no title here.
            when (vipStatusByUser) {
                0 -> {
                    binding.vipMoneyLayout.layoutParams.height = dimenPx(R.dimen.dp103)
                    titleText = Html.fromHtml(resString(R.string.vip_rent_vip_title, item.days))
                    binding.vipTitle.textSize = 20f
                }
                1 -> {
                    binding.vipMoneyLayout.layoutParams.height = dimenPx(R.dimen.dp120)
                    titleText = Html.fromHtml(resString(R.string.vip_now_renew, item.days))
                    binding.vipTitle.textSize = 16f
                }
            }
            val spanTitle2 = SpannableString(titleText)
            val triangle2 =
                TriangleImageSpan(
                    this,
                    R.drawable.rent_vip_triangle,
                    10,
                )
            // Attaches the triangle image to the last character of the title. For example, a title
            // of 8 characters gets the span over index 7 to 8.
            spanTitle2.setSpan(
                triangle2,
                titleText!!.length - 1,
                titleText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.vipTitle.text = spanTitle2
            // 原价
            if (item.originalPrice != null) {
                // The original price is drawn struck through and hidden when the package has none.
                binding.vipOpenOriginalPrice.paintFlags = binding.vipOpenOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.vipOpenOriginalPrice.visibility = View.VISIBLE
                val originalPriceText = AmountFormatUtils.formatPlain(BigDecimal(item.originalPrice!!.toString()), true)
                // When the plain formatter returns text containing "K", that text is shown as is;
                // otherwise a money span with a 13 unit size is used.
                if (originalPriceText.contains("K")) {
                    binding.vipOpenOriginalPrice.text = originalPriceText
                } else {
                    binding.vipOpenOriginalPrice.text = NumberFormatUtils.moneySpan(item.originalPrice!!, unitTextSize = 13).create()
                }
            } else {
                binding.vipOpenOriginalPrice.visibility = View.GONE
            }
            // 现价
            val priceText = AmountFormatUtils.formatPlain(BigDecimal(item.price.toString()), true)
            // For text containing "K", the part before the first "K" is appended and then "K"
            // itself, with setFontSize(16, true) applied after it.
            if (priceText.contains("K")) {
                binding.vipOpenPrice.text =
                    SpanUtils()
                        .append(priceText.split("K")[0])
                        .append("K")
                        .setFontSize(16, true)
                        .create()
            } else {
                binding.vipOpenPrice.text =
                    NumberFormatUtils
                        .moneySpan(
                            item.price,
                            unitTextSize = 16,
                        ).create()
            }
        }
    }

    // ========== 数据加载 ==========

    private fun onGoodsLoaded() {
        // The single entry point from the detail observer into binding.
        bindGoodsDetail()
    }

    /**
     * Requests the coupon list for the current seat without clearing or auto-selecting. The amount
     * sent is rentMoneyAmount, not the hour-scaled rent.
     */
    private fun requestOrderCalc() {
        viewModel.getOrderCouponList(
            activity = this,
            seatId = getSeatId(),
            kolInfoId = getKolInfoId(),
            totalAmount = rentMoneyAmount,
            isClear = false,
            isNeedAutoSelect = false,
        )
    }

    private fun updateBalanceHint() {
        // The total includes deposit and coupon but never the VIP package price, which
        // refreshVipPrice handles separately.
        val total = getTotalAmount()
        // Example: a balance of 30 against a total of 21 takes the normal branch, showing the
        // balance and 21 on the button. A balance of 10 against 25 shows the shortfall of 15 in
        // both the description and the button.
        if (userCache.double("user_money") >= total) {
            val spanUserMoney =
                NumberFormatUtils
                    .moneySpan(
                        userCache.double("user_money"),
                        color = R.color.color_df_text_money,
                        unitTextSize = 14,
                    ).create()
            val spanPrice = NumberFormatUtils.moneySpan(total, unitTextSize = 14).create()
            binding.orderDescription.text =
                SpanUtils()
                    .append(getText(R.string.order_description_normal1))
                    .append(" ")
                    .append(spanUserMoney)
                    .append(",")
                    .append(getText(R.string.order_description_normal2))
                    .create()
            binding.submitButton.text =
                SpanUtils()
                    .append(getText(R.string.order_submit_normal))
                    .append(" ")
                    .append(spanPrice)
                    .append(")")
                    .create()
        } else {
            // The shortfall branch shows both the balance and the missing amount. The submit label
            // carries only the missing amount, not the full total.
            val builder =
                SpanUtils()
                    .append(getText(R.string.order_description_less1))
            val spanUserMoney =
                NumberFormatUtils
                    .moneySpan(
                        userCache.double("user_money"),
                        color = R.color.color_df_text_money,
                        unitTextSize = 14,
                    ).create()
            val spanDifference =
                NumberFormatUtils
                    .moneySpan(
                        total - userCache.double("user_money"),
                        color = R.color.color_df_text_money,
                        unitTextSize = 14,
                    ).create()
            val spanSubmit =
                NumberFormatUtils
                    .moneySpan(
                        total - userCache.double("user_money"),
                        unitTextSize = 14,
                    ).create()
            builder
                .append(" ")
                .append(spanUserMoney)
                .append(" ")
                .append(getText(R.string.order_description_less2))
                .append(" ")
                .append(spanDifference)
            binding.orderDescription.text = builder.create()
            binding.submitButton.text =
                SpanUtils()
                    .append(getText(R.string.order_submit_less))
                    .append(" ")
                    .append(spanSubmit)
                    .append(")")
                    .create()
        }
    }

    // ========== 事件处理 ==========

    private fun initListener() {
        // 提交按钮
        binding.submitButton.clickDebounce(1000L) {
            // Taps within 1000 ms are merged by clickDebounce. A missing cached user id sends the
            // user to login before any tracking is reported.
            if (userCache.string("user_id").isEmpty()) {
                viewModel.requireLogin()
                return@clickDebounce
            }
            viewModel.reportGoodsToOrder(getSeatId(), EventCodeEnum.ACCOUNT_SEAT_CONVERSION_CONFIRMED_ORDER)
            EventTracking.huoJiaLiuLiangAnalyse(
                GoodsNodeType.confirmOrder,
                getSeatId(),
                null,
                getOrderSource(),
            )
            if (getKolInfoId().isNotEmpty()) {
                EventTracking.eventShopConfirmOrder(getSeatId())
            } else {
                EventTracking.eventClickOrderBtnConfirm(getSeatId())
            }
            // This is a second gate, separate from the user id check. A missing token opens phone
            // login with the event category and the page label.
            val token = userCache.string("user_token")
            if (token.isEmpty()) {
                LoginRouterProvider.getService()?.openPhoneLoginActivity(
                    getEventCategory(),
                    "帐号详情页-下单",
                )
                return@clickDebounce
            }
            // Nothing happens before the goods detail has loaded. Seats whose loginType is 3, 31
            // or 32 skip the sandbox check.
            goodsDetail?.let { bean ->
                if (bean.loginType != 3 && bean.loginType != 31 && bean.loginType != 32) {
                    // A game that needs the sandbox on an OS the helper reports as unsupported
                    // stops here with the disabled tips dialog, before any security check.
                    if (SandBoxHelper.isSupportedSandboxGame(bean.gameId) && !SandBoxHelper.isSandboxOsSupported()
                    ) {
                        OrderDialogHelper.showDisabledTips(this)
                        return@clickDebounce
                    }
                }
                // The outcome comes back through securityCodeLiveData. There, code 0 continues
                // toward submission and code 10 opens verification.
                securityDefenseVM.startSecurityDefenseCheck(bean.gameId)
            }
        }

        // 减少时长
        binding.minusIcon.clickThrottle {
            // The flag is raised before refreshCountAndPrice so that the coupon list is reloaded
            // for the new hour count, then lowered again.
            pendingRefresh = true
            binding.plusIcon.setImageResource(R.drawable.ic_submit_plus_enable)
            if (rentCount > rentTimeMin) {
                rentCount -= 1
            }
            // Example: with a minimum of 2 and rentCount 3, one tap gives 2 and greys out minus.
            // The plus icon is re-enabled because a decrease always leaves room below the maximum.
            if (rentCount <= rentTimeMin) {
                binding.minusIcon.setImageResource(R.drawable.ic_submit_minus_disable)
            }
            updateBalanceHint()
            refreshCountAndPrice()
            pendingRefresh = false
            viewModel.getBestCouponDiscount(getSeatId(), getKolInfoId(), rentMoneyAmount)
        }

        // 增加时长
        binding.plusIcon.clickThrottle {
            pendingRefresh = true
            // At the maximum the count and labels stay unchanged, and the flag is not reset in
            // that case.
            if (rentCount < rentTimeMax) {
                binding.minusIcon.setImageResource(R.drawable.ic_submit_minus_enable)
                rentCount += 1
                updateBalanceHint()
                refreshCountAndPrice()
                pendingRefresh = false
            }
            // A best-coupon query is sent on every tap, even when the count did not change.
            viewModel.getBestCouponDiscount(getSeatId(), getKolInfoId(), rentMoneyAmount)
            // Example: with a maximum of 5, going from 4 to 5 makes 5 + 1 exceed the limit, so
            // plus is greyed out.
            if (rentCount + 1 <= rentTimeMax) {
                binding.plusIcon.setImageResource(R.drawable.ic_submit_plus_enable)
            } else {
                binding.plusIcon.setImageResource(R.drawable.ic_submit_plus_disable)
            }
        }

        // 选择优惠券
        binding.couponChooseLayout.clickThrottle {
            // Opens the coupon dialog with the current receive id marked. The choice comes back
            // through the "select_coupon_info" event observed in initEvent.
            UserRouterProvider.getService()?.showRentCouponDialog(
                fm = supportFragmentManager,
                type = 1,
                accountSeatId = getSeatId(),
                kolInfoId = "",
                couponId = couponUserReceiveId,
                rentMoney = rentMoneyAmount,
                couponBeanList = null,
            )
        }
    }

    /**
     * Observers are registered before loadRentDetail and loadUserVipInfo are started at the end of
     * their sections, so no result arrives unobserved.
     */
    override fun initEvent() {
        // The forbid-tips dialog is built from the emitted order, which is dereferenced with !!.
        viewModel.orderResult.observe(this) { order ->
            OrderForbidTipsDialog.newInstance(order!!).show(supportFragmentManager)
        }

        securityDefenseVM.orderResultLiveData.observe(this) { order ->
            OrderForbidTipsDialog.newInstance(order!!).show(supportFragmentManager)
        }

        // A non-null account status redraws the balance hint from the cached balance.
        viewModel.accountStatus.observe(this) {
            if (it != null) {
                updateBalanceHint()
            }
        }

        // This is the only path to submitRentOrder. The emitted value is dereferenced with !!.
        viewModel.submitReady.observe(this) {
            if (it!!) {
                submitRentOrder()
            }
        }

        // Code 0 hands the action to the view model and code 10 opens the verify dialog. Any other
        // code does nothing.
        securityDefenseVM.securityCodeLiveData.observe(this) {
            when (it) {
                0 -> viewModel.handleAction(1, activity = this)
                10 -> OrderDialogHelper.showVerifyDialog(this)
            }
        }

        // A successful order notifies other screens through LiveEventBus: the status refresh
        // events are delayed by 200 ms, then order_success is posted.
        viewModel.depositResult.observe(this) { orderId ->
            LiveEventBus.get<String>("order_refresh_for_status").postDelay("", 200L)
            LiveEventBus.get<String>("order_refresh_for_status").postDelay("2", 200L)
            LiveEventBus.get<String>("order_refresh_for_status").postDelay("2", 200L)
            LiveEventBus.get<Boolean>("order_success").post(true)
            // The seat id is broadcast only for orders placed without a kol info id.
            if (getKolInfoId().isEmpty()) {
                LiveEventBus.get<String>("order_refresh_with_rent_id").post(getSeatId())
            }
            // The payment dialog receives the seat id and order id as arguments.
            val paymentDialog = PaymentSuccessDialog()
            paymentDialog.arguments =
                Bundle().apply {
                    putString("goodsId", getSeatId())
                    putString("orderId", orderId)
                }
            paymentDialog.show(supportFragmentManager)
            // After 1000 ms the success page opens and this activity finishes, so the dialog is
            // only visible briefly.
            mainHandler.postDelayed(
                {
                    ARouter
                        .getInstance()
                        .build("/order/success")
                        .withString("orderId", orderId)
                        .withString("goodsId", getSeatId())
                        .navigation()
                    finish()
                },
                1000L,
            )
            // Only order source 13 sends this extra tracking event, and only when the goods detail
            // is present.
            if (getOrderSource() == 13) {
                goodsDetail?.let { goods ->
                    EventTracking.videoStreamMiddleSuccessCreateOrder(
                        mapOf(
                            "accountSeatId" to goods.accountSeatId,
                            "flowNodeRemark" to "21212",
                        ),
                    )
                }
            }
        }

        // The first matching branch decides how recharging is offered.
        viewModel.orderLackBalance.observe(this) { data ->
            when {
                // A payViaCode of 9006 always opens the billing recharge page. An auto-rent launch
                // also shows the no-money toast first.
                data.payViaCode == 9006 -> {
                    if (isAutoRent()) showToastResId(R.string.order_fail_no_money)
                    ARouter
                        .getInstance()
                        .build("/billing/pay_recharge_path")
                        .withInt("rechargeFrom", getRechargeFrom())
                        .navigation()
                }
                // For the rent-detail category, the amount asked for is orderAmount −
                // balanceAmount; for example 25 − 10 = 15. The postcard bundle lets recharge
                // return to the rent detail with the current rentCount.
                getEventCategory() == JJEventAnalytics.EventCategory.EC_RENT_DETAIL -> {
                    if (isAutoRent()) showToastResId(R.string.order_fail_no_money)
                    // Pad mode uses the quick dialog, which also gets the minimum and order
                    // amounts. Other devices use the simple dialog.
                    if (DeviceModeUtils.isPadMode()) {
                        PayRouterProvider.getService()?.showQuickRechargeDialog(
                            fm = supportFragmentManager,
                            recharge_amount = data.orderAmount - data.balanceAmount,
                            min_amount = data.minAmount,
                            order_amount = data.orderAmount,
                            postCardPath = "/rent/game_video_rent_detail",
                            postCardBundle =
                                Bundle().apply {
                                    putString("id", getSeatId())
                                    putString("reservation_hours", rentCount.toString())
                                    putBoolean("autoShow", true)
                                    putBoolean("quick_recharge", true)
                                },
                            rechargeFrom = getRechargeFrom(),
                        )
                    } else {
                        PayRouterProvider.getService()?.showSimpleRechargeDialog(
                            fm = supportFragmentManager,
                            recharge_amount = data.orderAmount - data.balanceAmount,
                            postCardPath = "/rent/game_video_rent_detail",
                            postCardBundle =
                                Bundle().apply {
                                    putString("id", getSeatId())
                                    putString("reservation_hours", rentCount.toString())
                                    putBoolean("autoShow", true)
                                    putBoolean("quick_recharge", true)
                                },
                            rechargeFrom = getRechargeFrom(),
                        )
                    }
                }
                else -> {
                    // Every other category opens the generic recharge page with a return postcard.
                    // This bundle carries no quick_recharge flag.
                    ARouter
                        .getInstance()
                        .build("/pay/pay_recharge_path")
                        .withInt("rechargeFrom", getRechargeFrom())
                        .withString(
                            "param_postCardPath",
                            "/rent/game_video_rent_detail",
                        ).withBundle(
                            "param_postCardBundle",
                            Bundle().apply {
                                putString("id", getSeatId())
                                putString("reservation_hours", rentCount.toString())
                                putBoolean("autoShow", true)
                            },
                        ).navigation()
                }
            }
        }

        viewModel.interceptStatus.observe(this) {
            // The second element is passed as it is, and the first is parsed to Int after a !!
            // check.
            securityDefenseVM.reportOrderSuccessLog("", false, it[1], it[0]!!.toInt())
        }

        // A recharge event that asks for automatic ordering is routed to onRechargeSuccess.
        EventBusManager.observeEvent(
            "pay_recharge_success_and_order_automatically",
            Bundle::class.java,
            this,
            Observer<Bundle> { onRechargeSuccess(it) },
        )

        // ====== 商品详情 ======
        viewModel.rentDetail.observe(this) { bean ->
            goodsDetail = bean
            // The bean is stored before binding because bindGoodsDetail reads goodsDetail rather
            // than a parameter. The content view is revealed only afterwards.
            this.onGoodsLoaded()
            binding.contentView.visibility = View.VISIBLE
        }
        // Started after the observer is in place, so the first detail emission is received.
        viewModel.loadRentDetail(getSeatId())

        // ====== Vip ======
        viewModel.vipInfoConfig.observe(this@RentPlaceOrderActivity) { config ->
            binding.vipTitle.clickThrottle {
                // Each config emission installs a new click listener, capturing that config's
                // package list cast to ArrayList.
                showVipList(config.userVipInfoDetailList as ArrayList<UserVipInfoDetail>)
            }
        }
        // A null package hides the VIP row.
        viewModel.vipInfoDetail.observe(this@RentPlaceOrderActivity) {
            if (it == null) {
                binding.vipMoneyLayout.visibility = View.GONE
                return@observe
            } else {
                // Only lastSelectItem is set, so the package is shown without entering VIP mode.
                // The checkbox or the bottom sheet activates it.
                lastSelectItem = it
                // The header styling follows the same status-0 and status-1 rules as showVipList,
                // plus the two hint lines.
                val vipStatusByUser = userCache.int("user_vip_status", 0)
                binding.vipMoneyLayout.visibility = View.VISIBLE
                var titleText: CharSequence? = null
                when (vipStatusByUser) {
                    0 -> {
                        binding.vipMoneyLayout.layoutParams.height = dimenPx(R.dimen.dp103)
                        binding.vipHint1.setTextColor(colorOf(R.color.color_212121))
                        binding.vipHint1.text = Html.fromHtml(resString(R.string.vip_rent_open_hint1))
                        binding.vipHint2.text = Html.fromHtml(resString(R.string.vip_rent_open_hint2))
                        titleText = Html.fromHtml(resString(R.string.vip_rent_vip_title, it.days))
                        binding.vipTitle.textSize = 20f
                    }
                    1 -> {
                        binding.vipMoneyLayout.layoutParams.height = dimenPx(R.dimen.dp120)
                        binding.vipHint1.setTextColor(colorOf(R.color.color_f6194f))
                        binding.vipHint1.text = resString(R.string.vip_now_renew_hint1)
                        binding.vipHint2.text = Html.fromHtml(resString(R.string.vip_now_renew_hint2))
                        titleText = Html.fromHtml(resString(R.string.vip_now_renew, it.days))
                        binding.vipTitle.textSize = 16f
                    }
                }
                // 原价
                if (it.originalPrice != null) {
                    binding.vipOpenOriginalPrice.paintFlags = binding.vipOpenOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.vipOpenOriginalPrice.visibility = View.VISIBLE
                    val originalPriceText = AmountFormatUtils.formatPlain(BigDecimal(it.originalPrice!!.toString()), true)
                    if (originalPriceText.contains("K")) {
                        binding.vipOpenOriginalPrice.text = originalPriceText
                    } else {
                        binding.vipOpenOriginalPrice.text =
                            NumberFormatUtils
                                .moneySpan(
                                    it.originalPrice!!,
                                    unitTextSize = 13,
                                ).create()
                    }
                } else {
                    binding.vipOpenOriginalPrice.visibility = View.GONE
                }

                // With no title, for statuses other than 0 and 1, the method returns early and the
                // current-price text is left unchanged.
                if (titleText == null) return@observe
                val spanTitle2 = SpannableString(titleText)
                val triangle2 =
                    TriangleImageSpan(
                        this,
                        R.drawable.rent_vip_triangle,
                        10,
                    )
                spanTitle2.setSpan(
                    triangle2,
                    titleText.length - 1,
                    titleText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.vipTitle.text = spanTitle2
                // 现价
                val priceText = AmountFormatUtils.formatPlain(BigDecimal(it.price.toString()), true)
                if (priceText.contains("K")) {
                    binding.vipOpenPrice.text =
                        SpanUtils()
                            .append(priceText.split("K")[0])
                            .append("K")
                            .setFontSize(16, true)
                            .create()
                } else {
                    binding.vipOpenPrice.text =
                        NumberFormatUtils
                            .moneySpan(
                                it.price,
                                unitTextSize = 16,
                            ).create()
                }
            }
        }

        // 获取用户vip信息
        viewModel.userVipInfo.observe(this@RentPlaceOrderActivity) {
            // Caches the membership state for other readers: user_vip_opend is true only for
            // status 2. Statuses 0 and 1 load the package config; any other status hides the row.
            val membershipStatus = it.membershipStatus
            userCache.put("user_vip_opend", membershipStatus == 2)
            userCache.put("user_vip_status", membershipStatus)
            userCache.put("vip_save_money", it.saveMoney)
            if (membershipStatus == 0 || membershipStatus == 1) {
                viewModel.loadVipInfoConfig()
            } else {
                binding.vipMoneyLayout.visibility = View.GONE
            }
        }

        // bindGoodsDetail reads the cached user_vip_opend value that is stored at the time the
        // goods detail arrives.
        viewModel.loadUserVipInfo()

        // 优惠券回调
        EventBusManager.observeEvent(
            "select_coupon_info",
            CouponBean::class.java,
            this,
            Observer<CouponBean> { bean ->
                if (bean == null) return@Observer
                // Applies a coupon picked in the coupon dialog. A missing receive id becomes
                // empty, which is later shown as "no coupon used".
                couponUserReceiveId = bean.couponUserReceiveId ?: ""
                // Clears the retain marker on the coupon previously delivered by the view model.
                selectedCoupon?.retainType = 0
                // couponDiscount is zeroed before calculateTotal is called below, so that call
                // returns rent plus deposit untouched by the old coupon.
                couponDiscount = 0.0
                var discount = 0.0
                // Type 0 is a fixed amount. Type 1 multiplies the rent portion by discountMoney as
                // a rate. Any other type gives 0.
                when (bean.couponType) {
                    0 -> discount = bean.discountMoney ?: 0.0
                    1 -> {
                        // Example: unit 5 for 4 hours gives 20. A rate of 0.8 gives 16, and a
                        // positive limit of 10 caps it at 10; a limit of 0 means no cap.
                        discount = (calculateTotal() - depositMoney) * (bean.discountMoney ?: 0.0)
                        val limitMoney = bean.discountLimitMoney ?: 0.0
                        if (limitMoney > 0 && limitMoney < discount) {
                            discount = limitMoney
                        }
                    }
                }
                couponDiscount = discount
                var tagText = ""
                // For type 1 the second argument is the rate shown as a percentage, so 0.8 gives
                // "80%".
                when (bean.couponType) {
                    0 -> {
                        tagText =
                            resources.getString(
                                R.string.str_full_discount,
                                formatCount(bean.conditionMoney ?: 0.0, this@RentPlaceOrderActivity, false),
                                formatCount(bean.discountMoney ?: 0.0, this@RentPlaceOrderActivity, false),
                            )
                    }
                    1 -> {
                        tagText =
                            resources.getString(
                                R.string.str_full_discount,
                                formatCount(bean.conditionMoney ?: 0.0, this@RentPlaceOrderActivity, false),
                                "${((bean.discountMoney ?: 0.0) * 100).roundToInt()}%",
                            )
                    }
                }
                val drawable = ContextCompat.getDrawable(this@RentPlaceOrderActivity, R.drawable.ic_right_arrow)
                drawable?.setBounds(
                    0,
                    0,
                    resources.getDimension(R.dimen.dp12).toInt(),
                    resources.getDimension(R.dimen.dp12).toInt(),
                )
                binding.orderDiscountLabel.setCompoundDrawables(null, null, drawable, null)
                binding.couponChooseLayout.isEnabled = true
                // With a receive id, the tag and the negative amount are shown; without one, the
                // "not use coupon" text is shown.
                if (couponUserReceiveId.isNotEmpty()) {
                    binding.tagLabel.visibility = View.VISIBLE
                    binding.tagLabel.text = tagText
                    binding.orderDiscountLabel.text =
                        "-${NumberFormatUtils
                            .moneySpan(couponDiscount)
                            .create()}"
                    binding.orderDiscountLabel.setTextColor(
                        ContextCompat.getColor(
                            this@RentPlaceOrderActivity,
                            R.color.color_df_theme_primary,
                        ),
                    )
                } else {
                    binding.tagLabel.visibility = View.GONE
                    binding.orderDiscountLabel.text = resources.getString(R.string.str_not_use_coupon)
                    binding.orderDiscountLabel.setTextColor(ContextCompat.getColor(this@RentPlaceOrderActivity, R.color.color_605f66))
                }
                // The flag is cleared before refreshing so that refreshCountAndPrice does not
                // request the coupon list again.
                pendingRefresh = false
                updateBalanceHint()
                refreshCountAndPrice()
            },
        )

        // A null result is ignored. An empty or missing list disables the chooser and shows the
        // unavailable text.
        viewModel.bestCoupon.observe(this) {
            if (it != null) {
                if (it.data?.isNotEmpty() == true) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.ic_right_arrow)
                    drawable?.setBounds(
                        0,
                        0,
                        resources.getDimension(R.dimen.dp12).toInt(),
                        resources.getDimension(R.dimen.dp12).toInt(),
                    )
                    binding.couponChooseLayout.isEnabled = true
                    binding.orderDiscountLabel.setCompoundDrawables(null, null, drawable, null)
                } else {
                    binding.couponChooseLayout.isEnabled = false
                    binding.tagLabel.visibility = View.GONE
                    binding.orderDiscountLabel.setCompoundDrawables(null, null, null, null)
                    binding.orderDiscountLabel.text = resources.getString(R.string.str_currently_unavailable)
                    binding.orderDiscountLabel.setTextColor(ContextCompat.getColor(this, R.color.color_c0bfcc))
                }
            }
        }

        viewModel.couponDiscount.observe(this) {
            // The emitted coupon is always stored, even when it is not applied, because the leave
            // dialog reads and reposts selectedCoupon.
            selectedCoupon = it
            // Only a coupon with retainType 0 is applied. A null coupon or any other retainType
            // clears the coupon and hides the row.
            if (it != null && it.retainType == 0) {
                couponUserReceiveId = it.couponUserReceiveId ?: ""
                couponDiscount = 0.0
                // The same rules apply as for a coupon picked in the dialog: a fixed amount for
                // type 0, a capped rate on the rent portion for type 1, and 0 for any other type.
                // couponDiscount is zeroed first so the base excludes the previous coupon.
                couponDiscount =
                    when (it.couponType) {
                        1 -> {
                            var discount = (calculateTotal() - depositMoney) * (it.discountMoney ?: 0.0)
                            val limitMoney = it.discountLimitMoney ?: 0.0
                            if (limitMoney > 0.0 && limitMoney < discount) {
                                discount = limitMoney
                            }
                            discount
                        }
                        0 -> it.discountMoney ?: 0.0
                        else -> 0.0
                    }
                binding.tagLabel.text =
                    when (it.couponType) {
                        0 -> {
                            String.format(
                                resources.getString(R.string.str_full_discount),
                                formatCount(it.conditionMoney ?: 0.0, this, false),
                                formatCount(it.discountMoney ?: 0.0, this, false),
                            )
                        }
                        1 -> {
                            String.format(
                                resources.getString(R.string.str_full_discount),
                                formatCount(it.conditionMoney ?: 0.0, this, false),
                                "${((it.discountMoney ?: 0.0) * 100).roundToInt()}%",
                            )
                        }
                        else -> ""
                    }
                binding.tagLabel.visibility = View.VISIBLE
                binding.couponChooseLayout.isEnabled = true
                binding.couponChooseLayout.visibility = View.VISIBLE
                val drawable = ContextCompat.getDrawable(this, R.drawable.ic_right_arrow)
                drawable?.setBounds(
                    0,
                    0,
                    resources.getDimension(R.dimen.dp12).toInt(),
                    resources.getDimension(R.dimen.dp12).toInt(),
                )
                binding.orderDiscountLabel.setCompoundDrawables(null, null, drawable, null)
                binding.orderDiscountLabel.text =
                    "-${NumberFormatUtils
                        .moneySpan(couponDiscount)
                        .create()}"
                binding.orderDiscountLabel.setTextColor(ContextCompat.getColor(this, R.color.color_df_theme_primary))
            } else {
                // Clearing the receive id means the next submit sends no coupon code.
                couponUserReceiveId = ""
                couponDiscount = 0.0
                binding.tagLabel.visibility = View.GONE
                binding.couponChooseLayout.visibility = View.GONE
                binding.orderDiscountLabel.setCompoundDrawables(null, null, null, null)
                binding.orderDiscountLabel.text = resources.getString(R.string.str_currently_unavailable)
                binding.orderDiscountLabel.setTextColor(ContextCompat.getColor(this, R.color.color_c0bfcc))
            }
            // Both labels are redrawn after either branch so the totals match the new
            // couponDiscount.
            updateBalanceHint()
            refreshCountAndPrice()
        }
        this.initExtra()
        // The checkbox listener is attached last, after all observers.
        setVipCheckListener()
    }

    // ========== 提交订单 ==========

    private fun getTotalAmount(): Double = calculateTotal()

    /**
     * Does nothing without a goods detail. Called only from the submitReady observer.
     */
    private fun submitRentOrder() {
        goodsDetail?.let { bean ->
            val amount =
                if (selectItem?.configId != null) {
                    selectItem?.price ?: 0.0
                } else {
                    calculateTotal()
                }
            // orderVipId is the cached open flag as a boolean, not a package id.
            val orderVipId = userCache.boolean("user_vip_opend", false)

            // The order source number is looked up in orderSourceNames, so an unlisted code such
            // as 10 sends null.
            viewModel.submitOrder(
                accountSeatId = bean.accountSeatId,
                rentHours = rentCount.toString(),
                amount = amount,
                gameId = bean.gameId,
                orderSource = orderSourceNames[getOrderSource()],
                repurchaseStatus = bean.repurchaseStatus,
                kolInfoId = getKolInfoId(),
                useCouponCode = couponUserReceiveId,
                isQrcode = getKolInfoId().isNotEmpty(),
                sandVersion = SandBoxHelper.getFfLocalVersion(this, bean.gameId),
                configId = selectItem?.configId,
                orderVipId = orderVipId,
            )
        }
    }

    // ========== 生命周期 ==========

    override fun getViewBinding(): ActivityRentPlaceOrderBinding = ActivityRentPlaceOrderBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The hardware back key is consumed here: it closes any loading dialog and shows the leave
     * dialog instead of finishing. The title bar's left button calls onBackPressed directly and
     * does not pass through here.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBusManager.postEvent("close_loading_dialog", true)
            showLeaveDialog()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }

    /**
     * 显示离开挽留弹框
     */
    private fun showLeaveDialog() {
        // The stored view count is passed to the dialog.
        val displayCount = appCache.int("detail_view_count", 0)
        val dialog = OrderLeaveTipDialog.newInstance(displayCount)
        dialog.coupon = selectedCoupon
        // Stay: unticking leaves VIP mode through the checkbox listener. Reposting the held coupon
        // re-applies it through the couponDiscount observer when its retainType is 0.
        dialog.onPrimaryAction = {
            binding.checkBox.isChecked = false
            viewModel.couponDiscount.postValue(selectedCoupon)
        }
        // Asks the view model to keep the held coupon, using rentMoneyAmount.
        dialog.onSecondaryAction = {
            viewModel.retainCouponCollection(getSeatId(), selectedCoupon?.couponId ?: "", rentMoneyAmount)
        }
        // Leave: exits VIP mode, reports leaving with the held coupon id, then goes back.
        dialog.onLeaveAction = {
            binding.checkBox.isChecked = false
            viewModel.leaveConfirmOrder(getSeatId(), selectedCoupon?.couponId ?: "")
            onBackPressed()
        }
        // Prevents a second dialog when the back key is pressed again while one is showing.
        if (!dialog.isShowing()) {
            dialog.showDialog(supportFragmentManager)
        }
    }

    // ========== 扩展属性/方法 ==========

    private fun isAutoRent() = autoRentArg

    private fun getEcValue() = ecValueArg

    /**
     * An ec extra that names no enum constant makes valueOf throw, so any empty or unknown value
     * falls back to EC_SUBMIT_ORDER.
     */
    private fun getEventCategory() =
        try {
            JJEventAnalytics.EventCategory.valueOf(getEcValue())
        } catch (e: Exception) {
            JJEventAnalytics.EventCategory.EC_SUBMIT_ORDER
        }

    private fun getSeatId() = seatIdArg

    private fun getKolInfoId() = kolInfoIdArg

    private fun getOrderSource() = orderSourceArg

    /**
     * Returns 11 while a package with a configId is selected, otherwise 0, and is passed to every
     * recharge entry.
     */
    private fun getRechargeFrom(): Int = if (selectItem?.configId != null) 11 else 0

    private fun getReservationHours() = reservationHoursArg

    /**
     * Only handled once the goods detail has loaded and its tradeType is 0.
     */
    private fun onRechargeSuccess(bundle: Bundle) {
        val detail = goodsDetail ?: return
        if (detail.tradeType != 0) return
        // When the bundle flag is set, the cached balance is checked against the total first.
        // Without the flag, the security check starts immediately.
        if (bundle.getBoolean("GOOGLE_RECHARGE_SUCCESS", false)) {
            // Example: a balance of 30 against a total of 21 proceeds to the security check. A
            // balance of 10 against 25 shows a toast 500 ms later and redraws the balance hint
            // instead.
            if (userCache.double("user_money") >= getTotalAmount()) {
                securityDefenseVM.startSecurityDefenseCheck(detail.gameId)
            } else {
                mainHandler.postDelayed({ showShortToast() }, 500L)
                updateBalanceHint()
            }
        } else {
            securityDefenseVM.startSecurityDefenseCheck(detail.gameId)
        }
    }

    private fun showShortToast() {
        showToastResId(R.string.str_balance_is_not_enough)
    }

    override fun initData() {}
}
