/*
 * Shows the user's coupons in four swipeable tabs, each titled with a label and a count taken from
 * the view model's coupon statistics. initView hooks up the title bar and forwards every
 * ViewPager2 callback to the magic indicator, then asks the view model for the statistics. Each
 * time they arrive, setupTabs rebuilds the title and fragment lists, and a fresh navigator and
 * pager adapter are installed on top of them. The nested adapter reads the activity's lists
 * directly, so those lists must be filled before the navigator is attached.
 */
package com.quamedex.moduleuser.ui.activity

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.entity.CouponStatBean
import com.quamedex.libbase.extension.dp2px
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getDrawableCompat
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.extension.sp2px
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.widget.indicator.CommonPagerIndicator
import com.quamedex.libcommon.widget.indicator.ScaleTransitionPagerTitleView
import com.quamedex.libcommon.widget.indicator.ViewPager2FragmentAdapter
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserActivityMineCouponPackageBinding
import com.quamedex.moduleuser.ui.fragment.CouponTabPageFragment
import com.quamedex.moduleuser.ui.vm.CouponPackageVM
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Route(path = "/user/coupon_package_path", extras = 2)
class MineCouponPackageActivity :
    BaseAppCompatActivity<CouponPackageVM, UserActivityMineCouponPackageBinding>() {
    /**
     * Kept in step by the pager callbacks, so that when the statistics are delivered again the
     * rebuilt pager reopens the tab the user was on rather than the first one.
     */
    private var currentPage: Int = 0
    private val tabTitles = arrayListOf<String>()
    private val tabFragments: ArrayList<CouponTabPageFragment> = arrayListOf()
    /**
     * A single lazily created instance is reused for every rebuild; it holds no data of its own,
     * and getCount reads tabTitles live, so it always matches the latest lists.
     */
    private val navigatorAdapter: TabNavigatorAdapter by lazy {
        TabNavigatorAdapter(this)
    }

    /**
     * Holds the activity itself so it can read the private tabTitles list and reach the binding
     * when a title is tapped.
     */
    private class TabNavigatorAdapter(private val activity: MineCouponPackageActivity) :
        CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return activity.tabTitles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = CommonPagerIndicator(context)
            indicator.setDrawableHeight(context.dp2px(5f))
            indicator.setDrawableWidth(context.dp2px(23f))
            indicator.setIndicatorDrawable(context.getDrawableCompat(com.quamedex.libcommon.R.drawable.home_game_select))
            indicator.mode = 2
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(1.6f)
            indicator.setYOffset(context.dp2px(3f))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {

            val commonPagerTitleView = ScaleTransitionPagerTitleView(
                context, context.sp2px(18f), context.sp2px(16f),
                context.getColorCompat(R.color.color_df_text),
                context.getColorCompat(R.color.color_767680)
            )
            commonPagerTitleView.text = activity.tabTitles[index]
            commonPagerTitleView.textSize = context.sp2px(16f)

            // Only moves the pager; the pager's onPageSelected callback then moves the indicator,
            // so a tap and a swipe follow the same path.
            commonPagerTitleView.setOnClickListener {
                switchToTab(activity, index, it)
            }
            return commonPagerTitleView
        }

        private fun switchToTab(activity: MineCouponPackageActivity, index: Int, view: View) {
            activity.binding.viewPager.currentItem = index
        }

    }

    override fun setStatusBarStyle(isHideStatusBar: Boolean, isLightMode: Boolean, color: Int) {
        // Ignores the arguments it is given and always keeps the status bar visible, in light
        // mode, with a fixed gray color.
        super.setStatusBarStyle(false, true, getColorCompat(R.color.color_df_gray_level5))
    }

    override fun initView() {
        binding.titleBar.setTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(view: View) {
                onBackPressed()
            }

            override fun onTitleClick(view: View) {
            }

            override fun onRightClick(view: View) {
            }

        })
        // The indicator is not tied to the pager on its own, so each pager event is passed to it
        // by hand.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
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
                // Updated during drags as well, so it holds the page at the left edge of the
                // current scroll position.
                currentPage = position
                binding.magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                binding.magicIndicator.onPageSelected(position)
            }

        })
        viewModel.requestCouponStat()

        // Order matters: the lists must be rebuilt before the navigator asks the adapter for its
        // count and titles, and the pager adapter is replaced so it picks up the new fragment
        // instances.
        viewModel.couponStatData.observe(this) {
            setupTabs(it)
            val navigator = CommonNavigator(this)
            navigator.adapter = navigatorAdapter
            binding.magicIndicator.setNavigator(navigator)
            // With four tabs this is 4, which keeps every tab's fragment alive instead of
            // recreating it on each swipe.
            binding.viewPager.offscreenPageLimit = tabFragments.size
            binding.viewPager.adapter =
                ViewPager2FragmentAdapter(supportFragmentManager, lifecycle, tabFragments)
            binding.viewPager.currentItem = currentPage
            // Called directly because reusing the same index may raise no page change event, which
            // would leave the indicator unsynced.
            binding.magicIndicator.onPageSelected(currentPage)
        }


    }

    /**
     * Clearing first stops repeated deliveries from appending duplicate tabs. Titles and fragments
     * are added in pairs, so index i of one list always belongs with index i of the other. A null
     * bean gives zero counts; for example, unuseNum 3 gives the unused label followed by "(3)".
     */
    private fun setupTabs(couponStatBean: CouponStatBean?) {
        tabTitles.clear()
        tabFragments.clear()
        tabTitles.add("${getStringRes(R.string.str_order_all)}(${couponStatBean?.sum ?: 0})")
        tabFragments.add(CouponTabPageFragment.newInstance(-1))//-1 全部

        tabTitles.add("${getStringRes(R.string.str_no_use)}(${couponStatBean?.unuseNum ?: 0})")
        tabFragments.add(CouponTabPageFragment.newInstance(0))//0 未使用

        tabTitles.add("${getStringRes(R.string.str_has_use)}(${couponStatBean?.usedNum ?: 0})")
        tabFragments.add(CouponTabPageFragment.newInstance(1))//1已使用

        tabTitles.add("${getStringRes(R.string.str_expired_date)}(${couponStatBean?.expireNum ?: 0})")
        tabFragments.add(CouponTabPageFragment.newInstance(2))//2已过期
    }

    override fun initEvent() {
    }

    /**
     * Supplies the inflated layout binding that the base class uses as the activity's view.
     */
    override fun getViewBinding(): UserActivityMineCouponPackageBinding {
        return UserActivityMineCouponPackageBinding.inflate(layoutInflater)
    }
}
