/*
 * Shows the user's membership state from cached values, loads plan configuration through
 * viewModel, lists the plans with exactly one selected, and buys the selected plan when the open
 * button is tapped. Results come back through observed LiveData. On success it posts events and
 * finishes. On low balance it routes to a recharge page or a recharge dialog. When recharge
 * succeeds, the event bus calls purchaseSelectedVip again. Each selected plan starts a
 * CountDownTimer that fills the hour, minute and second views and reloads the config when it
 * finishes. LoopRechargeStatusPoll and LoopRechargeStatusTimeout reach this activity through its
 * internal members.
 */
package com.quamedex.moduleuser.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quamedex.components.ui.dialog.DialogBasicStyle
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.safetyLaunch
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.onSingleClick
import com.quamedex.libbase.extension.resString
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.ensureHttps
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.libcommon.vm.RechargeLoopingVM
import com.quamedex.libcommon.widget.SpaceItemDecoration
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.ActivityVipBinding
import com.quamedex.moduleuser.ui.adapter.VipItemAdapter
import com.quamedex.moduleuser.ui.dialog.VipRuleAndPrivilegeDialog
import com.quamedex.moduleuser.ui.vm.RechargeVM
import com.quamedex.moduleuser.ui.vm.VipInfoVM
import com.jeremyliao.liveeventbus.LiveEventBus
import payservice.PayServiceLocator
import kotlinx.coroutines.delay
import java.math.BigDecimal

@Route(path = "/vip/open_path")
class VipActivity : BaseAppCompatActivity<VipInfoVM, ActivityVipBinding>() {

    /**
     * Created lazily on first access; ViewModelProvider scoped to this activity returns the same
     * instance across configuration changes.
     */
    private val rechargeLoopingVM: RechargeLoopingVM by lazy {
        ViewModelProvider(this)[RechargeLoopingVM::class.java]
    }

    /**
     * Internal so the polling and timeout callbacks in this package can reach it.
     */
    internal val rechargeVM: RechargeVM by lazy { ViewModelProvider(this)[RechargeVM::class.java] }

    /**
     * Read from the launch arguments; only the value "vip_from_game_detail" changes what happens
     * after a successful purchase.
     */
    private val fromType: String by argument("from_type")

    override fun getViewBinding(): ActivityVipBinding {
        return ActivityVipBinding.inflate(layoutInflater)
    }

    /**
     * Kept so that starting a new countdown can cancel the previous one; otherwise two timers
     * would write to the same text views.
     */
    var timer: CountDownTimer? = null

    /**
     * Null until the config observer fills it, so a title-bar right click before then does
     * nothing.
     */
    var ruleContent: String? = null

    /**
     * The isSelect flags in this adapter's data decide which plan purchaseSelectedVip buys.
     */
    internal val vipItemAdapter = VipItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        // The result arrives through the vipInfoConfig observer registered in initEvent.
        viewModel.loadVipInfoConfig()
    }

    override fun initView() {
        super.initView()
        // Defaults to 0 when nothing is cached, which falls into the non-member branch; only
        // statuses 1 and 2 show the member layout.
        val userVipStatus = userCache.int("user_vip_status", 0)
        if (userVipStatus == 2 || userVipStatus == 1) {
            val yearStr = userCache.string("end_time_year", "")
            val monthStr = userCache.string("end_time_month", "")
            val dayStr = userCache.string("end_time_day", "")
            // Arguments are passed day, month, year; missing cache entries become empty strings.
            binding.tvExpireTime.text = resString(
                R.string.vip_expire_time_detail,
                dayStr,
                monthStr,
                yearStr
            )
            binding.titleBar.setTitle(resString(R.string.vip))

            binding.layoutVipInfo.visibility = View.VISIBLE
            binding.layoutNonVipInfo.visibility = View.GONE
            binding.layoutCountdown.visibility = View.VISIBLE
            binding.countdownTip.visibility = View.VISIBLE
        } else {
            binding.countdownTip.visibility = View.GONE
            binding.layoutCountdown.visibility = View.GONE
            binding.layoutVipInfo.visibility = View.GONE
            binding.layoutNonVipInfo.visibility = View.VISIBLE
            binding.titleBar.setTitle(resString(R.string.mine_now_buy))
        }
        // A missing or failed avatar URL falls back to the default icon through the placeholder
        // and error drawables.
        val imageUrl = userCache.string("user_photo_img")
        Glide.with(this)
            .load(ensureHttps(imageUrl))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.icon_user_default)
            .error(R.drawable.icon_user_default)
            .into(binding.ivAvatar)
        binding.tvUserName.text = userCache.string("user_name")
        binding.titleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {
                // isEmpty is true for null as well as "", so the !! below only runs on non-empty
                // text.
                if (TextUtils.isEmpty(ruleContent)) return
                showRuleDialog(2, ruleContent!!)
            }

            override fun onTitleClick(v: View) {

            }
        })

        binding.llPrivilege.onSingleClick {
            // Type 1 opens the privilege view with no text; the title bar opens type 2 with the
            // rule text.
            showRuleDialog(1, "")
        }

        binding.tvOpenVip.onSingleClick {
            purchaseSelectedVip()
        }

        //初始化会员套餐列表
        binding.rvVipItems.adapter = vipItemAdapter
        val spaceItemDecoration = SpaceItemDecoration(
            0,
            0,
            20,
            0
        )
        binding.rvVipItems.addItemDecoration(spaceItemDecoration)
        // Clears every flag and then sets one, so exactly one item is selected.
        // notifyDataSetChanged redraws all rows because any row may have lost its selection.
        vipItemAdapter.setOnItemClickListener { adapter, view, position ->

            //修改数据源
            for (detail in vipItemAdapter.data) {
                detail.isSelect = false
            }
            vipItemAdapter.data[position].isSelect = true

            adapter.notifyDataSetChanged()

            val selectedDetail = vipItemAdapter.data[position]
            val btnText = resString(
                R.string.vip_open_button_text,
                PriceFormatUtils.formatPrice(BigDecimal(selectedDetail.price.toString()), true),
                selectedDetail.days
            )
            //修改按钮
            binding.tvOpenVip.text = Html.fromHtml(btnText)
            // Restarts the countdown for the newly chosen plan; startCountDown cancels the
            // previous timer.
            startCountDown(selectedDetail.countdown * 1000)
        }
    }

    /**
     * Returns without doing anything when no item is selected, for example before the config has
     * loaded or when the list is empty.
     */
    private fun purchaseSelectedVip() {
        //开通会员
        val selectedVipDetail = vipItemAdapter.data.firstOrNull { detail -> detail.isSelect }
            ?: return
        viewModel.openVipUserPurchaseSave(selectedVipDetail.configId, selectedVipDetail.price)
    }

    override fun setStatusBarStyle(
        isFullStatusBar: Boolean,
        isSetStatusTextDark: Boolean,
        @ColorInt statusBarColor: Int
    ) {
        // post defers the margin change until the title bar has been laid out.
        binding.titleBar.post { adjustTitleBarMargin() }
        // Ignores the flags passed in and always asks for a full status bar with dark text.
        super.setStatusBarStyle(true, true, statusBarColor)
    }

    private fun adjustTitleBarMargin() {
        // The cast holds only while the title bar's parent is a LinearLayout; any other parent
        // throws ClassCastException.
        val layoutParams = binding.titleBar.layoutParams as LinearLayout.LayoutParams
        // The top margin matches the status-bar height so the title bar is not drawn under the
        // transparent status bar.
        layoutParams.topMargin = statusBarHeight()
        binding.titleBar.layoutParams = layoutParams
    }

    private fun updateCountDownText(milliSecond: Long) {
        // Converts milliseconds to whole seconds. It then expects at least three colon-separated
        // parts, hour, minute and second; fewer parts would throw IndexOutOfBoundsException.
        val split = TimeUtils.formatSeconds(milliSecond / 1000).split(":")
        //更新小时
        binding.tvHour.text = split[0]
        //更新分钟
        binding.tvMinute.text = split[1]
        //更新秒钟
        binding.tvSecond.text = split[2]
    }

    private fun showRuleDialog(type: Int, ruleContent: String) {
        VipRuleAndPrivilegeDialog.newInstance(type, ruleContent)
            .showDialog(supportFragmentManager)
    }

    private fun startCountDown(milliSecond: Long) {
        // Zero or a negative value means the plan has no countdown, so both countdown views are
        // hidden.
        if (milliSecond <= 0) {
            //处理隐藏消息和时间框
            binding.layoutCountdown.visibility = View.GONE
            binding.countdownTip.visibility = View.GONE
            return
        }
        binding.layoutCountdown.visibility = View.VISIBLE
        binding.countdownTip.visibility = View.VISIBLE
        // Cancels before replacing so that only one timer ticks.
        timer?.cancel()
        // Ticks once per 1000 ms interval, updating the hour, minute and second text each time.
        timer = object : CountDownTimer(milliSecond * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountDownText(millisUntilFinished)
            }

            // Reloading makes the config observer select the first item again and start a fresh
            // countdown.
            override fun onFinish() {
                //重新请求接口获取数据。
                viewModel.loadVipInfoConfig()
            }

        }.start()
    }

    override fun initEvent() {
        // Both recharge-success events end in purchaseSelectedVip, so the purchase is retried for
        // whichever plan is selected at that moment; observers are bound to this activity's
        // lifecycle.
        LiveEventBus.get<Boolean>("charge_success")
            .observe(this, Observer<Boolean> { onChargeSuccess(it) })
        ActivityManagerHolder.observeEvent("pay_recharge_success_and_order_automatically",Bundle::class.java,this, Observer<Bundle> { onRechargeSuccessWithOrder(it) })
        // A false value is ignored.
        viewModel.purchaseSuccess.observe(this) {
            if (it) {
                //处理开通成功事件
                LiveEventBus.get<Boolean>("open_vip_success").post(true)
                // Callers from game detail also get a cache flag and a delayed event, posted 500
                // ms later, that triggers an order on that page.
                if (fromType == "vip_from_game_detail") {
                    userCache.put("user_vip_opend", true)
                    //处理 通知游戏详情页 自动提交一次下单
                    LiveEventBus.get<Boolean>("open_vip_success_rent_place_order")
                        .postDelay(true, 500)
                    finish()
                }
                // Waits 500 ms in the view model's scope before closing.
                viewModel.viewModelScope.safetyLaunch {
                    delay(500)
                    finish()
                }
            }
        }
        // Code 9006 opens the full recharge page; any other code opens a recharge dialog. The
        // top-up asked for is the shortfall; for example, an order of 30 with a balance of 12
        // gives 18.
        viewModel.orderLackBalance.observe(this) { entity ->
            if (entity.payViaCode == 9006) {
                ARouter.getInstance().build("/billing/pay_recharge_path")
                    .withInt("rechargeFrom", 11)
                    .navigation()
            } else {
                // The quick dialog also receives the minimum and order amounts, and it returns to
                // the game rent detail route afterwards.
                if (DeviceModeUtils.isQuickRechargeEnabled()) {
                    PayServiceLocator.payRouterService()?.showQuickRechargeDialog(
                        fm = supportFragmentManager,
                        recharge_amount = entity.orderAmount - entity.balanceAmount,
                        min_amount = entity.minAmount,
                        order_amount = entity.orderAmount,
                        postCardPath = "/rent/game_video_rent_detail",
                        postCardBundle = Bundle().apply {
                            // These flags travel in the bundle to the route opened after
                            // recharging.
                            putBoolean("autoShow", true)
                            putBoolean("quick_recharge", true)
                        }, 11
                    )
                } else {
                    // The simple dialog returns to this activity's own route after recharging.
                    PayServiceLocator.payRouterService()?.showSimpleRechargeDialog(
                        fm = supportFragmentManager,
                        recharge_amount = entity.orderAmount - entity.balanceAmount,
                        postCardPath = "/vip/open_path",
                        postCardBundle = Bundle().apply {
                            putBoolean("autoShow", true)//自动触发
                            putBoolean("quick_recharge", true)//添加标记（是快捷充值）
                        }, rechargeFrom = 11
                    )
                }
            }
        }
        // Marks the first item selected before setList, so the adapter draws it selected on its
        // first bind; stores ruleContent for the title-bar button.
        viewModel.vipInfoConfig.observe(this) {
            ruleContent = it.ruleContent
            //处理行式数据
            val selectedDetail = it.configItems?.firstOrNull()?.apply { this.isSelect = true }
            vipItemAdapter.setList(it.configItems)
            // With a null or empty list there is nothing to select, so the button text, hint and
            // countdown stay as they were.
            if (selectedDetail == null) return@observe
            val btnText = resString(
                R.string.vip_open_button_text,
                PriceFormatUtils.formatPrice(BigDecimal(selectedDetail.price.toString()), true),
                selectedDetail.days
            )
            binding.tvOpenVip.text = Html.fromHtml(btnText)
            binding.tvPrivilegeHint.text = Html.fromHtml(resString(R.string.vip_privilege_hint1))

            startCountDown(selectedDetail.countdown * 1000)
        }
    }

    /**
     * Cannot be cancelled by the user; LoopRechargeStatusTimeout calls it after dismissing the
     * view model's dialog.
     */
    internal fun showRechargeTimeoutDialog() {
        DialogBasicStyle.generate {
            setMessage(resString(R.string.str_query_recharge_result_timeout))
            setCancelable(false)
        }
            .showDialog(supportFragmentManager)
    }

    /**
     * Places the purchase for the plan that is selected when the order-recharge event arrives.
     */
    private fun onRechargeSuccessWithOrder(bundle: Bundle) {
        purchaseSelectedVip()
    }

    /**
     * Places the purchase for the plan that is selected when the charge-success event arrives.
     */
    private fun onChargeSuccess(success: Boolean?) {
        purchaseSelectedVip()
    }

}
