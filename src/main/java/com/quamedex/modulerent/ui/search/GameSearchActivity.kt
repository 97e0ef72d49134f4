/*
 * Runs a goods search screen: it takes a keyword from the typed text, the input hint, a history
 * tag or a hot tag, saves it to search history and asks the view model for a page of results built
 * from the keyword, the sort choice and the confirmed price ranges. Results and recommendations
 * come back through LiveData observers that either replace the list (first page) or end the
 * load-more state and append (later pages). The price and sort panels are toggled through shared
 * boolean flags, and opening one closes the other. Price picks are two-stage: isSelected and
 * selectedPriceBeans hold pending picks, isConfirmed holds applied ones, and only confirmed ranges
 * reach a request. The keyword, sourceFrom, filterParams and requestType fields are shared state
 * read by every search call.
 */
package com.quamedex.modulerent.ui.search

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ccj.client.android.analytics.bean.EventAnalyticsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quamedex.components.ui.dialog.DialogBasicStyle
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GoodsToOrderReportBean
import com.quamedex.entity.RentMoneyRange
import com.quamedex.entity.Result
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.coroutine.safetyLaunch
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.click
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.dimenPx
import com.quamedex.libbase.extension.dpToPx
import com.quamedex.libbase.extension.stringOf
import com.quamedex.libbase.utils.KeyboardUtils
import com.quamedex.libcommon.InternationalApplication
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.RVItemExposureTrack
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.AppInfoUtils
import com.quamedex.libcommon.utils.SearchHistoryStore
import com.quamedex.libcommon.vo.GoodsSource
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.SpaceItemDecoration
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.GoodsPriceFilterAdapter
import com.quamedex.modulerent.adapter.RentSearchListAdapter
import com.quamedex.modulerent.adapter.SearchHistoryTagsAdapter
import com.quamedex.modulerent.adapter.SearchHotTagsAdapter
import com.quamedex.modulerent.databinding.ActivityGamesearchBinding
import com.quamedex.modulerent.vo.GameFilterParams
import com.quamedex.modulerent.vo.GoodsPriceFilterBean
import com.quamedex.modulerent.widget.RentStaggerSpacingItemDecoration
import com.quamedex.modulerent.widget.SearchHistoryFlexItemDecoration
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hw.ycshareelement.transition.ShareElementInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.tools.ToastUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.delay
import transitions.ShareElementProvider
import ui.ShareTransitionHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registered at a router path and acting as a ShareElementProvider, so the search bar area can
 * take part in a shared-element transition on entry and exit.
 */
@Route(path = "/rent/game_search")
class GameSearchActivity : BaseAppCompatActivity<GameSearchVM, ActivityGamesearchBinding>(), ShareElementProvider {
    /** 历史记录适配器 */
    private val historyAdapter by lazy { SearchHistoryTagsAdapter(R.layout.rent_rv_item_search_history_tag) }

    /**
     * Filled from the hotKeywords observer in initEvent; a tap on a tag starts a search with that
     * tag's text.
     */
    private val hotTagsAdapter by lazy { SearchHotTagsAdapter() }

    /** 搜索结果列表适配器 */
    private val searchResultAdapter by lazy { RentSearchListAdapter() }

    private var dataLoaded: Boolean = false

    /**
     * Holds the sort choice. buildRequestParams reads orderWay as the sort direction and maps
     * sortType 1 to "rentMoney", 2 to "rentNum" and any other value to an empty sort field.
     */
    private val filterParams = GameFilterParams()

    /**
     * Sent as the "requestType" parameter. The comprehensive and both price sorts set it to 2, and
     * the hot sort sets it to 0.
     */
    private var requestType = 2
    /**
     * Created only in buildPriceFilterList, once price ranges arrive. Callers that can run before
     * that check isInitialized. The confirm button does not check, but it only touches the adapter
     * when pending picks exist, and picks can only be made through this adapter.
     */
    private lateinit var mPriceFilterAdapter: GoodsPriceFilterAdapter
    /**
     * Every price option shown in the grid. Each bean carries isSelected (a pending pick in the
     * open panel) and isConfirmed (applied to requests).
     */
    private val priceRangeBeans = mutableListOf<GoodsPriceFilterBean>()
    private var rentMoneyRanges: List<RentMoneyRange>? = null
    /**
     * Pending picks, kept in step with the beans whose isSelected is true. It holds the same
     * instances that priceRangeBeans holds.
     */
    private val selectedPriceBeans = mutableListOf<GoodsPriceFilterBean>()
    /**
     * Ignores the arguments passed in and always asks for a visible status bar in light mode with
     * the gray level-5 color.
     */
    override fun setStatusBarStyle(
        isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        i: Int
    ) {
        super.setStatusBarStyle(
            false,
            true,
            colorOf(this, R.color.color_df_gray_level5)
        )
    }

    /**
     * The keyword sent with every search request. doSearch sets it, and a focus gain or the clear
     * button empties it. The search-result observer also empties it when a KOL result arrives.
     */
    private var keyword = ""
    private var sourceFrom = ""
    private var gameId = ""
    private var gameName = ""
    private var extraKeyword = ""
    /**
     * True while the price panel is open. The header and backdrop handlers read it to decide
     * whether a tap opens or closes the panel.
     */
    private var priceFilterExpanded = false
    /**
     * True while the sort options panel is open; the price header, sort header and sort backdrop
     * handlers flip it the same way.
     */
    private var sortPanelExpanded = false
    private var sortOptionSelected = false
    private var filterPanelShown = false

    /**
     * ShareTransitionHelper gets the exit first, and then the default finish runs.
     */
    override fun finishAfterTransition() {
        ShareTransitionHelper.finishTransition(this, this)
        super.finishAfterTransition()
    }

    /**
     * The search bar container is the only shared element. Its transition name is set in
     * setSearchTransitionName.
     */
    override fun getShareElements(): Array<ShareElementInfo<Parcelable>> {
       return arrayOf<ShareElementInfo<Parcelable>>(ShareElementInfo(binding.llSearchArea))
    }

    /**
     * The enter transition is configured before super.onCreate. Android requires window transition
     * features to be requested before content is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ShareTransitionHelper.enterTransition(this, this, false)
        super.onCreate(savedInstanceState)
    }

    override fun getViewBinding(): ActivityGamesearchBinding {
        return ActivityGamesearchBinding.inflate(layoutInflater)
    }

    /**
     * Reads sourceFrom, gameId and gameName from the arguments, then sets up the result list, the
     * back-to-top button, exposure tracking, the filter bar, the history tag list and its delete
     * mode, and finally requests hot keywords.
     */
    override fun initView() {
        setSearchTransitionName()
        SearchHistoryStore.setActive(1)
        sourceFrom = argument<String>("sourceFrom").value
        gameId = argument<String>("gameId").value
        gameName = argument<String>("gameName").value
        // A staggered grid with a single span works as a vertical list. GAP_HANDLING_NONE keeps
        // the manager from moving items around to fill gaps.
        binding.dataRcy.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        binding.dataRcy.addItemDecoration(
            RentStaggerSpacingItemDecoration(0, dimenPx(this,R.dimen.dp8), 0, 0),
        )

        binding.ivBackTop.setOnClickListener { onScrollTopClick(it) }
        binding.dataRcy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The back-to-top button appears once the scrolled distance plus 70dp passes the
                // screen height. For example, on a 2000px screen where 70dp is 210px, it shows
                // once the offset exceeds 1790px. Visibility is compared first so it is set only
                // when it changes.
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                if (scrollOffset + dpToPx(
                        applicationContext,
                        70f
                    ) > CommonUtil.getScreenHeight(applicationContext)
                ) {
                    if (binding.ivBackTop.visibility != View.VISIBLE)
                        binding.ivBackTop.visibility = View.VISIBLE
                } else {
                    if (binding.ivBackTop.visibility != View.GONE)
                        binding.ivBackTop.visibility = View.GONE
                }
            }
        })
        binding.dataRcy.adapter = searchResultAdapter

        // Each exposed row is reported once to EventReportManager with the search-page exposure
        // code, and twice to EventTracking with the same goods id map. The size check skips
        // positions that lie past the current data, for example after the list was replaced.
        val exposureTrack = RVItemExposureTrack(binding.dataRcy)
        exposureTrack.mExposureCallback =
            { position: Int, timestamp: Long ->
                if (position < searchResultAdapter.data.size) {
                    val data = searchResultAdapter.data[position]
                    val eventAnalyticsBean = EventAnalyticsBean()
                    eventAnalyticsBean.gameId = data.gameId
                    eventAnalyticsBean.goodsId = data.accountSeatId
                    eventAnalyticsBean.eventCode =
                        EventCodeEnum.ACCOUNT_SEAT_CONVERSION_EXPOSURE_SEARCH.code
                    eventAnalyticsBean.pageName = "搜索结果页"
                    eventAnalyticsBean.timestamp = timestamp
                    EventReportManager.report(eventAnalyticsBean)
                    val keyMap = mutableMapOf("goodsId" to data.accountSeatId, "exposure" to "搜索结果页")
                    EventTracking.eventReport("ug_goods_exposure", keyMap)
                    EventTracking.eventReport("ug_acc_exposure", keyMap)
                }
            }
        exposureTrack.startTrack(lifecycle)

        bindFilterClicks()

        binding.tvClearHistory.click {
            showHistoryClearDialog()
        }

        // doSearch reads the input text and hint itself, so the keyword passed here only matters
        // when both are empty.
        binding.tvSearch.click {
            binding.llSearchAction.visibility = View.GONE
            doSearch(keyword, "")
        }

        // Leaves history delete mode: it hides the done bar, shows the edit icon again and removes
        // the delete badges from the tags.
        binding.tvEditDone.click {
            binding.llHistoryEdit.visibility = View.GONE
            binding.ivHistoryEdit.visibility = View.VISIBLE
            historyAdapter.setShowDelete(false)
        }

        binding.ivHistoryEdit.setOnClickListener { onFilterPanelOpen(it) }

        binding.rvHistory.isNestedScrollingEnabled = false
        // A wrapping flexbox lays the history tags out left to right and moves them onto new lines
        // as each row fills.
        binding.rvHistory.layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = 0
            alignItems = 2
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvHistory.addItemDecoration(
            SearchHistoryFlexItemDecoration(
                0,
                dimenPx(this,R.dimen.dp4),
                dimenPx(this,R.dimen.dp8),
                dimenPx(this,R.dimen.dp4)
            )
        )
        binding.rvHistory.adapter = historyAdapter
        // Child clicks are split by view id in onHistoryChildClick: the delete icon removes an
        // entry, and the tag text runs a search.
        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            onHistoryChildClick(adapter, view, position)
        }

        observeSearchHistory()

        // The hot-keyword source flag is 1 by default and 0 when sourceFrom is "1", "2" or "4".
        // For example, sourceFrom "3" or an empty value loads with 1. Source "4" also empties the
        // input box.
        var source = 1
        when (sourceFrom) {
            "1" -> {
                source = 0
            }
            "2" -> {
                source = 0
            }


            "4" -> {
                binding.etSearch.setText("")
                source = 0
            }

        }
        viewModel.loadHotKeywords(gameId, source)
    }

    /**
     * Wires the filter bar. The price header and sort header each toggle their own panel and close
     * the other one. Reset and confirm in the price panel rerun the search on page one with the
     * new ranges.
     */
    private fun bindFilterClicks() {
        binding.tvSortHot.setOnClickListener { onHotSortClick(it) }
        binding.llPrice.click {
            binding.tvPriceName.setTextColor(colorOf(applicationContext, R.color.sp_color_333333))
            binding.tvSortHot.setTextColor(colorOf(applicationContext,R.color.color_86868f))
            binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_up)
            binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
            filterPanelShown = true
            // Posts true on the "home_collapse_appbar_layout" event bus channel for any observer
            // elsewhere in the app.
            LiveEventBus.get<Boolean>("home_collapse_appbar_layout").post(true)

            binding.layoutSortOptions.flSortPanel.visibility = View.GONE

            sortPanelExpanded = false
            // Toggles the price panel with the flag and the arrow icon. The sort panel was already
            // closed above.
            if (priceFilterExpanded) {
                binding.layoutPriceFilter.flPricePanel.visibility = View.GONE
                binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
                priceFilterExpanded = false
            } else {
                priceFilterExpanded = true
                binding.layoutPriceFilter.flPricePanel.visibility = View.VISIBLE
                binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_up)
            }

            EventTracking.eventReport(
                "ug_click_price_range",
                mutableMapOf(
                    "gameName" to gameName
                ),
                Bundle().apply {
                    putString("gameName", gameName)
                })
        }




        binding.llSort.click {
            // Highlights the sort option whose label matches the text now in tvSortName. If the
            // text matches none of the three strings, the option colors stay as they are.
            if (binding.tvSortName.text == getString(R.string.str_filter_sort_comprehensive)) {
                binding.layoutSortOptions.tvSortComprehensive.setTextColor(colorOf(applicationContext, R.color.color_df_theme_primary))
                binding.layoutSortOptions.tvSortPriceAsc.setTextColor(colorOf(applicationContext, R.color.color_86868f))
                binding.layoutSortOptions.tvSortPriceDesc.setTextColor(colorOf(applicationContext, R.color.color_86868f))
            } else if (binding.tvSortName.text == getString(R.string.str_filter_sort_price_asc)) {
                binding.layoutSortOptions.tvSortPriceAsc.setTextColor(colorOf(applicationContext, R.color.color_df_theme_primary))
                binding.layoutSortOptions.tvSortComprehensive.setTextColor(colorOf(applicationContext, R.color.color_86868f))
                binding.layoutSortOptions.tvSortPriceDesc.setTextColor(colorOf(applicationContext, R.color.color_86868f))
            } else if (binding.tvSortName.text == getString(R.string.str_filter_sort_price_desc)) {
                binding.layoutSortOptions.tvSortPriceAsc.setTextColor(colorOf(applicationContext, R.color.color_86868f))
                binding.layoutSortOptions.tvSortComprehensive.setTextColor(colorOf(applicationContext, R.color.color_86868f))
                binding.layoutSortOptions.tvSortPriceDesc.setTextColor(colorOf(applicationContext, R.color.color_df_theme_primary))
            }
            // Opening the sort panel always closes the price panel and clears its flag, so only
            // one panel is open at a time.
            binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
            binding.ivSortArrow.setImageResource(R.drawable.icon_filter_up)
            binding.tvSortName.setTextColor(colorOf(applicationContext, R.color.sp_color_333333))
            binding.tvSortHot.setTextColor(colorOf(applicationContext,R.color.color_86868f))
            sortOptionSelected = true
            binding.layoutPriceFilter.flPricePanel.visibility = View.GONE
            priceFilterExpanded = false
            if (sortPanelExpanded) {
                binding.layoutSortOptions.flSortPanel.visibility = View.GONE
                binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
                sortPanelExpanded = false
            } else {
                sortPanelExpanded = true
                binding.layoutSortOptions.flSortPanel.visibility = View.VISIBLE
                binding.ivSortArrow.setImageResource(R.drawable.icon_filter_up)
            }
        }

        binding.layoutSortOptions.llSortComprehensive.setOnClickListener { onComprehensiveSortClick(it) }
        binding.layoutSortOptions.llSortPriceDesc.setOnClickListener { onPriceDescClick(it) }
        binding.layoutSortOptions.llSortPriceAsc.setOnClickListener { onPriceAscClick(it) }


        // The empty click listener makes the panel content clickable, so taps inside it are used
        // there. Without it they would reach flPricePanel, whose click handler closes the panel
        // and drops pending picks.
        binding.layoutPriceFilter.llPriceContent.click {}
        // A tap on the price panel backdrop reverts pending picks and toggles the panel closed.
        binding.layoutPriceFilter.flPricePanel.setOnClickListener { onPriceRangeConfirm(it) }
        binding.layoutSortOptions.flSortPanel.setOnClickListener { onPriceSortToggle(it) }


        // Clears every pick, pending and confirmed, then searches again from page one with no
        // price filter.
        binding.layoutPriceFilter.btnPriceReset.click {
            resetPriceRangeSelect()
            requestSearchAgain(true, false)
        }

        binding.layoutPriceFilter.btnPriceConfirm.click {
            // Confirms pending picks: each pending bean is marked confirmed, and every bean not
            // currently selected loses its confirmation. For example, if A was confirmed and the
            // user unticks A and ticks C, only C ends up confirmed. With no pending picks, the
            // reset clears all confirmed ranges instead.
            var _selectedPriceBeans = selectedPriceBeans.isNotEmpty()
            if (_selectedPriceBeans) {
                selectedPriceBeans.forEach {
                    priceRangeBeans[priceRangeBeans.indexOf(it)].isConfirmed = true
                }

                priceRangeBeans.forEach {
                    if (!it.isSelected)
                        it.isConfirmed = false
                }
                mPriceFilterAdapter.notifyDataSetChanged()
            } else {
                resetPriceRangeSelect()
            }

            // The search runs after the confirmation flags are updated, because buildRequestParams
            // reads isConfirmed when it builds the request.
            requestSearchAgain(true, false)
            collapseFilterPanels()

            if (selectedPriceBeans.isNotEmpty()) {
                selectedPriceBeans.forEach {
                    if (!it.isWithoutEndPrice) {
                        val minPrice = it.beginPrice
                        val maxPrice = it.endPrice
                        "$minPrice-$maxPrice"
                    }
                }
            }
        }
    }

    /**
     * Puts every bean's pending state back to its confirmed state and rebuilds the pending list
     * from it, so picks that were never confirmed are discarded. It then closes the sort panel and
     * toggles the price panel. For example, if confirmed is {A} and the user ticked B, after this
     * call only A stays selected.
     */
    private fun onPriceRangeConfirm(view: View) {
        priceRangeBeans.forEach {
            it.isSelected = it.isConfirmed
        }
        selectedPriceBeans.clear()
        selectedPriceBeans.addAll(priceRangeBeans.filter { it.isConfirmed })
        if (::mPriceFilterAdapter.isInitialized) mPriceFilterAdapter.notifyDataSetChanged()
        binding.layoutSortOptions.flSortPanel.visibility = View.GONE
        sortPanelExpanded = false
        if (priceFilterExpanded) {
            binding.layoutPriceFilter.flPricePanel.visibility = View.GONE
            binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
            priceFilterExpanded = false
        } else {
            priceFilterExpanded = true
            binding.layoutPriceFilter.flPricePanel.visibility = View.VISIBLE
            binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_up)
        }
        binding.llFilterBar.visibility = View.VISIBLE
    }

    /**
     * Does the same revert of pending price picks as onPriceRangeConfirm, then toggles the sort
     * panel. It is bound to the sort panel backdrop.
     */
    private fun onPriceSortToggle(view: View) {
        priceRangeBeans.forEach {
            it.isSelected = it.isConfirmed
        }
        selectedPriceBeans.clear()
        selectedPriceBeans.addAll(priceRangeBeans.filter { it.isConfirmed })
        if (::mPriceFilterAdapter.isInitialized) mPriceFilterAdapter.notifyDataSetChanged()
        if (sortPanelExpanded) {
            binding.layoutSortOptions.flSortPanel.visibility = View.GONE
            binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
            sortPanelExpanded = false
        } else {
            sortPanelExpanded = true
            binding.layoutSortOptions.flSortPanel.visibility = View.VISIBLE
            binding.ivSortArrow.setImageResource(R.drawable.icon_filter_up)
        }
        binding.llFilterBar.visibility = View.VISIBLE
    }

    /**
     * Runs after a price confirm. It hides the price panel and sets both arrows to their down
     * icons.
     */
    private fun collapseFilterPanels() {
        binding.layoutPriceFilter.flPricePanel.visibility = View.GONE
        binding.llFilterBar.visibility = View.VISIBLE
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
    }

    private fun resetPriceRangeSelect() {
        // Does nothing when no range is pending or confirmed. Otherwise it clears both flags on
        // every bean and empties the pending list.
        if (selectedPriceBeans.size == 0 && priceRangeBeans.none { it.isConfirmed })
            return

        selectedPriceBeans.clear()
        priceRangeBeans.forEach {
            it.isSelected = false
            it.isConfirmed = false
        }
        if (::mPriceFilterAdapter.isInitialized) mPriceFilterAdapter.notifyDataSetChanged()
    }

    /**
     * Comprehensive sort clears orderWay and sets sortType 0, so the request carries empty sortWay
     * and sortField values with requestType 2. Both panels close and the search restarts from page
     * one.
     */
    private fun onComprehensiveSortClick(view: View) {
        priceFilterExpanded = false
        sortPanelExpanded = false
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
        requestType = 2
        binding.tvSortName.text = getString(R.string.str_filter_sort_comprehensive)
        binding.layoutSortOptions.flSortPanel.visibility = View.GONE
        binding.layoutPriceFilter.flPricePanel.visibility = View.GONE
        filterParams.orderType = ""
        filterParams.orderWay = ""
        filterParams.sortType = 0
        onSortChanged()
        requestSearchAgain(true, false)
    }

    /** 价格降序 */
    private fun onPriceDescClick(view: View) {
        priceFilterExpanded = false
        sortPanelExpanded = false
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
        requestType = 2
        binding.tvSortName.text = getString(R.string.str_filter_sort_price_desc)
        binding.layoutSortOptions.flSortPanel.visibility = View.GONE
        filterParams.orderType = "p"
        filterParams.orderWay = "desc"
        filterParams.sortType = 1
        onSortChanged()
        requestSearchAgain(true, false)
        EventTracking.eventReport(
            "ug_click_sort_by_price",
            mutableMapOf("gameName" to gameName),
            Bundle().apply {
                putString("gameName", gameName)
            })
    }

    /**
     * Same as the descending sort except for sortWay "asc". The request carries sortField
     * "rentMoney" with requestType 2.
     */
    private fun onPriceAscClick(view: View) {
        priceFilterExpanded = false
        sortPanelExpanded = false
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
        requestType = 2
        binding.tvSortName.text = getString(R.string.str_filter_sort_price_asc)
        binding.layoutSortOptions.flSortPanel.visibility = View.GONE
        filterParams.orderType = "p"
        filterParams.orderWay = "asc"
        filterParams.sortType = 1
        onSortChanged()
        requestSearchAgain(true, false)
        EventTracking.eventReport(
            "ug_click_sort_by_price",
            mutableMapOf("gameName" to gameName),
            Bundle().apply {
                putString("gameName", gameName)
            })
    }

    private fun onSortChanged() {}

    /**
     * Hot sort sends requestType 0, sortField "rentNum" and sortWay "desc". It resets the sort
     * header label to comprehensive and grays it out, so only the hot tab looks active.
     */
    private fun onHotSortClick(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.ivSortArrow.setImageResource(R.drawable.icon_filter_down)
        binding.ivPriceArrow.setImageResource(R.drawable.icon_filter_down)
        binding.tvSortName.text = getString(R.string.str_filter_sort_comprehensive)
        binding.tvSortName.setTextColor(colorOf(applicationContext, R.color.color_86868f))
        binding.tvSortHot.setTextColor(colorOf(applicationContext, R.color.sp_color_333333))
        binding.layoutPriceFilter.flPricePanel.visibility = View.GONE
        binding.layoutSortOptions.flSortPanel.visibility = View.GONE
        requestType = 0
        filterParams.orderType = "s"
        filterParams.orderWay = "desc"
        filterParams.sortType = 2
        onSortChanged()
        requestSearchAgain(true, false)
        EventTracking.eventReport(
            "ug_click_sort_by_hot",
            mutableMapOf("gameName" to gameName),
            Bundle().apply {
                putString("gameName", gameName)
            })
    }

    /**
     * Turns rentMoneyRanges into price beans. A range whose end is zero or less is open-ended: its
     * label is the "above" string plus the begin value, and its end is stored as 10000000. For
     * example, integer ranges (0,50), (50,100) and (100,0) give the labels "0-50", "50-100" and
     * "<above> 100", with end values 50, 100 and 10000000.
     */
    private fun buildPriceFilterList() {
        val beginPriceList = mutableListOf<String>()
        val endPriceList = mutableListOf<String>()
        val priceLabelList = mutableListOf<String>()
        val ranges = rentMoneyRanges
        if (!ranges.isNullOrEmpty()) {
            for (range in ranges) {
                beginPriceList.add(range.rentMoneyBegin.toString())
                if (range.rentMoneyEnd > 0) {
                    priceLabelList.add("${range.rentMoneyBegin}-${range.rentMoneyEnd}")
                    endPriceList.add(range.rentMoneyEnd.toString())
                } else {
                    priceLabelList.add(
                        resources.getString(R.string.str_number_above) + " " + range.rentMoneyBegin
                    )
                    endPriceList.add("10000000")
                }
            }
        }
        // Builds at most six beans from the first six ranges; entries past the sixth are
        // dropped. The fifth constructor argument is true for index 5 only.
        for (i in 0 until minOf(6, beginPriceList.size)) {
            val beanValue = GoodsPriceFilterBean(
                beginPriceList[i].toInt(),
                endPriceList[i].toInt(),
                priceLabelList[i],
                false,
                i == 5,
                false
            )
            priceRangeBeans.add(beanValue)
        }
        // The adapter is attached to a three-column grid, so six beans fill two rows.
        mPriceFilterAdapter = GoodsPriceFilterAdapter(priceRangeBeans)
        mPriceFilterAdapter.setOnItemClickListener { adapter, view, position ->
            onPriceFilterItemClick(adapter, view, position)
        }
        binding.layoutPriceFilter.rvPriceRange.layoutManager = GridLayoutManager(this, 3)
        binding.layoutPriceFilter.rvPriceRange.addItemDecoration(SpaceItemDecoration(0, 12, 0, 12))
        binding.layoutPriceFilter.rvPriceRange.adapter = mPriceFilterAdapter
    }

    /**
     * Toggles only the pending pick for the tapped bean and redraws that one cell. Nothing is sent
     * until the confirm button runs.
     */
    private fun onPriceFilterItemClick(
        _adapter: BaseQuickAdapter<*, *>,
        @Suppress("UNUSED_PARAMETER") _view: View,
        position: Int
    ) {
        val bean = priceRangeBeans[position]
        if (bean.isSelected) {
            bean.isSelected = false
            selectedPriceBeans.remove(bean)
        } else {
            bean.isSelected = true
            selectedPriceBeans.add(bean)
        }
        _adapter.notifyItemChanged(position)
    }

    /**
     * Wires the search box, title bar and hot tags, then observes hot keywords, search results and
     * recommendations. It reads the keyword and source from a URI extra or from the arguments,
     * then either starts a search or opens the keyboard, and finally loads the price ranges.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initEvent() {
        bindSearchListeners()
        binding.titleBar.setTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(v: View) {
                onBackPressed()
            }

            override fun onCenterClick(v: View) {}

            override fun onRightClick(v: View) {}
        })
        binding.rvHotSearch.isNestedScrollingEnabled = false
        binding.rvHotSearch.layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = 0
            alignItems = 2
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvHotSearch.adapter = hotTagsAdapter
        hotTagsAdapter.setOnItemClickListener { a, v, p ->
            onHotTagClick(
                a,
                v,
                p
            )
        }

        // Shows the hot-search block only when the keyword list is non-empty, and hides it
        // otherwise. The keywords are copied into a new list before they are handed to the
        // adapter.
        viewModel.hotKeywords().observe(this) {
            if (it.keywords.isNotEmpty()) {
                binding.llSearchTips.visibility = View.VISIBLE
                binding.llHotSearch.visibility = View.VISIBLE
                binding.llHotSearch.setViewVisibility(View.VISIBLE)
                val tags = mutableListOf<String>().apply { it.keywords.forEach { is_ -> this.add(is_) } }
                hotTagsAdapter.setList(tags)
            } else {
                binding.llHotSearch.setViewVisibility(View.GONE)
            }
        }


        searchResultAdapter.setOnItemClickListener { a, v, p ->
            onResultItemClick(
                a,
                v,
                p
            )
        }
        // Loading more is delegated to onLoadMore, which chooses between search paging and
        // recommendation paging.
        searchResultAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }

        viewModel.searchResult().observe(this) {
            val resultList = it.data
            // When the first result carries a kolInfoId, the payload is not shown: the keyword is
            // cleared and the screen stays as it is.
            if (!resultList.isNullOrEmpty() && !resultList[0].kolInfoId.isNullOrEmpty()) {
                keyword = ""
                return@observe
            }
            // Any other result switches the screen from the suggestion view (tips, history, search
            // action) to the result view with the list and filter bar.
            binding.llSearchTips.visibility = View.GONE
            binding.llHistory.visibility = View.GONE
            binding.llSearchAction.visibility = View.GONE
            binding.dataRcy.visibility = View.VISIBLE
            binding.llFilterBar.visibility = View.VISIBLE
            binding.llResult.visibility = View.VISIBLE
            dataLoaded = true
            binding.llSearchArea.isFocusableInTouchMode = false
            // The cases are checked in order. NO_NETWORK wins even on a first page and shows the
            // network error view without the filter bar. A first page replaces the list. Later
            // pages first settle the load-more state and then append any rows.
            when {
                it.loadState == DataLoadState.NO_NETWORK -> {
                    binding.llFilterBar.visibility = View.GONE
                    searchResultAdapter.setList(null)
                    searchResultAdapter.setEmptyView(createNetworkErrorWidget())
                    ToastUtils.s(this@GameSearchActivity, this@GameSearchActivity.getText(R.string.str_here_no_network_please_check).toString())
                }

                it.isFirstPage -> {
                    if (resultList.isNullOrEmpty()) {
                        searchResultAdapter.setList(null)
                        searchResultAdapter.setEmptyView(createEmptySearchView())
                    } else {
                        resultList.forEach {
                            it.showSystemLable = true
                        }
                        resultList.forEach {
                            it.showSystemLable = true
                        }
                        // On a search result page the first row is marked firstData false.
                        // Recommendation pages set it to true instead.
                        resultList.first().firstData = false

                        searchResultAdapter.setList(resultList)
                        binding.dataRcy.scrollToPosition(0)
                    }
                }

                else -> {
                    when (it.loadState) {
                        DataLoadState.SUCCESS -> searchResultAdapter.loadMoreModule
                            .loadMoreComplete()

                        DataLoadState.FAIL -> searchResultAdapter.loadMoreModule.loadMoreFail()
                        DataLoadState.NO_MORE -> searchResultAdapter.loadMoreModule
                            .loadMoreEnd()

                        else -> {}
                    }
                    resultList?.forEach {
                        it.showSystemLable = true
                    }
                    if (!resultList.isNullOrEmpty()) searchResultAdapter.addData(resultList)
                }
            }
        }
        // Recommendation pages use the same first-page and later-page handling as search results.
        // A non-empty first page is given an extra placeholder Result(firstData = true) in front,
        // so three recommendations produce a list of four rows.
        viewModel.recommendResult().observe(this) {
            val resultList = it.data
            when {
                it.isFirstPage -> {
                    if (resultList.isNullOrEmpty()) {
                        searchResultAdapter.setList(null)
                        searchResultAdapter.setEmptyView(createEmptySearchView())
                    } else {
                        val list = mutableListOf<Result>()
                        list.add(Result(firstData = true))
                        resultList.first().firstData = true

                        list.addAll(resultList)

                        searchResultAdapter.setList(list)
                        binding.dataRcy.scrollToPosition(0)
                    }
                }

                else -> {
                    when (it.loadState) {
                        DataLoadState.SUCCESS -> searchResultAdapter.loadMoreModule
                            .loadMoreComplete()

                        DataLoadState.FAIL -> searchResultAdapter.loadMoreModule.loadMoreFail()
                        DataLoadState.NO_MORE -> searchResultAdapter.loadMoreModule
                            .loadMoreEnd()

                        else -> {}
                    }
                    if (!resultList.isNullOrEmpty()) searchResultAdapter.addData(resultList)
                }
            }
        }

        // Any event on "order_refresh_with_rent_id" reruns the current search from page one. The
        // rent id it carries is not used.
        LiveEventBus.get("order_refresh_with_rent_id", String::class.java)
            .observe(this) { onOrderRefresh(it) }


        // A URI string extra, when present, supplies the keyword and source through its "keywords"
        // and "sourceFrom" query parameters. Parse errors are swallowed, which leaves both fields
        // as they were. Without the extra, the arguments are read instead.
        if (intent.hasExtra("NTeRQWvye18AkPd6G")) {
            try {
                val uri = Uri.parse(intent.getStringExtra("NTeRQWvye18AkPd6G"))
                uri?.let {
                    this.keyword = it.getQueryParameter("keywords") ?: ""
                    this.sourceFrom = it.getQueryParameter("sourceFrom") ?: ""
                }
            } catch (e: Exception) {

            }
        } else {
            this.keyword = argument<String>("keywords").value
            this.sourceFrom = argument<String>("sourceFrom").value
        }

        // For sourceFrom "1" or "3" the keyword is only shown as the hint and no search starts.
        // Any other source puts the keyword in the box and searches right away with source "3".
        // Because doSearch falls back to the hint, a later search button tap still uses a keyword
        // placed in the hint.
        fun handleKeywordAndSourceFrom() {
            when (this.sourceFrom) {
                "1" -> {
                    binding.etSearch.hint = keyword
                    binding.etSearch.clearFocus()
                    binding.llSearchArea.isFocusableInTouchMode = true
                }

                "3" -> {
                    binding.etSearch.hint = keyword
                    binding.etSearch.clearFocus()
                    binding.llSearchArea.isFocusableInTouchMode = true
                }

                else -> {
                    /** 其它 **/
                    binding.etSearch.clearFocus()
                    binding.llSearchArea.isFocusableInTouchMode = true
                    binding.etSearch.setText(this.keyword)
                    binding.etSearch.setSelection(this.keyword.length)
                    binding.etSearch.isSaveFromParentEnabled = false
                    binding.etSearch.isSaveEnabled = true
                    binding.llSearchAction.setViewVisibility(View.GONE)
                    doSearch(keyword, "3")
                }
            }
        }

        // With no incoming keyword, the keyboard opens after 500ms. The coroutine runs in
        // lifecycleScope, so it is cancelled if the activity is destroyed first.
        if (keyword.isNotEmpty()) {
            handleKeywordAndSourceFrom()
        } else {
            binding.llSearchArea.isFocusableInTouchMode = false
            lifecycleScope.safetyLaunch {
                delay(500L)
                KeyboardUtils.showSoftInput(this@GameSearchActivity)
            }
        }

        viewModel.loadRentMoneyRanges()
        // Each emission of ranges stores them and runs buildPriceFilterList, which builds the
        // beans and the price grid adapter.
        viewModel.rentMoneyRanges().observe(this) {
            rentMoneyRanges = it
            buildPriceFilterList()
        }

    }


    /**
     * Triggered by the order refresh event. It reloads the current search from page one.
     */
    private fun onOrderRefresh(@Suppress("UNUSED_PARAMETER") _rentId: String) {
        requestSearchPage(true, false)
    }


    /**
     * Used after a sort or price filter change. It hides the search action row and sends the
     * current keyword with parameters built from the current sort and confirmed ranges.
     */
    private fun requestSearchAgain(isRefresh: Boolean, isLoadMore: Boolean) {
        binding.llSearchAction.setViewVisibility(View.GONE)
        val filterParams = buildRequestParams()
        viewModel.search(
            this, isRefresh, isLoadMore, keyword, filterParams, sourceFrom, gameId,
            gameName
        )
    }

    /**
     * Used for new searches, load-more, retry and order refresh. It builds and sends the request
     * the same way.
     */
    private fun requestSearchPage(isRefresh: Boolean, isLoadMore: Boolean) {
        binding.llSearchAction.setViewVisibility(View.GONE)
        val filterParams = buildRequestParams()
        viewModel.search(
            this, isRefresh, isLoadMore, keyword, filterParams, sourceFrom, gameId,
            gameName
        )
    }

    /**
     * recommendStatus is always 0. For example, after a hot sort with no price picks the map is
     * {sortWay:"desc", recommendStatus:0, sortField:"rentNum", requestType:0}. The "rentMoneyList"
     * key is present only when at least one range is confirmed.
     */
    private fun buildRequestParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        val orderType = when {
            filterParams.sortType == 1 -> "rentMoney"
            filterParams.sortType == 2 -> "rentNum"
            else -> ""
        }

        params["sortWay"] = filterParams.orderWay
        params["recommendStatus"] = 0

        params["sortField"] = orderType
        params["requestType"] = requestType

        // Only confirmed beans are sent, so pending price picks never reach a request. Each range
        // becomes one JSON object, and a bean with
        // isWithoutEndPrice leaves out rentMoneyEnd. For example, picks 10-30 and an open 50 range
        // give [{"rentMoneyBegin":10,"rentMoneyEnd":30},{"rentMoneyBegin":50}].
        val confirmedBeans = priceRangeBeans.filter { it.isConfirmed }
        if (confirmedBeans.isNotEmpty()) {
            val arrayArguments = JSONArray()
            confirmedBeans.forEach {
                val priceRange = JSONObject()
                priceRange.put("rentMoneyBegin", it.beginPrice)
                if (!it.isWithoutEndPrice) {
                    priceRange.put("rentMoneyEnd", it.endPrice)
                }
                arrayArguments.put(priceRange)
            }
            params["rentMoneyList"] = arrayArguments
        }
        return params
    }

    /**
     * Rows with an empty accountSeatId are ignored. Otherwise the click opens the detail route
     * with the search order source and sends a click analytics event, a goods-to-order statistic
     * and a "ug_click_acc" report.
     */
    private fun onResultItemClick(
        @Suppress("UNUSED_PARAMETER") _adapter: BaseQuickAdapter<*, *>,
        @Suppress("UNUSED_PARAMETER") _view: View,
        position: Int
    ) {
        val result = searchResultAdapter.data[position]
        val hid = result.accountSeatId
        val gameName = result.gameName
        if (hid.isNotEmpty()) {
            ARouter.getInstance()
                .build("/rent/game_video_rent_detail")
                .withString("id", hid)
                .withString("from_page", "搜索结果")
                .withInt("orderSource", GoodsSource.SEARCH).navigation(this)
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_CLICK_GAME_ACCOUNT,
                JJEventAnalytics.EventCategory.EC_SEARCH_RESULT, mapOf("hid" to hid)
            )
            val page = DFContextPotion.currentContext
            val bean = GoodsToOrderReportBean(hid).apply {
                eventCode =
                    EventCodeEnum.ACCOUNT_SEAT_CONVERSION_ENTER_DETAIL_SEARCH.code
                pageName = "搜索结果页"
            }
            EventTracking.goodsToOrderStatistic(page, bean)
            EventTracking.eventReport(
                "ug_click_acc",
                mutableMapOf("goodsId" to hid, "exposure" to "搜索结果页")
            )
        }
    }

    /**
     * When the view model is in recommend mode, recommendation paging continues; otherwise the
     * next search page is requested.
     */
    private fun onLoadMore() {
        if (viewModel.isRecommend()) {
            viewModel.loadRecommend(this, false, true)
        } else {
            requestSearchPage(false, true)
        }
    }

    /**
     * Puts the tapped hot tag into the input and searches with source "2". doSearch then reads
     * that text back as the keyword.
     */
    private fun onHotTagClick(
        @Suppress("UNUSED_PARAMETER") _adapter: BaseQuickAdapter<*, *>,
        @Suppress("UNUSED_PARAMETER") _view: View,
        position: Int
    ) {
        val keyword = hotTagsAdapter.data[position]
        clickAnalytics(
            JJEventAnalytics.EventLabel.EL_CLICK_IN_SEARCH_PAGE,
            JJEventAnalytics.EventCategory.EC_SEARCH_CENTER,
            mapOf("click_element" to "点击热门搜索", "keyword" to keyword)
        )
        binding.etSearch.setText(keyword, false)
        doSearch(keyword, "2")
    }

    /**
     * Handles the two child views of a history tag. The delete icon removes the entry from the
     * "app_search_goods_history" store; if it was the last entry, delete mode is left first. A tap
     * on the tag text fills the input, puts the cursor at the end and searches with source "1".
     */
    private fun onHistoryChildClick(
        @Suppress("UNUSED_PARAMETER") adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val keyword = historyAdapter.data[position]
        when (view.id) {
            R.id.iv_delete -> {
                if (keyword.isNotEmpty()) {
                    if (historyAdapter.data.size == 1) {
                        hideFilterPanel()
                    }
                    SearchHistoryStore.remove("app_search_goods_history",keyword)
                }
            }

            R.id.tvTags -> {
                val keyword = historyAdapter.data[position]
                clickAnalytics(
                    JJEventAnalytics.EventLabel.EL_CLICK_IN_SEARCH_PAGE,
                    JJEventAnalytics.EventCategory.EC_SEARCH_RESULT,
                    mapOf("click_element" to "点击搜索记录", "keyword" to keyword)
                )
                binding.etSearch.setText(keyword, false)
                binding.etSearch.setSelection(keyword.length)
                binding.etSearch.isSaveFromParentEnabled = false
                binding.etSearch.isSaveEnabled = true
                binding.llSearchAction.visibility = View.GONE
                doSearch(keyword, "1")
            }
        }
    }

    /**
     * The history block is shown only when history is non-empty, and at most the first 10 entries
     * are listed. The refresh call after the observer is registered asks the store to load the
     * entries for this key.
     */
    private fun observeSearchHistory() {
        SearchHistoryStore.observeHistory().observe(this) { history ->
           if (history.isEmpty()) {
               binding.llSearchAction.visibility = View.VISIBLE
               binding.llHistory.visibility = View.GONE
               binding.llSearchTips.visibility = View.GONE
               binding.llHotSearch.visibility = View.VISIBLE
               historyAdapter.setList(null)
           } else {
               binding.llSearchAction.visibility = View.VISIBLE
               binding.llSearchTips.visibility = View.VISIBLE
               binding.llHistory.visibility = View.VISIBLE
               binding.llHotSearch.visibility = View.VISIBLE
               historyAdapter.setList(history.take(10))
           }
       }
        SearchHistoryStore.refresh("app_search_goods_history")
    }

    /**
     * An empty input returns the screen to the suggestion state and hides the results and filter
     * bar. Any text hides the tips and action row and shows the clear icon.
     */
    private fun bindSearchListeners() {
        binding.ivClearInput.setOnClickListener { onClearSearchClick(it) }
        binding.etSearch.setOnFocusChangeListener { _v, hasFocus -> onSearchFocusChange(_v, hasFocus) }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
               if (binding.etSearch.text.isNullOrEmpty()) {
                   binding.ivClearInput.visibility = View.GONE
                   binding.dataRcy.visibility = View.GONE
                   binding.llResult.visibility = View.GONE
                   binding.llFilterBar.visibility = View.GONE
                   binding.llSearchTips.visibility = View.VISIBLE
                   binding.llHistory.visibility = View.VISIBLE
                   binding.llSearchAction.visibility = View.VISIBLE
               } else {
                   binding.ivClearInput.visibility = View.VISIBLE
                   binding.llSearchTips.visibility = View.GONE
                   binding.llSearchAction.visibility = View.GONE
               }
           }
        })
        binding.etSearch.setOnEditorActionListener { v, actionId, e ->
            onEditorAction(v, actionId, e)
        }
    }

    /**
     * Empties the keyword and the input box. If a game name is known, it is put back into the
     * input. On API level 26 only, focus is cleared and the result view is hidden as well. The
     * history title shows only when history has entries.
     */
    private fun onClearSearchClick(@Suppress("UNUSED_PARAMETER") _view: View) {
        if (Build.VERSION_CODES.O == AppInfoUtils.apiLevel()) {
            binding.etSearch.clearFocus()
            binding.llSearchArea.isFocusableInTouchMode = true
            binding.llResult.visibility = View.GONE
            binding.llHistoryTitle.visibility = View.VISIBLE
            binding.llSearchTips.visibility = View.VISIBLE
        }
        keyword = ""
        searchResultAdapter.setKeyword("")
        binding.etSearch.setText("", false)
        if (gameName.isNotEmpty()) {
            binding.etSearch.setText(gameName, false)
        }
        binding.llSearchTips.visibility = View.VISIBLE
        if (historyAdapter.data.size > 0) {
            binding.llHistoryTitle.visibility = View.VISIBLE
        } else {
            binding.llHistoryTitle.visibility = View.GONE
        }
    }

    /**
     * On focus gain, clears the hint and the keyword, and on every API level other than 26 also
     * clears the text. It leaves history delete mode if it is open. Losing focus changes nothing.
     */
    private fun onSearchFocusChange(@Suppress("UNUSED_PARAMETER") _view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.etSearch.hint = ""
            keyword = ""
            searchResultAdapter.setKeyword("")
            if (Build.VERSION_CODES.O != AppInfoUtils.apiLevel()) {
                binding.etSearch.setText("", false)
            }
            binding.llSearchTips.visibility = View.VISIBLE
            if (historyAdapter.data.size > 0) {
                binding.llHistoryTitle.visibility = View.VISIBLE
            } else {
                binding.llHistoryTitle.visibility = View.GONE
            }
            if (binding.llHistoryEdit.visibility == View.VISIBLE) {
                binding.llHistoryEdit.visibility = View.GONE
                binding.ivHistoryEdit.visibility = View.VISIBLE
                historyAdapter.setShowDelete(false)
            }
        }
    }

    /**
     * The IME search action runs doSearch with source "4". Returning false leaves the event
     * unconsumed, so the default editor handling still runs.
     */
    private fun onEditorAction(
        @Suppress("UNUSED_PARAMETER") _view: TextView,
        actionId: Int,
        @Suppress("UNUSED_PARAMETER") _event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val inputKeyword = keyword
            doSearch(inputKeyword, "4")
        }
        return false
    }

    private fun onScrollTopClick(@Suppress("UNUSED_PARAMETER") _view: View) {
        binding.ivBackTop.visibility = View.INVISIBLE
        binding.dataRcy.scrollToPosition(0)
    }

    /**
     * The refresh button on the network error view reruns the current search from page one.
     */
    private fun createNetworkErrorWidget(): EmptyWidget {
        return EmptyWidget(this).apply {
            setEmptyBackgroundColor(colorOf(context, R.color.color_df_transparent))
            setEmptyImageAndDes(R.drawable.img_network_null, getString(R.string.str_no_network))
            setButton(stringOf(context, R.string.str_refresh)) {
                onRetryClick(it)
            }
        }
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") _view: View) {
        requestSearchPage(true, false)
    }

    /**
     * Enters history delete mode: it shows the done bar, hides the edit icon and turns on the
     * delete badges.
     */
    private fun onFilterPanelOpen(@Suppress("UNUSED_PARAMETER") _view: View) {
        binding.llHistoryEdit.visibility = View.VISIBLE
        binding.ivHistoryEdit.visibility = View.GONE
        historyAdapter.setShowDelete(true)
    }

    /**
     * The trimmed input text takes priority over the trimmed hint. If both are empty, only a toast
     * is shown. Either keyword resets paging to page one, leaves recommend mode, is saved to
     * history and becomes the keyword for the request. For example, text "  abc " searches "abc",
     * and empty text with hint "xyz" searches "xyz".
     */
    private fun doSearch(rawKeyword: String, sourceFrom: String) {
        val input = binding.etSearch.text.toString().trim()
        val hint = binding.etSearch.hint.toString().trim()
        if (!TextUtils.isEmpty(input)) {
            viewModel.setPage(1)
            checkEasterEgg(input)
            EventTracking.eventSearch(input)
            binding.llSearchAction.visibility = View.GONE
            viewModel.setRecommend(false)
            this.keyword = input
            SearchHistoryStore.save("app_search_goods_history",input)
            searchResultAdapter.setKeyword(this.keyword)
            requestSearchPage(true, false)
        } else {
            binding.llSearchAction.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(hint)) {
                viewModel.setPage(1)
                checkEasterEgg(hint)
                EventTracking.eventSearch(hint)
                binding.llSearchAction.visibility = View.GONE
                viewModel.setRecommend(false)
                this.keyword = hint
                SearchHistoryStore.save("app_search_goods_history",hint)
                searchResultAdapter.setKeyword(this.keyword)
                requestSearchPage(true, false)
            } else {
                showToastResId(R.string.str_please_input_search_keyword)
            }
        }
    }

    /**
     * Compares the keyword with a fixed string made from a constant prefix and the value returned
     * by getCustomFunctionView. On an exact match it opens the "/user/easter_egg" route, and the
     * search continues either way.
     */
    private fun checkEasterEgg(keyword: String) {
        val secretCode = "70a69b35aa11cf14-" + InternationalApplication.getCustomFunctionView()
        if (keyword == secretCode) {
            ARouter.getInstance().build("/user/easter_egg").navigation()
        }
    }

    /**
     * Leaves history delete mode. It is called before the last history entry is deleted.
     */
    private fun hideFilterPanel() {
        binding.llHistoryEdit.visibility = View.GONE
        binding.ivHistoryEdit.visibility = View.VISIBLE
        historyAdapter.setShowDelete(false)
    }

    /**
     * Shared-element transitions pair views by transition name, so the search bar gets a fixed
     * name here.
     */
    private fun setSearchTransitionName() {
        ViewCompat.setTransitionName(binding.llSearchArea, "app_game_search_area")
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Confirming turns off the delete badges
     * and clears all stored history for the goods search key.
     */
    private fun showHistoryClearDialog() {
        DialogBasicStyle.generate {
            title(stringOf(this@GameSearchActivity, R.string.str_dialog_nicely_title_notice))
            message(stringOf(this@GameSearchActivity, R.string.str_clear_search_history_or_not))
            positive(stringOf(this@GameSearchActivity, R.string.str_ok)) {
                historyAdapter.setShowDelete(false)
                SearchHistoryStore.clear("app_search_goods_history")
            }
            negative(stringOf(this@GameSearchActivity, R.string.str_cancel))
            cancelable(false)
        }.showDialog(supportFragmentManager)
    }

    /**
     * Writes the visibility only when it differs from the current value.
     */
    private fun View.setViewVisibility(value: Int) {
        when {
            visibility == value -> return
            else -> visibility = value
        }
    }

    private fun createEmptySearchView(): View {
        return EmptyWidget(this).apply {
            setEmptyBackgroundColor(colorOf(this@GameSearchActivity, R.color.color_df_transparent))
            setEmptyImageAndDes(
                R.drawable.img_search_null_new,
                getString(R.string.no_search_data_hint_text)
            )
        }
    }

    /**
     * Marks the history store inactive before the default back handling, then reads the
     * "do_search" entry from appCache.
     */
    override fun onBackPressed() {
        SearchHistoryStore.setActive(0)
        super.onBackPressed()
        appCache.int("do_search")
    }


}
