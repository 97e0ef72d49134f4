package com.quamedex.moduleorder.ui.center

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.getColorRes
import com.quamedex.libbase.extension.sp
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.widget.indicator.CommonPagerIndicator
import com.quamedex.libcommon.widget.indicator.ScaleTransitionPagerTitleView
import com.quamedex.libcommon.widget.indicator.ViewPager2FragmentAdapter
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.OrderFragmentCenterTabBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import login.LoginRouterProvider
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The order centre (home's fourth tab): one OrderTabPageSlice per order status, or the login
 * prompt when signed out.
 */
@Route(path = "/order/order_tab")
class OrderCenterTabPage : QuameDexAppFragment<FavoritePageSliceVM, OrderFragmentCenterTabBinding>() {

    /** Status ("" = all) and title of each tab. */
    private val tabs = listOf("" to R.string.str_all_order, "0" to R.string.str_order_running,
        "1" to R.string.str_order_complaint, "2" to R.string.str_order_complete, "3" to R.string.cancel_order)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OrderFragmentCenterTabBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.emptyWidget.setEmptyImageAndDes(R.drawable.img_not_login_in_order, getString(R.string.str_please_login_to_look_order))
        binding.emptyWidget.setButton(getString(R.string.str_login_or_register)) {
            LoginRouterProvider.getService()?.openPhoneLoginActivity(JJEventAnalytics.EventCategory.EC_ORDER_CENTER, "order_center")
        }
        updateLoginState()
    }

    override fun initListener() {
        LiveEventBus.get("login_or_exit_refresh_event", Boolean::class.java).observe(this) { updateLoginState() }
    }

    private fun updateLoginState() {
        val signedIn = userCache.string("user_token").isNotEmpty()
        if (signedIn && binding.viewPager.adapter == null) setupTabs()
        binding.emptyWidget.visibility = if (signedIn) View.GONE else View.VISIBLE
        binding.magicIndicator.visibility = if (signedIn) View.VISIBLE else View.GONE
        binding.viewPager.visibility = if (signedIn) View.VISIBLE else View.GONE
    }

    private fun setupTabs() {
        val pages: List<Fragment> = tabs.map { OrderTabPageSlice.newInstance(it.first) }
        binding.magicIndicator.navigator = CommonNavigator(hostContext).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = tabs.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    ScaleTransitionPagerTitleView(context, sp(context, 16f).toFloat(), sp(context, 14f).toFloat(),
                        getColorRes(context, R.color.color_df_text), getColorRes(context, R.color.color_gray_999999)).apply {
                        text = getString(tabs[index].second)
                        setOnClickListener { binding.viewPager.setCurrentItem(index, false) }
                    }

                override fun getIndicator(context: Context): IPagerIndicator = CommonPagerIndicator(context)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) = binding.magicIndicator.onPageScrollStateChanged(state)

            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) =
                binding.magicIndicator.onPageScrolled(position, offset, offsetPixels)

            override fun onPageSelected(position: Int) = binding.magicIndicator.onPageSelected(position)
        })
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = ViewPager2FragmentAdapter(childFragmentManager, lifecycle, pages)
    }
}
