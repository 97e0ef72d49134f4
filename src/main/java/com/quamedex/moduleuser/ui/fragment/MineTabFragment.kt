package com.quamedex.moduleuser.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.SocialGroupBean
import com.quamedex.entity.UserVipInfo
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserFragmentMineTab2Binding
import com.quamedex.moduleuser.ui.activity.EditNickNameActivity
import com.quamedex.moduleuser.ui.vm.ProfileCenterVM
import com.quamedex.moduleuser.util.SyncUserInfoUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import login.LoginRouterProvider
import pay.PayServiceHolder
import user.UserRouterProvider

/**
 * The "mine" home tab: the cached user (name, balance), VIP state, fund flow, coupons, groups and
 * customer service. Logged out it shows the login entry.
 */
@Route(path = "/user/user_tab")
class MineTabFragment : QuameDexAppFragment<ProfileCenterVM, UserFragmentMineTab2Binding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UserFragmentMineTab2Binding.inflate(inflater, container, false)

    private fun isLogin() = userCache.string("user_token").isNotEmpty()

    private fun login() = LoginRouterProvider.getService()
        ?.openPhoneLoginActivity(JJEventAnalytics.EventCategory.EC_HOMEPAGE, "mine tab")

    /** Opens [path] when logged in, else the login page. */
    private fun open(path: String) = if (isLogin()) ARouter.getInstance().build(path).navigation() else login()

    override fun initView() {
        binding.tvLogin.setOnClickListener { login() }
        binding.llPersonInfo.setOnClickListener {
            if (isLogin()) startActivity(android.content.Intent(hostContext, EditNickNameActivity::class.java)) else login()
        }
        binding.mineBalanceContainer.setOnClickListener {
            if (isLogin()) PayServiceHolder.getService()?.showGooglePayDialog(childFragmentManager) else login()
        }
        binding.layoutRenter.llConsumerRecord.setOnClickListener { open("/user/consumer") }
        binding.layoutRenter.llMineCoupon.setOnClickListener { open("/user/coupon_package_path") }
        binding.textNowBuy.setOnClickListener { open("/vip/open_path") }
        binding.tvPurchase.setOnClickListener { open("/vip/open_path") }
        binding.llCustomerServiceCenter.setOnClickListener { UserRouterProvider.getService()?.openWebPage() }
        showUser()
    }

    override fun initEvent() {
        LiveEventBus.get<Boolean>("refresh_person_info_event").observe(this) { showUser() }
        LiveEventBus.get<Boolean>("login_or_exit_refresh_event").observe(this) { showUser(); refresh() }
        viewModel.vipInfo.observe(this) { info ->
            val member = (info as? UserVipInfo)?.membershipStatus?.let { it == 1 || it == 2 } == true
            binding.layoutVipTimeOpen.visibility = if (member) View.VISIBLE else View.GONE
            binding.layoutVipStatusNoOpen.visibility = if (member) View.GONE else View.VISIBLE
        }
        viewModel.zaloGroups.observe(this) { groups ->
            val group = (groups as? SocialGroupBean)?.items?.firstOrNull()
            binding.zalaContainer.visibility = if (group == null) View.GONE else View.VISIBLE
            binding.tvGroupName.text = group?.name
            binding.blZaloGroup.setOnClickListener { group?.url?.let { UserRouterProvider.getService()?.openWebPage(it) } }
        }
    }

    override fun onVisible() = refresh()

    private fun refresh() {
        if (!isLogin()) return
        SyncUserInfoUtils.syncUserInfoInBackground()
        viewModel.getUserVipInfo()
        viewModel.getZaloGroups()
    }

    private fun showUser() {
        if (!isViewAlive()) return
        val login = isLogin()
        binding.tvLogin.visibility = if (login) View.GONE else View.VISIBLE
        binding.tvNickName.visibility = if (login) View.VISIBLE else View.GONE
        binding.tvNickName.text = userCache.string("user_name")
        binding.ivHead.setImageResource(R.drawable.icon_user_default)
        binding.tvUserBalance.text = PriceFormatUtils.getCurrencySymbol() +
            PriceFormatUtils.formatPrice(BigDecimal.valueOf(if (login) userCache.double("user_money") else 0.0), true)
    }
}
