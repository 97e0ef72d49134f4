/*
 * Shows a page with two tabs, favourites and footprint, when a user token is cached, and an empty
 * widget with a login button otherwise. The tab fragments come from the "/rent/person_favourite"
 * route, using favorite_status "0" and "1". pageTitles, pageTags and pageFragments are filled in
 * step, so one index refers to the same tab in all three. setupTabs rebuilds the indicator, the
 * page-change callback and the ViewPager2 adapter from those lists. It runs from updateLoginState,
 * which is called once in initView and again on every "login_or_exit_refresh_event", so everything
 * it creates must tolerate being rebuilt.
 */
package com.quamedex.moduleuser.ui.center

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.cache.getUserCache
import com.quamedex.libbase.extension.dp
import com.quamedex.libbase.extension.getColorRes
import com.quamedex.libbase.extension.getDrawableRes
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.extension.sp
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.widget.indicator.CommonPagerIndicator
import com.quamedex.libcommon.widget.indicator.ScaleTransitionPagerTitleView
import com.quamedex.libcommon.widget.indicator.ViewPager2FragmentAdapter
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.moduleorder.ui.center.FavoritePageSliceVM
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.FavoriteFragmentCenterTabBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.LinkedHashMap
import login.LoginRouterProvider
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import user.UserRouterProvider

/**
 * @description: 个人中心-收藏/足迹
 */
@Route(path = "/user/favourite")
class FavoriteCenterTabPage : QuameDexAppFragment<FavoritePageSliceVM, FavoriteFragmentCenterTabBinding>() {
    /**
     * Assigned in setupTabs on every rebuild, so it must not be read before the first logged-in
     * setup.
     */
    private lateinit var navigatorAdapter: CommonNavigatorAdapter
    /**
     * Held so that the next setupTabs can unregister the previous callback before registering a
     * new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    // 设置页面的标题
    private val pageTitles = ArrayList<String>()
    /**
     * Tag strings "0" and "1" matching the favorite_status sent to each fragment, stored at the
     * same index as its title and fragment.
     */
    private val pageTags = ArrayList<String>()
    private val pageFragments = ArrayList<Fragment>()

    /**
     * Must run on the main thread with the binding alive, since it replaces the indicator
     * navigator, the callback and the pager adapter.
     */
    private fun setupTabs() {
        // Clearing is required because this method runs again after each login refresh. Without
        // it, a second call would append a second pair of tabs.
        pageTitles.clear()
        pageFragments.clear()
        pageTags.clear()
        //收藏
        var fragment = ARouter.getInstance().build("/rent/person_favourite").withString("favorite_status","0").navigation() as? Fragment
        // The safe cast yields null when the route gives back no Fragment. In that case that tab
        // is simply left out of all three lists.
        fragment?.let {
            pageTags.add("0")
            pageTitles.add(getStringRes(hostContext, R.string.str_favourite))
            pageFragments.add(it)
        }

        //浏览
        fragment = ARouter.getInstance().build("/rent/person_favourite").withString("favorite_status","1").navigation() as? Fragment
        fragment?.let {
            pageTags.add("1")
            pageTitles.add(getStringRes(hostContext, R.string.str_footprint))
            pageFragments.add(it)
        }
        navigatorAdapter = object : CommonNavigatorAdapter() {
            // The tab count follows pageTitles, so it matches the number of fragments added above.
            override fun getCount(): Int {
                return pageTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(
                    context,
                    sp(context, 18f),
                    sp(context, 14f),
                    getColorRes(context, R.color.color_df_text),
                    getColorRes(context, R.color.color_gray_999999)
                ).apply {
                    text = pageTitles[index]
                    setTextSize(sp(context, 16f).toFloat())
                    setOnClickListener {
                        // 当点击tab时，直接跳转到对应页面
                        binding.viewPager.setCurrentItem(index, false)
                        EventTracking.eventReport(if (index==0) "ug_click_tab_collect" else "ug_click_tab_footprint", LinkedHashMap(), Bundle())
                    }
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = CommonPagerIndicator(context)
                indicator.drawableHeight = dp(context, 5f)
                indicator.drawableWidth = dp(context, 23f)
                val drawable = getDrawableRes(context, com.quamedex.libcommon.R.drawable.home_game_select)
                indicator.setIndicatorDrawable(drawable)
                indicator.mode = 2
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                // 设置指示器偏移量
                indicator.yOffset = dp(context, 3f).toFloat()
                return indicator
            }

        }
        binding.magicIndicator.apply {
            navigator = CommonNavigator(hostContext).apply {
                adapter = navigatorAdapter
            }
        }
        // Unregistering first stops callbacks from accumulating. Otherwise each login refresh
        // would forward every scroll event once more and post the bus events repeatedly.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        // The indicator is driven by hand: every scroll state, offset and selection from the pager
        // is forwarded to magicIndicator so that its highlight tracks swiping.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // On selecting page 0 or 1, the page's tag is posted on that tab's bus channel after a
            // 200 ms delay. For example, selecting position 1 posts "1" to "footprint_list".
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.magicIndicator.onPageSelected(position)
                binding.viewPager.setCurrentItem(position)
                when (position) {
                    0 -> {
                        //收藏
                        LiveEventBus.get<String>("favorite_list").postDelay(pageTags[position], 200)
                    }

                    1 -> {
                        //浏览历史
                        LiveEventBus.get<String>("footprint_list").postDelay(pageTags[position], 200)
                    }
                }
            }
        }.also { binding.viewPager.registerOnPageChangeCallback(it) }
        // 设置 ViewPager 的 Adapter
        binding.viewPager.offscreenPageLimit = pageFragments.size
        // The adapter uses childFragmentManager and this fragment's lifecycle, so the tab
        // fragments are owned by this page.
        binding.viewPager.adapter =
            ViewPager2FragmentAdapter(childFragmentManager, lifecycle, pageFragments)
        // The pager and the indicator are both reset to the first tab, so a rebuild always starts
        // on favourites with the indicator in sync.
        binding.viewPager.setCurrentItem(0)
        binding.magicIndicator.onPageSelected(0)
        // 埋点
        EventTracking.eventReport("ug_click_tab_collect", LinkedHashMap(), Bundle())
    }

    /**
     * Inflated without the container, so the root view takes no layout params from the parent at
     * this point.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FavoriteFragmentCenterTabBinding {
        return FavoriteFragmentCenterTabBinding.inflate(inflater)
    }

    override fun initListener() {
        binding.titleBar.setOnTitleBarListener(CustomerServiceClickListener())
        // Each login or logout event re-runs the token check, which rebuilds the tabs or switches
        // to the empty widget.
        LiveEventBus.get("login_or_exit_refresh_event", Boolean::class.java)
            .observe(this) { refresh ->
                updateLoginState()
            }
    }

    override fun initView() {
        // 设置margin-top高度
        binding.titleBar.updateLayoutParams<LinearLayout.LayoutParams> {
            // Pushes the title bar below the status bar, since the page draws from the top of the
            // screen.
            topMargin = statusBarHeight()
        }
        binding.emptyWidget.setEmptyBackgroundColor(getColorRes(hostContext, R.color.color_df_transparent))
        binding.emptyWidget.setEmptyImageAndDes(R.drawable.img_not_login_in_order, getString(R.string.str_please_login_to_look_order))
        // The login button opens the phone-login screen through the router service, if that
        // service is available. A null service makes the click do nothing.
        binding.emptyWidget.setButton(getStringRes(hostContext, R.string.str_login_or_register)) { view ->
            LoginRouterProvider.getService()?.openPhoneLoginActivity(
                JJEventAnalytics.EventCategory.EC_ORDER_CENTER, "订单中心页-登陆/注册"
            )
        }
        updateLoginState()
    }

    private fun updateLoginState() {
        // A non-empty cached "user_token" counts as logged in. An empty one shows the login prompt
        // and hides the indicator and pager.
        if (getUserCache().string("user_token").isNotEmpty()) {
            setupTabs()
            binding.emptyWidget.visibility = View.GONE
            binding.magicIndicator.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
        } else {
            binding.emptyWidget.visibility = View.VISIBLE
            binding.magicIndicator.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
        }
    }

    /**
     * Only the right title-bar action does anything. It records a click event under the
     * order-centre category and then opens a web page through the user router service.
     */
    class CustomerServiceClickListener internal constructor() :
        TitleBarListener {
        override fun onLeftClick(v: View) {
        }

        override fun onTitleClick(v: View) {

        }

        override fun onRightClick(v: View) {
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_CLICK_IN_ORDER_CENTER,
                JJEventAnalytics.EventCategory.EC_ORDER_CENTER,
                mapOf(Pair("click_element", "点击客服中心"))
            )
            UserRouterProvider.getService()?.openWebPage()
        }
    }

    companion object
}
