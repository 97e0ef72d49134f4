/*
 * Shows the details of one received coupon and the games it applies to, with one tab page per
 * game, and lets the user search the goods the coupon covers. initEvent requests the coupon detail
 * by receive id. When the detail arrives, bindCouponInfo fills the header, bindGames rebuilds
 * tabTitles and tabFragments, and setupTabs connects the indicator and pager to those two lists. A
 * search from the keyboard, the refresh button or the load-more hook goes through doSearch, and
 * its pages come back on searchResultLiveData, where a first page replaces the list and later
 * pages extend it. The search list and the coupon content take turns on screen: any search
 * emission shows the list, and emptying the query brings the content back.
 */
package com.quamedex.moduleuser.ui.activity

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.CouponBean
import com.quamedex.entity.HotGame
import com.quamedex.entity.Result
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.onSingleClick
import com.quamedex.libbase.extension.resColor
import com.quamedex.libbase.extension.resDimen
import com.quamedex.libbase.extension.resDimenPx
import com.quamedex.libbase.extension.resString
import com.quamedex.libbase.extension.spToPx
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.formatCount
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.indicator.ScaleTransitionPagerTitleView
import com.quamedex.libcommon.widget.indicator.TranslationLinePagerIndicator
import com.quamedex.libcommon.widget.indicator.ViewPager1FragmentAdapter
import com.quamedex.modulerent.adapter.RentGameAccountStaggerComposingAdapter
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserActivityCouponUseRelatedBinding
import com.quamedex.moduleuser.ui.fragment.CouponRelatedShelfFragment
import com.quamedex.moduleuser.ui.vm.CouponPackageVM
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import java.math.BigDecimal

@Route(path = "/user/coupon_shelf_path")
class CouponUseRelatedActivity :
    BaseAppCompatActivity<CouponPackageVM, UserActivityCouponUseRelatedBinding>() {
    /**
     * Coupon id, read through argument under PARAM_COUPON_ID; it is passed to every search request
     * and to each game fragment.
     */
    private val id: String by argument(PARAM_COUPON_ID)

    /**
     * Receive id, read under PARAM_COUPON_RECEIVE_ID; only this id is used to load the coupon
     * detail.
     */
    private val couponReceiveId: String by argument(PARAM_COUPON_RECEIVE_ID)

    /**
     * Titles read by index in navigatorAdapter. They must stay the same length and order as
     * tabFragments so that tab i opens page i.
     */
    val tabTitles = arrayListOf<String>()
    private val tabFragments = arrayListOf<CouponRelatedShelfFragment>()

    override fun getViewBinding(): UserActivityCouponUseRelatedBinding {
        return UserActivityCouponUseRelatedBinding.inflate(layoutInflater)
    }

    override fun setStatusBarStyle(
        isHideStatusBar: Boolean,
        isLightMode: Boolean,
        statusBarColor: Int
    ) {
        // The caller's arguments are ignored, so this screen always gets a visible status bar in
        // light mode with the gray level-5 background.
        super.setStatusBarStyle(false, true, resColor(R.color.color_df_gray_level5))
    }

    /**
     * 搜索结果列表的适配器
     */
    private val rentCouponSearchAdapter by lazy {
        RentGameAccountStaggerComposingAdapter()
    }

    override fun initEvent() {
        // Only the request starts here; the detail is handled by the couponDetailLiveData observer
        // below.
        viewModel.getCouponDetail(couponReceiveId)

        viewModel.couponDetailLiveData.observe(this) {
            if (it != null) {
                bindCouponInfo(it)
                // When games is null or empty, bindGames is skipped and the tab lists keep their
                // earlier contents (empty on first load), but setupTabs still runs.
                if (!it.games.isNullOrEmpty()) {
                    bindGames(it.games!!)
                }
                setupTabs()
            } else {
                // A null detail hides only the header; search keeps working because it depends on
                // id, not on the detail.
                binding.layoutCouponInfo.visibility = View.GONE
            }
        }
        viewModel.searchResultLiveData.observe(this) {
            // Every search emission, errors included, shows the result list and hides the coupon
            // content.
            binding.rvSearchResult.visibility = View.VISIBLE
            binding.layoutCouponContent.visibility = View.GONE
            // With no network the list is emptied and the error widget's refresh button reruns a
            // first-page search.
            if (it.loadState == DataLoadState.NO_NETWORK) {
                rentCouponSearchAdapter.setList(null)
                rentCouponSearchAdapter.setEmptyView(createNetworkErrorWidget())
            } else {
                // A first page replaces the whole list and scrolls back to the top; an empty first
                // page shows the no-result view instead.
                if (it.isFirstPage) {
                    if (!it.data.isNullOrEmpty()) {
                        binding.rvSearchResult.visibility = View.VISIBLE
                        rentCouponSearchAdapter.setList(it.data)
                        binding.rvSearchResult.scrollToPosition(0)
                    } else {
                        rentCouponSearchAdapter.setList(null)
                        rentCouponSearchAdapter.setEmptyView(createNoResultView())
                    }
                } else {
                    // For later pages the load-more footer state is set first, then any rows that
                    // came back are appended. Other states leave the footer as it is.
                    when (it.loadState) {
                        DataLoadState.SUCCESS -> {
                            rentCouponSearchAdapter.loadMoreModule.loadMoreComplete()
                        }

                        DataLoadState.FAIL -> {
                            rentCouponSearchAdapter.loadMoreModule.loadMoreFail()
                        }

                        DataLoadState.NO_MORE -> {
                            rentCouponSearchAdapter.loadMoreModule.loadMoreEnd()
                        }

                        else -> {
                        }
                    }
                    if (!it.data.isNullOrEmpty()) {
                        rentCouponSearchAdapter.addData(it.data!!)
                    }
                }
            }
        }

    }

    override fun initView() {

        binding.ivBack.onSingleClick {
            onBackPressed()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Reads the field itself rather than s. Empty text returns to the coupon content
            // without clearing the adapter, so old results reappear on the next search emission.
            override fun afterTextChanged(s: Editable) {
                if (binding.etSearch.text.isNullOrEmpty()) {
                    binding.ivClear.visibility = View.GONE
                    binding.rvSearchResult.visibility = View.GONE
                    binding.layoutCouponContent.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
            }
        })
        // Only the IME search action starts a first-page search. Returning false leaves the
        // editor's default action handling in place.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(false, false)
            }
            return@setOnEditorActionListener false
        }
        binding.ivClear.setOnClickListener {
            // Clearing the field also triggers afterTextChanged; the visibility changes below
            // repeat its empty-text branch.
            binding.etSearch.setText("", false)
            binding.ivClear.visibility = View.GONE
            binding.rvSearchResult.visibility = View.GONE
            binding.layoutCouponContent.visibility = View.VISIBLE
        }

        binding.rvSearchResult.let {
            val linearLayoutManager =
                LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.addItemDecoration(ItemDecoration())
            it.layoutManager = linearLayoutManager
            it.adapter = rentCouponSearchAdapter
            // The next page reads the keyword from the field again, so text edited since the last
            // submit is used for the following page.
            rentCouponSearchAdapter.loadMoreModule.setOnLoadMoreListener {
                doSearch(false, true)
            }
            rentCouponSearchAdapter.setOnItemClickListener { _, _, position ->
                val accountSeatId = (rentCouponSearchAdapter.data[position] as Result).accountSeatId
                clickAnalytics(
                    JJEventAnalytics.EventLabel.EL_CLICK_GAME_ACCOUNT,
                    JJEventAnalytics.EventCategory.EC_HOMEPAGE,
                    mapOf("hid" to accountSeatId),
                )
                // Opens the rent detail for the tapped seat with orderSource 3.
                ARouter.getInstance()
                    .build("/rent/game_video_rent_detail")
                    .withString("id", accountSeatId)
                    .withInt("orderSource", 3)
                    .navigation()
            }
        }

    }

    /**
     * The keyword is trimmed first, so "  abc " searches "abc" and whitespace-only input shows the
     * toast without sending a request. isShow and more are passed through unchanged.
     */
    private fun doSearch(isShow: Boolean, more: Boolean) {
        val name = binding.etSearch.text.toString().trim()
        if (name.isNotEmpty()) {
            viewModel.searchGoods(this, isShow, more, name, id)
        } else {
            showToastResId(R.string.str_please_input_search_keyword)
        }
    }

    /**
     * 网络错误时显示的业务逻辑
     */
    private fun createNetworkErrorWidget() = EmptyWidget(this)
        .apply {
            // A transparent background lets the list area show through behind the error message.
            setEmptyBackgroundColor(context.resColor(R.color.color_df_transparent))
            val networkString = context.getString(R.string.str_no_network)
            setEmptyImageAndDes(
                R.drawable.img_network_null,
                networkString
            )
            // Refresh always restarts from the first page.
            setButton(context.resString(R.string.str_refresh)) {
                doSearch(false, false)
            }
        }

    private fun createNoResultView() = EmptyWidget(this)
        .apply {
            val string = context.getString(R.string.sorry_not_to_find)
            setEmptyImageAndDes(R.drawable.icon_coupon_search_null, string)
            setEmptyBackgroundColor(context.resColor(R.color.color_df_gray_level5))
        }

    /**
     * 券可用游戏的Tab内容
     */
    private fun bindGames(games: List<HotGame>) {
        // Both lists are cleared before refilling, so a repeated detail emission does not add
        // duplicate tabs. Each game adds one title, falling back through orDefault when its name
        // is null, and one fragment built with both coupon ids.
        tabFragments.clear()
        tabTitles.clear()
        games.forEach {
            val fragment = CouponRelatedShelfFragment.newInstance(
                it.gameId,
                it.gameName,
                id,
                couponReceiveId
            )
            tabTitles.add(it.gameName.orDefault())
            tabFragments.add(fragment)
        }
    }


    private fun bindCouponInfo(couponBean: CouponBean) {
        // Type 0 formats conditionMoney and discountMoney as amounts and hides the cap. Type 1
        // shows discountMoney as a percentage: 0.85 moves two places to 85 and becomes "85%", and
        // toInt truncates, so 0.855 gives "85%". Any other type gets empty text.
        var typeString = when (couponBean.couponType) {
            0 -> {
                binding.tvMaxDeduction.visibility = View.GONE
                resources.getString(R.string.str_full_discount)
                    .format(
                        formatCount(couponBean.conditionMoney ?: 0.0, this, false),
                        formatCount(couponBean.discountMoney ?: 0.0, this, false)
                    )
            }

            1 -> {
                // The maximum-deduction line appears only when discountLimitMoney is above zero; a
                // null limit counts as 0 and hides it.
                val maxDeductionMoney = couponBean.discountLimitMoney ?: 0.0
                if (maxDeductionMoney > 0.0) {
                    binding.tvMaxDeduction.visibility = View.VISIBLE
                    binding.tvMaxDeduction.text =
                        resString(R.string.str_maximum_deduction) + " " + formatCount(
                            couponBean.discountLimitMoney ?: 0.0,
                            this
                        )
                } else {
                    binding.tvMaxDeduction.visibility = View.GONE
                }
                resources.getString(R.string.str_full_discount)
                    .format(
                        formatCount(couponBean.conditionMoney ?: 0.0, this, false),
                        BigDecimal.valueOf(couponBean.discountMoney ?: 0.0).movePointRight(2).toInt()
                            .toString() + "%"
                    )
            }

            else -> {
                ""
            }
        }

        binding.tvCouponDiscount.text = typeString

        // If the current time is before the start time, the start time is shown with str_can_use.
        // Otherwise the end time is shown with str_has_expired. A null time falls back to 0.
        val useBeginTime = couponBean.useBeginTime ?: 0L
        if (System.currentTimeMillis() < useBeginTime) {
            binding.tvCouponTime.text = "${
                TimeUtils.formatTime(
                    this,
                    useBeginTime
                )
            } ${resString(R.string.str_can_use)}"
        } else {
            binding.tvCouponTime.text = "${
                TimeUtils.formatTime(this, couponBean.useEndTime ?: 0L)
            } ${resString(R.string.str_has_expired)}"
        }

        binding.layoutCouponInfo.visibility = View.VISIBLE
    }

    /**
     * 指定游戏Tab
     */
    private val navigatorAdapter by lazy {
        // The count and titles are read from tabTitles whenever the navigator asks for them, so
        // the adapter follows the latest bindGames result.
        object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = TranslationLinePagerIndicator(
                    context,
                    this@CouponUseRelatedActivity.resColor(
                        R.color.color_df_indicator_start
                    ),
                    this@CouponUseRelatedActivity.resColor(
                        R.color.color_df_indicator_end
                    )
                )
                // MODE_EXACTLY draws the fixed 20dp lineWidth instead of matching the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = resources.getDimension(R.dimen.dp8)
                indicator.lineHeight = resDimen(R.dimen.dp4)
                indicator.lineWidth = resDimen(R.dimen.dp20)
                indicator.roundRadius = resDimen(R.dimen.dp2)
                indicator.startInterpolator =
                    AccelerateInterpolator()
                indicator.endInterpolator =
                    DecelerateInterpolator(2.0f)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ScaleTransitionPagerTitleView(
                    context,
                    context.spToPx(
                        14f
                    ), context.spToPx(
                        14f
                    ), context.resColor(R.color.color_df_text),
                    context.resColor(R.color.color_767680)
                )
                title.text = tabTitles[index]
                title.textSize = context.spToPx(
                    14f
                )
                // Tapping a title only moves the pager; ViewPagerHelper then moves the indicator.
                title.setOnClickListener { onTabClick(index, it) }
                return title
            }

            private fun onTabClick(position: Int, v: View) {
                binding.viewPager.currentItem = position
            }
        }
    }

    /**
     * This must run after bindGames, because the pager adapter receives tabFragments as it stands.
     * Each call builds a new navigator and a new pager adapter.
     */
    private fun setupTabs() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navigatorAdapter
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(
            binding.magicIndicator,
            binding.viewPager
        )
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby games does not rebuild their fragments.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter =
            ViewPager1FragmentAdapter(
                supportFragmentManager,
                tabFragments
            )
    }

    companion object {

        /**
         * These keys are shared by open and by the argument delegates that read the extras back.
         */
        const val PARAM_COUPON_ID = "id"
        const val PARAM_COUPON_RECEIVE_ID = "receive_id"

        @JvmStatic
        fun start(receiveId: String, couponId: String) = open(receiveId, couponId)

        @JvmStatic
        fun open(receiveId: String, couponId: String) {
            ARouter.getInstance()
                .build("/user/coupon_shelf_path")
                .withString(PARAM_COUPON_ID, couponId)
                .withString(PARAM_COUPON_RECEIVE_ID, receiveId)
                .navigation()
        }
    }

    /**
     * Gives every search row 12dp on the left and right, 8dp on top and 1dp below, so two
     * neighbouring rows end up 9dp apart.
     */
    private inner class ItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            //RecyclerView各个方向的间距
            outRect.left = resDimenPx(R.dimen.dp12)
            outRect.right =
                resDimenPx(R.dimen.dp12)
            outRect.top = resDimenPx(R.dimen.dp8)
            outRect.bottom =
                resDimenPx(R.dimen.dp1)
        }

    }
}
