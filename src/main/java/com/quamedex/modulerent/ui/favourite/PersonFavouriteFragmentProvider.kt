/*
 * Shows one scrolling list of Collect items that serves as either the favourites list or the
 * footprint list, chosen by the favorite_status argument ("0" means favourites, anything else
 * footprint). Every reload goes through the view model's syncByStatus, which is called on resume,
 * pull-to-refresh, load-more, two bus events, the first setup and the no-network retry button.
 * Results come back through pageLiveData, where one observer clears the list, replaces it, appends
 * to it, or shows an empty or no-network view. Row clicks and "rent now" clicks open the rent
 * detail page and report tracking events, and an exposure tracker reports each row shown. initView
 * must run before initEvent because the adapter is created there.
 */
package com.quamedex.modulerent.ui.favourite

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ccj.client.android.analytics.bean.GoodsExposureBean
import com.quamedex.entity.Collect
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.extension.dp2px
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.RVItemExposureTrack
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.vo.GoodsSource
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.RentFragmentPersonFavouriteBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.tools.ToastUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil

/**
 * 个人中心-->收藏/足迹页面
 */
@Route(path = "/rent/person_favourite")
class PersonFavouriteFragmentProvider :
    QuameDexAppFragment<PersonFavouriteVM, RentFragmentPersonFavouriteBinding>(){
    /**
     * 收藏、足迹的ui显示控制变量
     * 0，收藏页面
     * 其他，足迹页面
     */
    private val favoriteStatus: String by stringArgument("favorite_status")

    /**
     * Created in initView; reading it before then, as initEvent does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var personFavouriteAdapter: PersonFavouriteAdapter
    /**
     * Starts true and takes every login_or_exit_refresh_event value; only onResume reads it, and
     * skips its reload while it is false.
     */
    private var isLogin = true

    /**
     * 8dp in pixels, computed once on first use; the decoration splits it, e.g. at density 3 it is
     * 24px, so the first row gets 24px on top, others 12px, and every row 12px below, leaving 24px
     * between rows.
     */
    private val itemVerticalSpacing by lazy {
        dp2px(
            getHostContext(),
            8f
        )
    }
    /**
     * Converts 0dp, so it is 0 and rows get no left or right inset.
     */
    private val itemHorizontalSpacing by lazy {
        dp2px(
            getHostContext(),
            0f
        )
    }

    /**
     * Inflates without a parent container.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RentFragmentPersonFavouriteBinding =
        RentFragmentPersonFavouriteBinding.inflate(inflater)

    /**
     * Reloads on every return to the screen, so changes made elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        // Skipped after a logout event has set isLogin to false.
        if (isLogin)
            getViewModel().syncByStatus(getHostContext(), false, false, favoriteStatus)
    }

    override fun initEvent() {
        // Pull-down refresh re-requests with the same arguments as onResume; the observer stops
        // the refresh animation when a first page arrives.
        getBinding().refreshLayout.setRefreshListener(object : QMUIPullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                //下拉刷新
                getViewModel().syncByStatus(
                    getHostContext(),
                    false,
                    false,
                    favoriteStatus
                )
            }
        })

        // Either bus event reloads with true as the second argument, the same call the first load
        // uses; the string payload is ignored.
        LiveEventBus.get("favorite_list", String::class.java).observe(viewLifecycleOwner) {
            getViewModel().syncByStatus(getHostContext(), true, false, favoriteStatus)
        }

        LiveEventBus.get("footprint_list", String::class.java).observe(viewLifecycleOwner) {
            getViewModel().syncByStatus(getHostContext(), true, false, favoriteStatus)
        }
        //上拉加载更多
        personFavouriteAdapter.loadMoreModule.setOnLoadMoreListener {
            // The only call that passes true as the third argument; its reply comes back as a
            // non-first page and is appended.
            getViewModel().syncByStatus(
                getHostContext(),
                false,
                true,
                favoriteStatus
            )
        }

        /**
         * 注册数据监听
         */
        getViewModel().pageLiveData
            .observe(viewLifecycleOwner) { dataWrapper ->
                if (dataWrapper.loadState == DataLoadState.NO_NETWORK) {
                    //网络异常
                    getBinding().refreshLayout.finishRefresh()
                    // Old rows are dropped so the no-network view set next is what the list shows.
                    personFavouriteAdapter.setList(null)
                    personFavouriteAdapter.setEmptyView(createNoNetworkView())
                    ToastUtils.s(
                        getHostContext(),
                        "${getText(R.string.str_here_no_network_please_check)}"
                    )
                } else {
                    // First pages replace the list; later pages only update the load-more footer
                    // and append.
                    val isFirstPage = dataWrapper.isFirstPage()
                    if (isFirstPage) {
                        // Clears the shown rows only if dataList, set below on each non-empty
                        // first page, still holds items from an earlier load.
                        if (!personFavouriteAdapter.dataList.isNullOrEmpty())
                            personFavouriteAdapter.setList(null)
                        getBinding().refreshLayout.finishRefresh()
                        // A null or empty first page shows the data-null view instead of rows.
                        if (dataWrapper.data.isNullOrEmpty()) {
                            personFavouriteAdapter.setList(null)
                            personFavouriteAdapter.setEmptyView(createDataNullView())
                        } else {
                            // Scrolling to 0 after replacing keeps a refreshed list from opening
                            // at the old scroll position.
                            personFavouriteAdapter.setList(dataWrapper.data)
                            personFavouriteAdapter.dataList = dataWrapper.data
                            getBinding().rvDetails.scrollToPosition(0)
                        }
                    } else {
                        // Any other state leaves the load-more footer unchanged.
                        when (dataWrapper.loadState) {
                            DataLoadState.SUCCESS -> {
                                personFavouriteAdapter.loadMoreModule.loadMoreComplete()
                            }
                            DataLoadState.NO_MORE -> {
                                personFavouriteAdapter.loadMoreModule.loadMoreEnd()
                            }
                            DataLoadState.FAIL -> {
                                personFavouriteAdapter.loadMoreModule.loadMoreFail()
                            }
                            else -> {}
                        }
                        // Runs for every non-first state, FAIL included; a null page appends
                        // nothing.
                        personFavouriteAdapter.addData(dataWrapper.data ?: emptyList())
                    }
                }
            }

        // position indexes the adapter's data, whose items are cast to Collect; the item's
        // accountSeatId serves as both the detail page id and the tracked goods id.
        personFavouriteAdapter.setOnItemClickListener { adapter1, view, position ->
            val hid = (personFavouriteAdapter.data[position] as Collect).accountSeatId
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_CLICK_GAME_ACCOUNT,
                JJEventAnalytics.EventCategory.EC_PERSON_FAVOURITE,
                mapOf("hid" to hid)
            )
            Log.e("xxxxxx111111", favoriteStatus)
            // orderSource is GoodsSource.COLLECT for favourites and GoodsSource.FOOTPRINT
            // otherwise, so the two lists pass different sources.
            ARouter.getInstance().build("/rent/game_video_rent_detail")
                .withString("id", hid)
                .withString("from_page", "个人收藏")
                .withInt(
                    "orderSource",
                    if (favoriteStatus == "0") GoodsSource.COLLECT else GoodsSource.FOOTPRINT
                )
                .navigation(getHostContext())

            // The browse report labels its source with the same favourites/footprint choice.
            EventTracking.reportGoodsBrowse(
                mutableMapOf(
                    "accountSeatId" to hid,
                    "flowNodeRemark" to if (favoriteStatus == "0") "收藏" else "足迹"
                )
            )
            // The event name differs by list; the map and the Bundle both carry the goods id.
            EventTracking.eventReport(
                if (favoriteStatus == "0") "ug_browse_goods_detail_from_collect" else "ug_browse_goods_detail_from_footprint",
                mutableMapOf("goodsId" to hid), Bundle().apply {
                    putString("goodsId", hid)
                }
            )
        }

        // Handles child-view clicks; rows with an empty accountSeatId are ignored, and only the
        // tv_rent_now child does anything.
        personFavouriteAdapter.setItemClickListener { itemView, childView, position ->
            val hid = (personFavouriteAdapter.data[position] as Collect).accountSeatId
            if (hid.isNotEmpty()) {
                when (childView.id) {
                    R.id.tv_rent_now -> {
                        //立即租号
                        clickAnalytics(
                            JJEventAnalytics.EventLabel.EL_CLICK_RENT_ACCOUNT,
                            JJEventAnalytics.EventCategory.EC_PERSON_FAVOURITE,
                            mapOf("hid" to hid)
                        )
                        // Same navigation as a row click, but orderSource is the literal 5 for
                        // favourites and 6 for footprints.
                        ARouter.getInstance().build("/rent/game_video_rent_detail")
                            .withString("id", hid)
                            .withString("from_page", "个人收藏")
                            .withInt(
                                "orderSource",
                                if (favoriteStatus == "0") 5 else 6
                            )
                            .navigation(getHostContext())
                        EventTracking.eventReport(
                            if (favoriteStatus == "0") "ug_click_order_from_collect" else "ug_click_order_from_footprint",
                            mutableMapOf("goodsId" to hid), Bundle().apply {
                                putString("goodsId", hid)
                            }
                        )
                    }
                }
            }
        }

        /**
         * 首次进入个人收藏页面，数据加载
         */
        getViewModel().syncByStatus(getHostContext(), true, false, favoriteStatus)

        // Observed with the fragment itself as owner rather than viewLifecycleOwner, so the value
        // keeps updating for the fragment's life, not only while its view exists.
        LiveEventBus.get("login_or_exit_refresh_event", Boolean::class.java).observe(this) {
            isLogin = it
        }

    }

    /**
     * Builds the adapter, layout manager, spacing, exposure tracking and back-to-top behaviour;
     * this must happen before initEvent, which uses the adapter.
     */
    override fun initView() {
        super.initView()
        Log.e("xxxxxxx===", favoriteStatus)
        personFavouriteAdapter = PersonFavouriteAdapter()
        // Hands the adapter the same status string that picks favourites or footprints everywhere
        // else.
        personFavouriteAdapter.setDisplayMode(favoriteStatus)
        getBinding().rvDetails.let {
            it.layoutManager = LinearLayoutManager(getHostContext())
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Gives RecyclerView.NO_POSITION (-1) for a view being removed, which takes
                    // the non-first branch below.
                    val position = parent.getChildAdapterPosition(view)
                    outRect.left = itemHorizontalSpacing
                    outRect.right = itemHorizontalSpacing
                    outRect.bottom = itemVerticalSpacing / 2
                    //设置顶边距的时候，要判断第一个位置  为了解决Item间的简单距离
                    if (position == 0) {
                        // Only the first row gets the full top gap, so the list starts with the
                        // same spacing that separates two rows.
                        outRect.top = itemVerticalSpacing
                    } else {
                        outRect.top = itemVerticalSpacing / 2
                    }
                }
            })
            it.adapter = personFavouriteAdapter
            // The tracker calls back with a position and a timestamp for each exposed row, and is
            // started with the fragment's lifecycle.
            RVItemExposureTrack(it).apply {
                mExposureCallback = {
                    pos, ts ->
                    if (pos < personFavouriteAdapter.data.size) {
                        // Positions outside the current data are skipped, so an index reported
                        // after the list shrank cannot throw.
                        personFavouriteAdapter.data[pos].let {
                            val goodsId = it.accountSeatId
                            LogManager.log("PFF", "PFF#ExposureItem, pos: $pos, goodsId: $goodsId")
                            // The page name here and the exposure field below both record whether
                            // the row came from favourites or footprints.
                            val bean = GoodsExposureBean().apply {
                                gameId = it.gameId
                                this.goodsId = goodsId
                                pageName = if (favoriteStatus == "0") "收藏" else "足迹"
                                timestamp = ts
                            }
                            // Each exposure is reported twice: once as a GoodsExposureBean and
                            // once as the ug_goods_exposure event.
                            EventReportManager.reportGoodsExposure(bean)
                            EventTracking.eventReport(
                                "ug_goods_exposure",
                                mutableMapOf(
                                    "goodsId" to it.accountSeatId,
                                    "exposure" to if (favoriteStatus == "0") "收藏" else "足迹",
                                ), Bundle().apply {
                                    putString(
                                        "goodsId",
                                        it.accountSeatId
                                    )
                                    putString(
                                        "exposure",
                                        if (favoriteStatus == "0") "收藏" else "足迹"
                                    )
                                }
                            )
                        }
                    }
                }
            }.startTrack(lifecycle)
        }

        getBinding().backToTop.setOnClickListener {
            // Set to INVISIBLE here; the scroll listener later switches it to GONE or VISIBLE.
            getBinding().backToTop.visibility = View.INVISIBLE
            getBinding().rvDetails.scrollToPosition(0)
        }

        getBinding().rvDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Total vertical scroll offset in pixels, not this callback's dy; the button shows
                // once offset plus 70dp exceeds the screen height, e.g. a 2340px screen at density
                // 3 (70dp = 210px) shows it past 2130px.
                val offsetY = recyclerView.computeVerticalScrollOffset()
                Log.e("devlog", "dx: ${dx}, " + " dy: $dy, " + " offsetY: $offsetY" + " screenHeight:${CommonUtil.getScreenHeight(getHostContext())}")
                //滑动距离大于一屏时显示回到顶部按钮
                if (offsetY + dp2px(getHostContext(), 70f) > CommonUtil.getScreenHeight(getHostContext())) {
                    if (getBinding().backToTop.visibility != View.VISIBLE) {
                        getBinding().backToTop.visibility = View.VISIBLE
                    }
                } else {
                    // Below the threshold the button is GONE; the check avoids reassigning an
                    // unchanged visibility.
                    if (getBinding().backToTop.visibility != View.GONE) {
                        getBinding().backToTop.visibility = View.GONE
                    }
                }
            }
        })

    }

    /**
     * Empty-state view for a first page with no data, drawn on a transparent background.
     */
    private fun createDataNullView(): View {
        return EmptyWidget(getHostContext()).apply {
            setEmptyBackgroundColor(getColorCompat(getHostContext(), R.color.color_df_transparent))
            setEmptyImageAndDes(
                R.drawable.img_data_null,
                getString(R.string.str_data_null)
            )
        }
    }

    /**
     * Empty-state view for NO_NETWORK; unlike the data-null view it carries a refresh button.
     */
    private fun createNoNetworkView(): EmptyWidget {
        return EmptyWidget(getHostContext()).apply {
            setEmptyBackgroundColor(getColorCompat(getHostContext(), R.color.color_df_transparent))
            setEmptyImageAndDes(
                R.drawable.img_network_null,
                getString(R.string.str_no_network)
            )
            // Retrying uses the same arguments as pull-to-refresh, and the reply passes through
            // the same pageLiveData observer.
            setButton(getStringRes(getHostContext(), R.string.str_refresh)) {
                //点击刷新
                getViewModel().syncByStatus(getHostContext(), false, false, favoriteStatus)
            }
        }
    }

    companion object

}
