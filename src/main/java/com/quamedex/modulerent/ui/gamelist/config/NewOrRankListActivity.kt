/*
 * Shows a paged, pull-to-refresh list of rentable account-seat goods for one game and lets the
 * user narrow it by sort order and price buckets. Launch extras fix the game, topic type and
 * labels, and each request is built by buildRequestParams from those extras, filterParams and the
 * confirmed price buckets. Results arrive through accountSeatPage, where a first page replaces the
 * list and a later page is appended under the adapter's load-more module. Price buckets are built
 * only when rentMoneyRangesLD emits, so the price panel has no entries until then. Item clicks and
 * item exposures each send several analytics reports keyed by the clicked or shown Result.
 */
package com.quamedex.modulerent.ui.gamelist.config

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ccj.client.android.analytics.bean.EventAnalyticsBean
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GoodsToOrderReportBean
import com.quamedex.entity.RentMoneyRange
import com.quamedex.entity.Result
import com.quamedex.libbase.base.UIChange
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.dimenToPx
import com.quamedex.libbase.extension.dpToPx
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getStringCompat
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.onClick
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.RVItemExposureTrack
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.SpaceItemDecoration
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.GoodsPriceFilterAdapter
import com.quamedex.modulerent.adapter.NewOrRankListAdapter
import com.quamedex.modulerent.databinding.ActivityNewOrRankListBinding
import com.quamedex.modulerent.ui.homepage.HotGameVM
import com.quamedex.modulerent.vo.GameFilterParams
import com.quamedex.modulerent.vo.GoodsPriceFilterBean
import com.quamedex.modulerent.widget.RentStaggerSpacingItemDecoration
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import org.json.JSONArray
import org.json.JSONObject
import router.RouteNavigator

/**
 * Registered under the same route path that open() builds, so open() and direct router calls both
 * land here with the extras read below.
 */
@Route(path = "/rent/game_topic_list")
class NewOrRankListActivity : BaseAppCompatActivity<HotGameVM, ActivityNewOrRankListBinding>() {

    /**
     * Launch extras read through the argument delegates. The keys are the companion constants plus
     * the literal "good_type" and "orderSource", matching what open() puts. dataId and type only
     * feed buildRequestParams, while topicType also chooses which analytics events are sent.
     */
    private val gameId by intArgument(PARAM_GAME_ID)
    private val gameName by stringArgument(PARAM_GAME_NAME)
    private val originGameName by stringArgument(ORIGIN_GAME_NAME)
    private val dataId by stringArgument(PARAM_DATA_ID)
    private val configType by intArgument(PARAM_CONFIG_TYPE)
    private val type by intArgument(PARAM_TYPE)
    private val topicType by intArgument(PARAM_TOPIC_TYPE)
    private val goodType by stringArgument("good_type")
    private val orderSource by intArgument("orderSource")


    /**
     * Built on first use with configType and type, so both extras must be readable by the time
     * initView assigns the adapter to the recycler view.
     */
    private val adapter: NewOrRankListAdapter by lazy { NewOrRankListAdapter(configType, type) }
    /**
     * Given to the view model in initEvent as its uiChange; its show and dismiss events toggle the
     * full-page loading view.
     */
    private val pageLoadingUi: UIChange by lazy { UIChange() }
    /**
     * Sent as requestType with every request; the handlers here only ever set it to 0.
     */
    private var requestType = 0
    /**
     * Replaced each time loading turns true, so only the most recent skeleton is hidden when
     * loading ends.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Last value from rentMoneyRangesLD; buildPriceFilterBeans reads it to make the price buckets.
     */
    private var rentMoneyRanges: List<RentMoneyRange>? = null
    /**
     * Record whether each drop-down panel is open, so a second tap on its tab or backdrop closes
     * it. Each tab handler closes the other panel and clears that panel's flag.
     */
    private var priceFilterExpanded = false
    private var sortPanelExpanded = false
    private var sortTabSelected = false
    private var priceTabSelected = false
    /**
     * Created inside buildPriceFilterBeans, so code that can run before the first ranges arrive
     * checks isInitialized first. btnConfirm only touches it when picks exist, and picks can only
     * come from this adapter's item clicks.
     */
    private lateinit var priceFilterAdapter: GoodsPriceFilterAdapter

    /**
     * Holds the sort state: orderWay goes out as sortWay and sortType picks sortField, while
     * orderType is only read by reloadGoods.
     */
    private val filterParams = GameFilterParams()
    /**
     * Every price bucket in range order. isSelected marks a pick in the open panel, isConfirmed
     * marks a bucket the list is filtered by, and only the confirmed flag reaches requests.
     */
    private val priceFilterBeans: MutableList<GoodsPriceFilterBean> = mutableListOf()
    /**
     * Holds the same bean objects as the pending picks. btnConfirm promotes them to confirmed, and
     * the two toggle handlers rebuild it from the confirmed set.
     */
    private val selectedPriceBeans: MutableList<GoodsPriceFilterBean> = mutableListOf()

    /**
     * Wires title bar actions, the loading skeleton, paging and item clicks, then subscribes to
     * the list, loading and price range data and asks for the app config.
     */
    override fun initEvent() {
        binding.titleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(v: View) {
                onBackPressed()
            }

            override fun onRightClick(v: View) {
                // Opens search prefilled with originGameName rather than the shown title, passing
                // gameId as a string and sourceFrom "3".
                RouteNavigator.getInstance().build("/rent/game_search")
                    .withString("keywords", originGameName)
                    .withString("sourceFrom", "3")
                    .withString("gameId", gameId.toString()).withString("gameName", gameName)
                    .navigation()
            }

            override fun onTitleClick(v: View) {
            }
        })
        // The title shows gameName; the left icon, title text and right icon share one color over
        // the same gray background that the empty view and status bar use.
        binding.titleBar.setTitleText(gameName)
        binding.titleBar.setLeftIconColor(ContextCompat.getColor(this, R.color.color_es_countdown_bg))
        binding.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_df_gray_level5))
        binding.titleBar.setTitleTextColor(ContextCompat.getColor(this, R.color.color_es_countdown_bg))
        binding.titleBar.setRightIconColor(ContextCompat.getColor(this, R.color.color_es_countdown_bg))
        // While loading is true, a skeleton of 10 frozen, unshimmered placeholder rows is bound
        // over the recycler view with the list adapter; false hides the current skeleton.
        this.viewModel.loading.observe(this) { isShow ->
            if (isShow) {
                this@NewOrRankListActivity.skeletonScreen =
                    Skeleton.bind((this@NewOrRankListActivity.binding.recyclerView)).adapter(this@NewOrRankListActivity.adapter).shimmer(false).angle(0).frozen(true).duration(100)
                        .color(R.color.color_e5e8eb).count(10).load(R.layout.rent_rv_item_account_rent_skeleton).show()
            } else {
                this@NewOrRankListActivity.skeletonScreen?.hide()
            }
        }
        // Load-more asks for the next page with the flag pair false, true, while every other
        // request here passes true, false. The map is rebuilt each time, so later pages use the
        // current sort and confirmed buckets.
        this.adapter.loadMoreModule.setOnLoadMoreListener {
            this.viewModel.getAccountSeatDetailList(this, false, true,this.buildRequestParams())
        }
        this.adapter.loadMoreModule.isEnableLoadMore = true
        // The clicked item is cast to Result, so every entry in adapter.data must be a Result.
        this.adapter.setOnItemClickListener { adapter, view, position ->
            val result = this.adapter.data[position] as Result
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_CLICK_GAME_ACCOUNT,
                JJEventAnalytics.EventCategory.EC_HOMEPAGE, mapOf("hid" to result.accountSeatId)
            )
            // Opens the detail page for the clicked seat. from_page joins a fixed prefix to
            // gameName, and orderSource and good_type are passed on from the launch extras.
            RouteNavigator.getInstance().build("/rent/game_video_rent_detail")
                .withString("id", result.accountSeatId)
                .withString("from_page", "装备-${gameName}").withInt("orderSource", this.orderSource)
                .withString("good_type", goodType).withString("source_name", gameName).navigation(this)
            // topicType 0 and 1 each log their own conversion event code and page name; any other
            // value logs none, while the two reports below run for every click.
            when (this.topicType) {
                0 -> {
                    EventTracking.goodsToOrderStatistic(DFContextPotion.currentContext,
                        GoodsToOrderReportBean(
                            accountSeatId = result.accountSeatId,
                            eventCode = EventCodeEnum.ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_ATTRIBUTE.code,
                            pageName = "游戏货架列表页热门装备专区"
                        )
                    )
                }

                1 -> {
                    EventTracking.goodsToOrderStatistic(DFContextPotion.currentContext,
                        GoodsToOrderReportBean(
                            accountSeatId = result.accountSeatId,
                            eventCode = EventCodeEnum.ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_TOPIC.code,
                            pageName = "游戏货架列表页货架主题专区"
                        )
                    )
                }

            }


            // Uses the same goodsId and exposure keys as the exposure reports in initView.
            val reportParams = mapOf(
                "goodsId" to result.accountSeatId, "exposure" to gameName
            )
            EventTracking.eventReport("ug_click_acc", reportParams)
            EventTracking.eventReport("ug_click_goods_list", reportParams)
        }
        // Every emission ends the pull-to-refresh first. No network clears the list and shows the
        // retry view; a first page replaces the list or shows the empty view when it has no items;
        // a later page updates the load-more state and appends its items.
        this.viewModel.accountSeatPage.observe(this) {
            Log.i("BBBBBBBB", "mGameAccountSeatLD")
            binding.refreshLayout.finishRefresh()

            if (it.loadState == DataLoadState.NO_NETWORK) {
                // With the list cleared the adapter has no data, which is when the empty view set
                // next is shown.
                adapter.setList(null)
                adapter.setEmptyView(createNetworkErrorView())
            } else {
                if (it.isFirstPage) {
                    // isShowSystemLable is set on each item of first and later pages before the
                    // adapter receives them.
                    it.data?.forEach { game ->
                        game.isShowSystemLable = true
                    }
                    if (it.data.isNullOrEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView( createEmptyView())
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        adapter.setList(it.data)
                        // Jumps to the top so a new sort or filter result starts at its first
                        // item.
                        binding.recyclerView.scrollToPosition(0)
                    }
                } else {
                    // Example: a later page with NO_MORE and three items ends load-more and still
                    // appends those three items. States other than SUCCESS, FAIL and NO_MORE leave
                    // load-more as it was.
                    when (it.loadState) {
                        DataLoadState.SUCCESS -> {
                            adapter.loadMoreModule.loadMoreComplete()
                        }

                        DataLoadState.FAIL -> {
                            adapter.loadMoreModule.loadMoreFail()
                        }

                        DataLoadState.NO_MORE -> {
                            adapter.loadMoreModule.loadMoreEnd()
                        }

                        else -> {}
                    }
                    it.data?.forEach { game ->
                        game.isShowSystemLable = true
                    }
                    // A null or empty later page appends nothing.
                    it.data?.let { data ->
                        if (data.isNotEmpty()) adapter.addData(data)
                    }
                }
            }
        }

        // Loading events from the view model are routed to this page's own UIChange, whose two
        // events show and hide the page loading view.
        this.viewModel.uiChange = this.pageLoadingUi
        this.pageLoadingUi.showLoadingEvent().observe(this) {
            binding.pageLoading.visibility = View.VISIBLE
        }
        this.pageLoadingUi.dismissLoadingEvent().observe(this) {
            binding.pageLoading.visibility = View.GONE
        }

        // Requested once here; the price buckets are built later, when rentMoneyRangesLD emits.
        viewModel.getAppConfig()

        this.viewModel.rentMoneyRangesLD.observe(this) {
            // Each emission stores the ranges and builds buckets from them.
            rentMoneyRanges = it
            buildPriceFilterBeans()
        }

    }


    /**
     * Builds the map for every list request. topicType 0 adds gameAttributeDataId and, when a
     * bucket is confirmed, rentMoneyList; topicType 1 adds accountTopicType from type; other
     * values add neither. Sort and requestType keys are always present.
     */
    private fun buildRequestParams(): MutableMap<String, Any?> {
        val requestParams = mutableMapOf<String, Any?>()
        requestParams["gameId"] = gameId
        requestParams["topicType"] = topicType
        when (topicType) {
            0 -> {
                requestParams["gameAttributeDataId"] = dataId
                // Only confirmed beans are sent, so pending picks never reach a request.
                val confirmedBeans = priceFilterBeans.filter { it.isConfirmed }
                if (confirmedBeans.isNotEmpty()) {
                    // Example: a confirmed 0-50 bucket and a confirmed 200 bucket with
                    // isWithoutEndPrice set give
                    // [{"rentMoneyBegin":0,"rentMoneyEnd":50},{"rentMoneyBegin":200}]; a bucket
                    // without an end sends no end key.
                    val rangeArray = JSONArray()
                    confirmedBeans.forEachIndexed { _, bean ->
                        val rangeObj = JSONObject().apply {
                            put("rentMoneyBegin", bean.beginPrice)
                            if (!bean.isWithoutEndPrice) {
                                put("rentMoneyEnd", bean.endPrice)
                            }
                        }
                        rangeArray.put(rangeObj)
                    }
                    requestParams["rentMoneyList"] = rangeArray
                }
            }
            1 -> {
                requestParams["accountTopicType"] = type
            }
        }
        // Example: after the descending price sort, orderWay "desc" and sortType 1 give sortWay
        // "desc" and sortField "rentMoney"; after the comprehensive sort both are empty strings.
        requestParams["sortWay"] = filterParams.orderWay
        requestParams["sortField"] = when (filterParams.sortType) {
            1 -> "rentMoney"
            2 -> "rentNum"
            else -> ""
        }
        requestParams["requestType"] =  requestType
        return requestParams
    }

    /**
     * Applies the ascending price sort: both arrows point down, the sort tab shows the ascending
     * label, the sort panel hides, a fresh first page is requested and then the click is reported
     * with gameName.
     */
    private fun onSortPriceAscClick(view: View?) {
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
        binding.tvSortTab.text = getString(R.string.str_filter_sort_price_asc)
        binding.layoutSortPanel.sortPanelContainer.visibility = View.GONE
        filterParams.orderType = "p"
        filterParams.orderWay = "asc"
        filterParams.sortType = 1
        clearSortState()
        viewModel.getAccountSeatDetailList(this,true,false,buildRequestParams())
        val params = mapOf("gameName" to gameName)
        val chengementParms = Bundle()
        chengementParms.putString("gameName",gameName)
        EventTracking.eventReport("ug_click_sort_by_price", params, chengementParms)
    }

    /**
     * Same steps as the ascending handler with orderWay "desc"; it also sets requestType to 0
     * before the map is built.
     */
    private fun onSortPriceDescClick(view: View?) {
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
        requestType = 0
        binding.tvSortTab.text = getString(R.string.str_filter_sort_price_desc)
        binding.layoutSortPanel.sortPanelContainer.visibility = View.GONE
        filterParams.orderType = "p"
        filterParams.orderWay = "desc"
        filterParams.sortType = 1
        clearSortState()
        viewModel.getAccountSeatDetailList(this,true,false,buildRequestParams())
        val params = mapOf("gameName" to gameName)
        val chengementParms = Bundle()
        chengementParms.putString("gameName",gameName)
        EventTracking.eventReport("ug_click_sort_by_price", params, chengementParms)
    }

    /**
     * Clears the sort, so sortWay and sortField go out as empty strings. It hides the price panel
     * as well as the sort panel, and sends no report.
     */
    private fun onComprehensiveSortClick(view: View?) {
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
        requestType = 0
        binding.tvSortTab.text = getString(R.string.str_filter_sort_comprehensive)
        binding.layoutSortPanel.sortPanelContainer.visibility = View.GONE
        binding.layoutPriceFilter.priceFilterContainer.visibility = View.GONE
        filterParams.orderType = ""
        filterParams.orderWay = ""
        filterParams.sortType = 0
        clearSortState()
        viewModel.getAccountSeatDetailList(this,true,false,buildRequestParams())
    }

    /**
     * Sorts by rent count, descending. The sort tab label returns to the comprehensive text and
     * turns grey while the rent-count tab turns dark, so the sort drop-down next opens with
     * comprehensive highlighted. orderType "s" makes a later reloadGoods clear the sort instead of
     * setting its default.
     */
    private fun onSortByRentNumClick(view: View?) {
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
        binding.tvSortTab.text = getString(R.string.str_filter_sort_comprehensive)
        binding.tvSortTab.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
        binding.tvSortRentNum.setTextColor(
            applicationContext.getColorCompat(
                R.color.sp_color_333333
            )
        )
        binding.layoutPriceFilter.priceFilterContainer.visibility = View.GONE
        binding.layoutSortPanel.sortPanelContainer.visibility = View.GONE
        requestType = 0
        filterParams.orderType = "s"
        filterParams.orderWay = "desc"
        filterParams.sortType = 2
        clearSortState()
        viewModel.getAccountSeatDetailList(this,true,false,buildRequestParams())
        val params = mapOf("gameName" to gameName)
        val chengementParms = Bundle()
        chengementParms.putString("gameName",gameName)
        EventTracking.eventReport("ug_click_sort_by_price", params, chengementParms)
    }

    /**
     * Reloads the first page with the current filters; used by the network error view's button.
     */
    private fun onRetryClick(view: View?) {
        viewModel.getAccountSeatDetailList(this,true,false,buildRequestParams())
    }

    /**
     * Shown when a first page comes back with no items.
     */
    private fun createEmptyView(): View {
        val emptyView = EmptyWidget(this)
        emptyView.setEmptyContent(R.drawable.img_data_null,getString(R.string.sorry_not_to_find))
        emptyView.setEmptyBackgroundColor(
            getColorCompat(R.color.color_df_gray_level5)
        )
        return emptyView
    }

    /**
     * Shown on NO_NETWORK, over a transparent background, with a refresh button that calls
     * onRetryClick.
     */
    private fun createNetworkErrorView(): EmptyWidget {
        val networkErrorView = EmptyWidget(this)
        networkErrorView.setEmptyBackgroundColor(
            networkErrorView.context.getColorCompat(R.color.color_df_transparent)
        )
        networkErrorView.setEmptyContent(R.drawable.img_network_null,getString(R.string.str_no_network))
        networkErrorView.setActionButton(
            networkErrorView.context.getStringCompat(R.string.str_refresh)
        ) { onRetryClick(it) }
        return networkErrorView
    }

    /**
     * Attached to the price panel container, so taps on the container itself land here. Pending
     * picks are reset to the confirmed set before the panel flips, so closing discards unconfirmed
     * taps. Example: A confirmed and B tapped but not confirmed; afterwards only A is selected and
     * selectedPriceBeans holds only A.
     */
    private fun togglePriceFilterPanel(view: View?) {
        priceFilterBeans.forEach { it.isSelected = it.isConfirmed }
        selectedPriceBeans.clear()
        selectedPriceBeans.addAll(priceFilterBeans.filter { it.isConfirmed })
        if (::priceFilterAdapter.isInitialized) {
            priceFilterAdapter.notifyDataSetChanged()
        }
        if (priceFilterExpanded) {
            binding.layoutPriceFilter.priceFilterContainer.visibility = View.GONE
            binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
            priceFilterExpanded = false
        } else {
            priceFilterExpanded = true
            binding.layoutPriceFilter.priceFilterContainer.visibility = View.VISIBLE
            binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_up)
        }
        binding.llFilterBar.visibility = View.VISIBLE
    }

    /**
     * Same pending-pick reset as togglePriceFilterPanel, then flips the sort panel, its flag and
     * its arrow; attached to the sort panel container.
     */
    private fun toggleSortPanel(view: View?) {
        priceFilterBeans.forEach { it.isSelected = it.isConfirmed }
        selectedPriceBeans.clear()
        selectedPriceBeans.addAll(priceFilterBeans.filter { it.isConfirmed })
        if (::priceFilterAdapter.isInitialized) {
            priceFilterAdapter.notifyDataSetChanged()
        }
        if (sortPanelExpanded) {
            binding.layoutSortPanel.sortPanelContainer.visibility = View.GONE
            binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
            sortPanelExpanded = false
        } else {
            sortPanelExpanded = true
            binding.layoutSortPanel.sortPanelContainer.visibility = View.VISIBLE
            binding.ivSortArrow.setImageResource(R.drawable.icon_filter_up)
        }
        binding.llFilterBar.visibility = View.VISIBLE
    }

    /**
     * Turns rentMoneyRanges into price buckets and installs their adapter. A range with
     * rentMoneyEnd above zero gets a "begin-end" label; any other gets the above-string label and
     * an end value of 10000000. Example: ranges (0,50), (50,100), (100,0) give labels "0-50",
     * "50-100" and the above text with " 100", and ends 50, 100 and 10000000.
     */
    private fun buildPriceFilterBeans() {
        val beginPrice = mutableListOf<String>()
        val endPrice = mutableListOf<String>()
        val priceText = mutableListOf<String>()
        // With null or empty ranges the three lists stay empty, so no bean is added, though the
        // adapter and grid are still installed.
        if (!rentMoneyRanges.isNullOrEmpty()) {
            rentMoneyRanges?.forEach {
                beginPrice.add(it.rentMoneyBegin.toString())
                if (it.rentMoneyEnd > 0) {
                    priceText.add("${it.rentMoneyBegin}-${it.rentMoneyEnd}")
                    endPrice.add(it.rentMoneyEnd.toString())
                } else {
                    priceText.add("${resources.getString(R.string.str_number_above)} ${it.rentMoneyBegin}")
                    endPrice.add("10000000")
                }
            }
        }
        // One bean is built for each entry from rentMoneyRangesLD. The fifth constructor flag is
        // true only for the last index, the last bucket.
        for (index in beginPrice.indices) {
            // Prices go from Int to String and back to Int, so every value must parse as an Int.
            val bean = GoodsPriceFilterBean(
                beginPrice[index].toInt(),
                endPrice[index].toInt(),
                priceText[index],
                false,
                index == beginPrice.size - 1,
                false
            )
            priceFilterBeans.add(bean)
        }
        priceFilterAdapter = GoodsPriceFilterAdapter(priceFilterBeans).apply {
            // A tap only flips the bucket's pending pick and its membership in selectedPriceBeans;
            // nothing is requested until confirm or reset.
            setOnItemClickListener { adapter, _, position ->
                val item = priceFilterBeans[position]
                if (item.isSelected) {
                    item.isSelected = false
                    selectedPriceBeans.remove(item)
                } else {
                    item.isSelected = true
                    selectedPriceBeans.add(item)
                }
                adapter.notifyItemChanged(position)
            }
        }
        // Three columns, so the price buckets fill rows of three.
        binding.layoutPriceFilter.rvPriceRange.layoutManager = GridLayoutManager(this, 3)
        binding.layoutPriceFilter.rvPriceRange.addItemDecoration(SpaceItemDecoration(0, 12, 0, 12))
        binding.layoutPriceFilter.rvPriceRange.adapter = priceFilterAdapter
    }

    private fun clearSortState() {
    }

    /**
     * Clears pending and confirmed flags on every bucket, so the next request carries no
     * rentMoneyList.
     */
    private fun resetPriceRangeSelect() {
        // With no pending selection and nothing confirmed this returns before touching any flag.
        if (selectedPriceBeans.size == 0 && priceFilterBeans.none { it.isConfirmed }) return
        selectedPriceBeans.clear()
        priceFilterBeans.forEach {
            it.isSelected = false
            it.isConfirmed = false
        }
        if (::priceFilterAdapter.isInitialized) {
            priceFilterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Used after confirm: closes the price panel, keeps the filter bar visible and points both
     * arrows down.
     */
    private fun resetFilterPanel() {
        binding.layoutPriceFilter.priceFilterContainer.visibility = View.GONE
        binding.llFilterBar.visibility = View.VISIBLE
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
    }

    /**
     * Sets up the single-column list, exposure tracking, pull-to-refresh, the filter controls and
     * the back-to-top button, then sends the first request through reloadGoods.
     */
    override fun initView() {
        Log.i("BBBBBBBBB","NewOrRankListActivity="+gameName)
        // A staggered grid with one column lays the items out as a vertical list.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL).apply {
            //避免item交换位置
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.recyclerView.addItemDecoration(
            RentStaggerSpacingItemDecoration(
                binding.recyclerView.context.dimenToPx(R.dimen.dp12),
                binding.recyclerView.context.dimenToPx(R.dimen.dp8),
                binding.recyclerView.context.dimenToPx(R.dimen.dp12),
                binding.recyclerView.context.dimenToPx(R.dimen.dp1)
            )
        )
        binding.recyclerView.adapter = this.adapter
        // Positions at or past adapter.data.size are ignored; every other exposed item is cast to
        // Result and reported with its game id, seat id and the callback's timestamp.
        val exposureTrack = RVItemExposureTrack(binding.recyclerView)
        exposureTrack.mExposureCallback = { exposurePosition, timestamp ->
            if (exposurePosition < adapter.data.size){
                val account = adapter.data[exposurePosition] as Result
                val params = EventAnalyticsBean()
                params.gameId = account.gameId
                params.goodsId = account.accountSeatId
                params.timestamp = timestamp
                // The conversion exposure event goes out only for topicType 0 or 1, with matching
                // code and page name; the two exposure reports below run for any topicType.
                when (topicType) {
                    0 -> {
                        params.eventCode =
                            EventCodeEnum.ACCOUNT_SEAT_CONVERSION_EXPOSURE_ATTRIBUTE.code
                        params.pageName = "游戏货架列表页热门装备专区"
                        EventReportManager.report(params)
                    }
                    1 -> {
                        params.eventCode = EventCodeEnum.ACCOUNT_SEAT_CONVERSION_EXPOSURE_TOPIC.code
                        params.pageName = "游戏货架列表页货架主题专区"
                        EventReportManager.report(params)
                    }

                }

                val reportParams = mapOf("goodsId" to account.accountSeatId, "exposure" to gameName)
                EventTracking.eventReport("ug_goods_exposure", reportParams)
                EventTracking.eventReport("ug_acc_exposure", reportParams)
            }
        }
        // Tracking follows the activity lifecycle.
        exposureTrack.startTrack(lifecycle)
        // Pull-to-refresh reloads the first page with the current filters; the list observer ends
        // the refresh animation on every result.
        binding.refreshLayout.setRefreshListener(object : QMUIPullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.getAccountSeatDetailList(this@NewOrRankListActivity,true,false,buildRequestParams())
            }

        })
        initFilterView()
        clearSortState()
        // The first request; reloadGoods also sets the default sort and shows or hides the filter
        // bar by topicType.
        reloadGoods()
        binding.ivBackTop.setOnClickListener(this::onScrollToTopClick)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollDistance = recyclerView.computeVerticalScrollOffset()
                // The button appears once the scroll offset plus 70dp exceeds the screen height.
                // Example: on a 2000 px screen at 3x density, 70dp is 210 px, so it shows after
                // more than 1790 px of scroll. Visibility is only written when it differs.
                if (scrollDistance + applicationContext.dpToPx(70f) > CommonUtil.getScreenHeight(applicationContext)){
                    if (binding.ivBackTop.visibility != View.VISIBLE) {
                        binding.ivBackTop.visibility = View.VISIBLE
                    }
                }else{
                    if (binding.ivBackTop.visibility != View.GONE) {
                        binding.ivBackTop.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Hooks up the rent-count tab, the price and sort tabs with their drop-down panels, the three
     * sort options and the price panel's reset and confirm buttons.
     */
    private fun initFilterView() {
        binding.tvSortRentNum.setOnClickListener(::onSortByRentNumClick)
        // Price tab: highlights itself, posts true on "home_collapse_appbar_layout", closes the
        // sort panel, toggles the price panel and reports the click. It leaves pending picks as
        // they are, unlike togglePriceFilterPanel.
        binding.llPriceTab.onClick {
            binding.tvPriceTab.setTextColor(
                applicationContext.getColorCompat(R.color.sp_color_333333)
            )
            binding.tvSortRentNum.setTextColor(applicationContext.getColorCompat(R.color.color_86868f))
            binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_up)
            binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
            priceTabSelected = true
            LiveEventBus.get<Boolean>("home_collapse_appbar_layout").post(true)
            binding.layoutSortPanel.sortPanelContainer.visibility = View.GONE
            sortPanelExpanded = false
            if (priceFilterExpanded) {
                binding.layoutPriceFilter.priceFilterContainer.visibility = View.GONE
                binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
                priceFilterExpanded = false
            } else {
                priceFilterExpanded = true
                binding.layoutPriceFilter.priceFilterContainer.visibility = View.VISIBLE
                binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_up)
            }
            val params = mapOf("gameName" to gameName)
            val chengementParms = Bundle()
            chengementParms.putString("gameName",gameName)
            EventTracking.eventReport("ug_click_price_range", params, chengementParms)
        }
        // Sort tab: the option whose label equals the tab's current text turns accent-colored and
        // the other two grey; text matching none of the three labels leaves the option colors
        // unchanged. It then closes the price panel and toggles the sort panel.
        binding.llSortTab.onClick {
            if(binding.tvSortTab.text == getString(R.string.str_filter_sort_comprehensive)){
                binding.layoutSortPanel.tvSortComprehensive.setTextColor(
                    applicationContext.getColorCompat(
                        R.color.color_fe3f6d
                    )
                )
                binding.layoutSortPanel.tvSortPriceAsc.setTextColor(
                    applicationContext.getColorCompat(
                        R.color.color_86868f
                    )
                )
                binding.layoutSortPanel.tvSortPriceDesc.setTextColor(
                    applicationContext.getColorCompat(
                        R.color.color_86868f
                    )
                )
            }else if(binding.tvSortTab.text == getString(R.string.str_filter_sort_price_asc)){
                binding.layoutSortPanel.tvSortPriceAsc.setTextColor(
                    applicationContext.getColorCompat(
                        R.color.color_fe3f6d
                    )
                )
                binding.layoutSortPanel.tvSortComprehensive.setTextColor(
                    applicationContext.getColorCompat(
                        R.color.color_86868f
                    )
                )
                binding.layoutSortPanel.tvSortPriceDesc.setTextColor(
                    applicationContext.getColorCompat(
                        R.color.color_86868f
                    )
                )
            }else if(binding.tvSortTab.text == getString(R.string.str_filter_sort_price_desc)){
                binding.layoutSortPanel.tvSortPriceAsc.setTextColor(
                    applicationContext.getColorCompat(
                        R.color.color_86868f
                    )
                )
                binding.layoutSortPanel.tvSortComprehensive.setTextColor(
                    applicationContext.getColorCompat(
                        R.color.color_86868f
                    )
                )
                binding.layoutSortPanel.tvSortPriceDesc.setTextColor(
                    applicationContext.getColorCompat(
                        R.color.color_fe3f6d
                    )
                )
            }

            binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
            binding.ivSortArrow.setImageResource(R.drawable.icon_filter_up)
            binding.tvSortTab.setTextColor(
                applicationContext.getColorCompat(R.color.sp_color_333333)
            )
            binding.tvSortRentNum.setTextColor(
                applicationContext.getColorCompat(R.color.color_86868f)
            )
            sortTabSelected = true
            binding.layoutPriceFilter.priceFilterContainer.visibility = View.GONE
            priceFilterExpanded = false
            if (sortPanelExpanded) {
                binding.layoutSortPanel.sortPanelContainer.visibility = View.GONE
                binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
                sortPanelExpanded = false
            } else {
                sortPanelExpanded = true
                binding.layoutSortPanel.sortPanelContainer.visibility = View.VISIBLE
                binding.ivSortArrow.setImageResource(R.drawable.icon_filter_up)
            }
        }
        // The descending option listens on its row layout, while comprehensive and ascending
        // listen on their text views.
        binding.layoutSortPanel.tvSortComprehensive.setOnClickListener(this::onComprehensiveSortClick)
        binding.layoutSortPanel.llSortPriceDesc.setOnClickListener(this::onSortPriceDescClick)
        binding.layoutSortPanel.tvSortPriceAsc.setOnClickListener(this::onSortPriceAscClick)
        binding.layoutPriceFilter.priceFilterContainer.setOnClickListener(this::togglePriceFilterPanel)
        binding.layoutSortPanel.sortPanelContainer.setOnClickListener(this::toggleSortPanel)
        // Reset clears every pick and confirmation, then reloads the first page without
        // rentMoneyList.
        binding.layoutPriceFilter.btnReset.onClick {
            resetPriceRangeSelect()
            viewModel.getAccountSeatDetailList(this,true,false,buildRequestParams())
        }
        // Confirm turns the pending picks into the confirmed set: each picked bean becomes
        // confirmed and each unpicked bean loses its confirmation; with no picks everything is
        // cleared. Example: A confirmed, the user unpicks A and picks B; after confirm only B is
        // confirmed.
        binding.layoutPriceFilter.btnConfirm.onClick {
            if (selectedPriceBeans.isNotEmpty()) {
                selectedPriceBeans.forEachIndexed { index, priceBean ->
                    priceFilterBeans[priceFilterBeans.indexOf(priceBean)]
                        .isConfirmed = true
                }
                priceFilterBeans.forEach { if (!it.isSelected) it.isConfirmed = false }
                priceFilterAdapter.notifyDataSetChanged()
            } else {
                resetPriceRangeSelect()
            }
            // The request goes out first and the panel collapses afterwards. The confirmed flags
            // are already set above, and buildRequestParams sends only those beans.
            viewModel.getAccountSeatDetailList(this,true,false,buildRequestParams())
            resetFilterPanel()
            // The report joins the picks in selectedPriceBeans order with ";", using a fixed label
            // for any bucket with isWithoutEndPrice set.
            if(selectedPriceBeans.isNotEmpty()){
                val priceRangePen = StringBuilder()
                selectedPriceBeans.forEachIndexed { index, priceBean ->
                    if(priceBean.isWithoutEndPrice){
                        priceRangePen.append("10000以上")
                    }else{
                        priceRangePen.append("${priceBean.beginPrice}-${priceBean.endPrice}")
                    }
                    if(index != selectedPriceBeans.size -1){
                        priceRangePen.append(";")
                    }
                }
                val params = mapOf("gameName" to gameName,"priceRange" to priceRangePen.toString())
                val changementParms = Bundle()
                changementParms.putString("gameName",gameName)
                changementParms.putString("priceRange",priceRangePen.toString())
                EventTracking.eventReport("ug_select_price_range", params, changementParms)
            }
        }
    }

    /**
     * For topicType 0 the sort becomes orderType "c" with orderWay "desc", unless orderType is
     * already "s", in which case the sort is cleared; sortType ends at 0 both ways. topicType 1
     * hides the filter bar, and other values leave it alone. A first page is then requested.
     */
    private fun reloadGoods() {
        if (topicType == 0) {
            if (filterParams.orderType == "s") {
                filterParams.orderType = ""
                filterParams.orderWay = ""
                filterParams.sortType = 0
            } else {
                filterParams.orderType = "c"
                filterParams.orderWay = "desc"
                filterParams.sortType = 0
            }
            clearSortState()
            binding.llFilterBar.visibility = View.VISIBLE
            binding.layoutPriceFilter.priceFilterContainer.visibility = View.GONE
        }else if(topicType == 1){
            binding.llFilterBar.visibility = View.GONE
            binding.layoutPriceFilter.priceFilterContainer.visibility = View.GONE
        }

        viewModel.getAccountSeatDetailList(this,true,false,buildRequestParams())

    }

    /**
     * On leaving, the topic_type and topic_id cache entries are set back to 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        appCache.put("topic_type", 0)
        appCache.put("topic_id", 0)

    }

    /**
     * Hides the button at once, then jumps to the first item without animation.
     */
    private fun onScrollToTopClick(view: View) {
        binding.ivBackTop.visibility = View.INVISIBLE
        binding.recyclerView.scrollToPosition(0)
    }

    override fun getViewBinding(): ActivityNewOrRankListBinding {
        return ActivityNewOrRankListBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the passed values and always passes false, true and the same gray as the title bar
     * background.
     */
    override fun setStatusBarStyle(isHideStatusBar: Boolean, is_M_LightMode: Boolean, statusColor: Int) {
        super.setStatusBarStyle(false, true, getColorCompat(R.color.color_df_gray_level5))
    }

    /**
     * Extra keys shared by open() and the argument delegates; changing a key on one side alone
     * leaves the other reading a missing extra.
     */
    companion object{
        const val PARAM_GAME_ID = "game_id"
        const val PARAM_GAME_NAME = "game_name"
        const val ORIGIN_GAME_NAME = "origin_game_name"
        const val PARAM_DATA_ID = "data_id"
        const val PARAM_CONFIG_TYPE = "config_type"
        const val PARAM_TYPE = "type"
        const val PARAM_TOPIC_TYPE = "topic_type"

        @JvmStatic
        fun open(
            context: Context,
            topicType: Int,
            type: Int,
            gameId: Int,
            gameName: String,
            originGameName: String,
            gameAttributeDataId: String,
            configType: Int,
            from: String,
            orderSource: Int
        ) {
            // Puts each argument under the key its property delegate reads; gameAttributeDataId
            // travels as PARAM_DATA_ID and from as "good_type".
            RouteNavigator.getInstance().build("/rent/game_topic_list")
                .withInt(PARAM_TOPIC_TYPE, topicType)
                .withInt(PARAM_TYPE, type)
                .withInt(PARAM_GAME_ID, gameId)
                .withString(PARAM_GAME_NAME, gameName)
                .withString(ORIGIN_GAME_NAME, originGameName)
                .withString(PARAM_DATA_ID, gameAttributeDataId)
                .withInt(PARAM_CONFIG_TYPE, configType)
                .withString("good_type", from)
                .withInt("orderSource", orderSource)
                .navigation(context)
        }
    }
}
