/*
 * Shows one tab of the order list, filtered by the order status passed in its arguments, with
 * pull-to-refresh, paging and an optional native ad placed as a list header. Data flows from the
 * view model's loadPage into its pages LiveData, and the observer there chooses between filling
 * the list, appending a page, or showing an empty or network-error widget. initView must run
 * before initEvent, because it creates the adapter that initEvent attaches listeners to and calls
 * initPager with the status before any load. Every full reload is refresh() followed by loadPage
 * with cleanOld = true, while load-more skips refresh() and keeps old rows. Visibility callbacks
 * also drive browse-duration tracking keyed per status.
 */
package com.quamedex.moduleorder.ui.center

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.quamedex.entity.CommentParamBean
import com.quamedex.entity.OrderListItem
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.argumentLazy
import com.quamedex.libbase.extension.dpToPx
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getStringCompat
import com.quamedex.libcommon.ads.PangleAdsUtil
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.PageBrowseDurationTracking
import com.quamedex.libcommon.tracking.RVItemBrowseUtil
import com.quamedex.libcommon.tracking.browseAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.ClickGuard
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.adapter.OrderPageSliceAdapter
import com.quamedex.moduleorder.databinding.FragmentTenantleaseorderAdBinding
import com.quamedex.moduleorder.databinding.ViewAdsAdmobBannerBinding
import com.quamedex.moduleorder.databinding.ViewAdsBannerBinding
import com.quamedex.moduleorder.ui.dialog.ChooseComplaintMethodDialog
import com.quamedex.moduleorder.ui.dialog.CommentStateDialog
import com.quamedex.moduleorder.ui.dialog.OrderCompletionCommentDialog
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.tools.ToastUtils
import home.HomeTabPageType
import home.ServiceProviderManager

class OrderTabPageSlice : QuameDexAppFragment<OrderPageSliceVM, FragmentTenantleaseorderAdBinding>() {
    /**
     * Created and started in initView; onInvisible reads its screen count for the browse event, so
     * it must be set before the tab first becomes invisible.
     */
    private lateinit var rvItemBrowseUtil: RVItemBrowseUtil

    companion object {
        /**
         * The only way the status reaches the fragment: the "order_status" key written here is the
         * one orderStatus reads lazily.
         */
        fun newInstance(orderstatus: String): OrderTabPageSlice {
            val fragment = OrderTabPageSlice()
            fragment.arguments = Bundle().also {
                it.putString("order_status", orderstatus)
            }

            return fragment
        }
    }

    /**
     * Limits the automatic retry after an empty or offline first page to one; it is reset to 0
     * only when a first page arrives with rows.
     */
    private var pageRetryCount: Int = 0
    /**
     * lateinit because it is built in initView; the ad callbacks and every listener in initEvent
     * assume it already exists.
     */
    private lateinit var orderPageSliceAdapter: OrderPageSliceAdapter
    /**
     * Lazy because a context is needed to convert dp; 8dp here becomes the top gap of the first
     * row, and half of it is used on each side of the other rows.
     */
    private val itemVerticalSpacing by lazy {
        hostContext().dpToPx(8f)
    }
    private val itemHorizontalSpacing by lazy {
        hostContext().dpToPx(12f)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentTenantleaseorderAdBinding =
        FragmentTenantleaseorderAdBinding.inflate(inflater, container, false)

    /**
     * Builds a fresh widget each time the first page comes back empty; its button switches the
     * home screen to the HOME tab, through a provider that may be null, in which case nothing
     * happens.
     */
    private fun createDataNullWidget(): EmptyWidget {
        val emptyWidget = EmptyWidget(hostContext())
        emptyWidget.setEmptyBackgroundColor(
            getColorCompat(
                hostContext(), R.color.color_df_transparent
            )
        )
        emptyWidget.setEmptyImageAndDes(
            R.drawable.img_data_null, getString(R.string.str_data_null)
        )
        emptyWidget.setButton(getStringCompat(hostContext(), R.string.str_empty_data_action_tips)) {
            ServiceProviderManager.getHomeRouterProvider()?.switchTab(HomeTabPageType.HOME)
        }
        return emptyWidget
    }

    /**
     * Shown when the first page reports NO_NETWORK; its button runs the same refresh-then-reload
     * pair as pull-to-refresh.
     */
    private fun createNetworkErrorWidget(): EmptyWidget {
        val emptyWidget = EmptyWidget(hostContext())
        emptyWidget.setEmptyBackgroundColor(
            getColorCompat(
                hostContext(), R.color.color_df_transparent
            )
        )
        emptyWidget.setEmptyImageAndDes(
            R.drawable.img_network_null, getString(R.string.str_no_network)
        )
        emptyWidget.setButton(getStringCompat(hostContext(), R.string.str_refresh)) {
            mRootVM.refresh()
            mRootVM.loadPage(hostContext(), showLoading = false, cleanOld = true)
        }
        return emptyWidget
    }

    /**
     * A login check used to gate the reloads in onVisible and in the status event; any non-empty
     * cached token counts as logged in.
     */
    private fun hasUserToken(): Boolean {
        return userCache.string("user_token").length > 0
    }

    /**
     * Requests one Pangle native ad for the slot from PangleAdsUtil and, on success, builds a
     * banner view and adds it as the adapter's header; load errors are only logged.
     */
    private fun loadPangleNativeAd() {


        val adSlot: PAGNativeRequest = PAGNativeRequest()


        PAGNativeAd.loadAd(
            PangleAdsUtil.getPangleSlotId(hostContext()), adSlot, object : PAGNativeAdLoadListener {
                override fun onError(code: Int, message: String) {
                    Log.d("PangleAdsUtil", "onError: code===>$code  message===>$message")
                }

                override fun onAdLoaded(ad: PAGNativeAd?) {
                    Log.d("PangleAdsUtil", "nativeAd:icon${ad?.getNativeAdData()?.icon}")
                    // Inflated before the null check, so a null ad or null ad data leaves this
                    // view unused and adds no header.
                    val bannerAdBinding = ViewAdsBannerBinding.inflate(layoutInflater)

                    if (ad != null) ad.nativeAdData?.let {
                        bannerAdBinding.adTitle.text = it.title
                        // An empty description hides its view, so the title and button keep their
                        // place instead of leaving a blank line.
                        if (TextUtils.isEmpty(it.description)) {
                            bannerAdBinding.adDescription.visibility = View.GONE
                        } else {
                            bannerAdBinding.adDescription.text = it.description
                            bannerAdBinding.adDescription.visibility = View.VISIBLE
                        }
                        // Placeholder and error both use the transparent colour, so a failed icon
                        // load shows nothing rather than a stock image.
                        bannerAdBinding.adIcon.loadImage(
                            hostContext(),
                            it.icon.imageUrl,
                            10,
                            R.color.color_df_transparent,
                            R.color.color_df_transparent
                        )
                        bannerAdBinding.adIcon.scaleType = ImageView.ScaleType.CENTER_CROP

                        bannerAdBinding.creativeBtn.text = it.buttonText

                        // Image and video ads fill the container with mediaView. Any other media
                        // type leaves the container empty.
                        if (it.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeImage
                            || it.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo) {
                            val params = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            bannerAdBinding.mediaContainer.addView(it.mediaView, params)
                        }
                        // 可以被点击的view
                        val clickViewList = ArrayList<View>()
                        // Taps on the button, icon or title count as ad clicks; the media
                        // container is passed separately below.
                        clickViewList.add(bannerAdBinding.creativeBtn)
                        clickViewList.add(bannerAdBinding.adIcon)
                        clickViewList.add(bannerAdBinding.adTitle)

                        // 触发创意广告的view
                        val creativeViewList = ArrayList<View>()
                        creativeViewList.add(bannerAdBinding.creativeBtn)
                        // Registers the banner root with the SDK so it can report impressions and
                        // clicks; the listener below mostly logs.
                        ad.registerViewForInteraction(
                            bannerAdBinding.root,
                            clickViewList,
                            creativeViewList,
                            bannerAdBinding.mediaContainer,
                            object : PAGNativeAdInteractionListener {
                                override fun onAdClicked() {
                                    Log.d("PBL", "onAdClicked: ")
                                }

                                override fun onAdDismissed() {
                                    Log.d("PBL", "onAdDismissed: ")
                                }

                                override fun onAdShowed() {
                                    // Gives the banner a fixed 130dp height only after the SDK
                                    // reports the ad as shown.
                                    bannerAdBinding.root.layoutParams.height =
                                        hostContext().dpToPx(130f)
                                    Log.d("PBL", "onAdShowed: ")
                                }

                            })

                        // Lets the header stay visible even when the list is empty and the adapter
                        // shows its empty view.
                        orderPageSliceAdapter.headerWithEmptyEnable = true
                        orderPageSliceAdapter.addHeaderView(bannerAdBinding.root)
                        // Scrolls to the top so a header added after the rows have loaded comes
                        // into view.
                        binding.leaseorderfragmentRcv.scrollToPosition(0)
                    }

                }


            })
    }

    /**
     * Loads one AdMob native ad for the unit id from PangleAdsUtil, renders it in a native
     * template view and adds it as the list header, the same way the Pangle path does.
     */
    private fun loadAdmobNativeAd() {
        val adLoader = AdLoader.Builder(hostContext(), PangleAdsUtil.getAdUnitId(hostContext())).forNativeAd {
            // The cast assumes the host context is an Activity; if that activity is already
            // destroyed the loaded ad is destroyed and no header is built.
            val currentActivity = hostContext() as Activity
            if (currentActivity.isDestroyed) {
                it.destroy()
                return@forNativeAd
            }
            val bannerAdBinding = ViewAdsAdmobBannerBinding.inflate(layoutInflater)
            val styles =
                NativeTemplateStyle.Builder().build()
            // A default, empty style is applied to the template before the ad is bound to it.
            bannerAdBinding.nativeAdView.setStyles(styles)

            bannerAdBinding.nativeAdView.setNativeAd(it)

            orderPageSliceAdapter.headerWithEmptyEnable = true
            orderPageSliceAdapter.addHeaderView(bannerAdBinding.root)
            binding.leaseorderfragmentRcv.scrollToPosition(0)


        }.withAdListener(object : AdListener() {

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("PBL", "onAdFailedToLoad:$adError ")
            }
        }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
        // Starts the load; success goes to the forNativeAd block above, failure only to the log.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Chooses at most one ad network per call; it runs from initView, so each new view can add
     * another header.
     */
    private fun loadAds() {
        // A false or missing flag turns off every ad, whatever ads_message_key holds.
        val openGoogleAdsMob = appCache.boolean("pangle_open_key")
        if (!openGoogleAdsMob) {
            return
        }
        // Defaults to 2, so when no value is cached and ads are on, Pangle is used; values other
        // than 1, 2 and 3 load nothing.
        val adsBusiness = appCache.int("ads_message_key", 2)
        when (adsBusiness) {
            2 -> {
                loadPangleNativeAd()
            }

            1 -> {
                loadAdmobNativeAd()
            }

            3 -> {
                noopAdLoad()
            }
        }
    }

    private fun noopAdLoad() {

    }

    /**
     * Order matters: initPager must set the status before any loadPage, and the adapter must be
     * attached before loadAds can add a header to it.
     */
    override fun initView() {
        mRootVM.initPager(orderStatus)
        val lm = LinearLayoutManager(hostContext())
        binding.leaseorderfragmentRcv.layoutManager = lm
        binding.leaseorderfragmentRcv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Adapter position 0 gets a full 8dp top gap; every other row gets 4dp on top and
                // 4dp on the bottom, so two neighbours are 8dp apart. Once an ad header exists,
                // position 0 is that header.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = itemVerticalSpacing
                } else {
                    outRect.top = itemVerticalSpacing / 2
                }
                outRect.left = itemHorizontalSpacing
                outRect.right = itemHorizontalSpacing
                outRect.bottom = itemVerticalSpacing / 2
            }
        })
        orderPageSliceAdapter = OrderPageSliceAdapter()
        binding.leaseorderfragmentRcv.adapter = orderPageSliceAdapter

        // Started at once so the screens-browsed count covers the whole visible time of this tab.
        rvItemBrowseUtil = RVItemBrowseUtil(binding.leaseorderfragmentRcv).apply {
            start()
        }
        // Ads are loaded independently of the order data, so the header may appear before or after
        // the first page.
        loadAds()
    }

    override fun initEvent() {
        // Pull-to-refresh reloads without the loading indicator because the refresh layout already
        // shows one; finishRefresh runs when the first page arrives.
        binding.refreshLayout.setRefreshListener(object : QMUIPullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mRootVM.refresh()
                mRootVM.loadPage(hostContext(), showLoading = false, cleanOld = true)
            }
        })
        // Fast repeated taps are dropped. An in-range position opens the order detail page; an
        // out-of-range one only redraws the list.
        orderPageSliceAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickGuard.isFastClick()) {
                return@setOnItemClickListener
            }
            if (position in 0 until orderPageSliceAdapter.data.size) {
                // Each row is cast to OrderListItem, so the adapter is expected to hold only that
                // type.
                val orderId = (orderPageSliceAdapter.data[position] as OrderListItem).orderId
                val accountSeatId =
                    (orderPageSliceAdapter.data[position] as OrderListItem).accountSeatId

                // The analytics map carries a fixed click label plus the order id.
                val map = mapOf(
                    "click_element" to "\u70b9\u51fb\u8ba2\u5355\u5217\u8868", "orderId" to orderId
                )
                clickAnalytics(
                    JJEventAnalytics.EventLabel.EL_CLICK_IN_ORDER_CENTER,
                    JJEventAnalytics.EventCategory.EC_ORDER_CENTER,
                    map
                )

                // The detail route takes the order id as "id" and the account seat id as
                // "goodsId".
                ARouter.getInstance().build("/order/detail").withString("id", orderId)
                    .withString("goodsId", accountSeatId).navigation()
            } else {
                adapter.notifyDataSetChanged()
            }
        }


        // Child views of a row are told apart by id: rent again, comment, and complaint. Each path
        // first logs its own analytics.
        orderPageSliceAdapter.setOnItemChildClickListener { adapter, v, position ->
            if (ClickGuard.isFastClick()) {
                return@setOnItemChildClickListener
            }
            if (position in 0 until orderPageSliceAdapter.data.size) {
                val item = orderPageSliceAdapter.data[position] as OrderListItem

                if (v.id == R.id.tv_rent_again) {
                    val accountSeatId = item.accountSeatId
                    // Rent again sends two events, one for the order centre and one for the
                    // account rent click, then opens the rent detail page with a fixed source
                    // value of 7.
                    clickAnalytics(
                        JJEventAnalytics.EventLabel.EL_CLICK_IN_ORDER_CENTER,
                        JJEventAnalytics.EventCategory.EC_ORDER_CENTER,
                        mapOf(
                            "click_element" to "\u70b9\u51fb\u518d\u6765\u4e00\u5355",
                            "orderId" to item.orderId,
                            "hid" to accountSeatId
                        )
                    )
                    clickAnalytics(
                        JJEventAnalytics.EventLabel.EL_CLICK_RENT_ACCOUNT,
                        JJEventAnalytics.EventCategory.EC_ORDER_CENTER,
                        mapOf(
                            "hid" to accountSeatId
                        )
                    )
                    ARouter.getInstance().build("/rent/game_video_rent_detail").withString("id", accountSeatId)
                        .withString("from_page", "\u8ba2\u5355\u5217\u8868").withInt("orderSource", 7)
                        .navigation(hostContext())
                } else if (v.id == R.id.tv_order_comment) {
                    if (ClickGuard.isFastClick()) {
                        return@setOnItemChildClickListener
                    }
                    // Opens the comment dialog; its close callback can reload the list.
                    sendComment(item)
                } else if (v.id == R.id.tv_order_complaint) {
                    clickAnalytics(
                        JJEventAnalytics.EventLabel.EL_CLICK_IN_ORDER_CENTER,
                        JJEventAnalytics.EventCategory.EC_ORDER_CENTER,
                        mapOf(
                            "click_element" to "\u70b9\u51fb\u6295\u8bc9",
                            "orderId" to item.orderId,
                        )
                    )
                    // Only opens the dialog; any reload after a complaint comes through the
                    // order_refresh_after_complaint event.
                    showComplaintDialog(item)
                }
            }
        }

        // Only tabs whose status is one of the three listed strings reload on this event; the
        // Boolean payload is not read. It is observed with the fragment's lifecycle, not the
        // view's.
        LiveEventBus.get("order_refresh_after_complaint", Boolean::class.java)
            .observe(this) {
                if (listOf(
                        "", "0", "1"
                    ).contains(orderStatus)
                ) {
                    mRootVM.refresh()
                    mRootVM.loadPage(hostContext(), showLoading = false, cleanOld = true)
                }
            }

        // Load-more keeps the current rows (cleanOld = false) and skips refresh(); the pages
        // observer appends the result.
        orderPageSliceAdapter.loadMoreModule.setOnLoadMoreListener {
            mRootVM.loadPage(hostContext(), showLoading = false, cleanOld = false)
        }

        // Reloads with the loading indicator only when the event names this tab's own status and a
        // token is present.
        LiveEventBus.get("order_refresh_for_status", String::class.java)
            .observe(viewLifecycleOwner) {
                if (hasUserToken() && it == orderStatus) {
                    mRootVM.refresh()
                    mRootVM.loadPage(hostContext(), showLoading = true, cleanOld = true)
                }
            }

        // First-page results replace the list and may swap in an empty widget; later pages only
        // update the load-more state and append rows.
        mRootVM.pages.observe(this) {
            if (it.isFirstPage) {
                binding.refreshLayout.finishRefresh()

                if (it.loadState == DataLoadState.NO_NETWORK) {
                    // Clearing the list before setting the empty view makes the network-error
                    // widget visible even when old rows were on screen.
                    orderPageSliceAdapter.setList(null)
                    orderPageSliceAdapter.setEmptyView(createNetworkErrorWidget())

                    ToastUtils.s(
                        hostContext(),
                        getText(R.string.str_here_no_network_please_check).toString()
                    )
                    // 界面没有数据出来过，当前页面自动重试一次
                    if (pageRetryCount == 0) {
                        // The counter is raised before reloading, so a second empty or offline
                        // first page does not start yet another retry.
                        pageRetryCount += 1
                        mRootVM.refresh()
                        mRootVM.loadPage(hostContext(), showLoading = false, cleanOld = true)
                    }

                } else if (it.data.isNullOrEmpty()) {
                    // A null or empty first page clears the list and shows the no-data widget,
                    // with the same single retry as the offline case.
                    orderPageSliceAdapter.setList(null)
                    orderPageSliceAdapter.setEmptyView(createDataNullWidget())
                    // 没数据就也自动重试一次
                    if (pageRetryCount == 0) {
                        pageRetryCount += 1
                        mRootVM.refresh()
                        mRootVM.loadPage(hostContext(), showLoading = false, cleanOld = true)
                    }
                } else {
                    // A first page with rows ends the retry window, so a later empty result may
                    // retry once again.
                    pageRetryCount = 0
                    orderPageSliceAdapter.setList(it.data)
                    binding.leaseorderfragmentRcv.scrollToPosition(0)
                }
            } else {
                // The load-more footer is updated before rows are added; a state other than these
                // three leaves the footer as it is.
                when (it.loadState) {
                    DataLoadState.SUCCESS -> {
                        orderPageSliceAdapter.loadMoreModule.loadMoreComplete()
                    }

                    DataLoadState.FAIL -> {
                        orderPageSliceAdapter.loadMoreModule.loadMoreFail()
                    }

                    DataLoadState.NO_MORE -> {
                        orderPageSliceAdapter.loadMoreModule.loadMoreEnd()
                    }

                    else -> {}
                }
                it.data?.let { data ->
                    if (data.isEmpty()) {
                        // An empty page returns without adding rows; the load-more state was
                        // already set above.
                        return@observe
                    }
                    orderPageSliceAdapter.addData(data)
                }
            }
        }
    }

    /**
     * Closes this tab's duration timer and sends a browse event with the duration, screens
     * scrolled and status. The key appends the status, so each tab is timed on its own.
     */
    override fun onInvisible() {
        super.onInvisible()
        PageBrowseDurationTracking.pageInvisible("${OrderTabPageSlice::class.java.name}-$orderStatus")
        PageBrowseDurationTracking.finishTracking("${OrderTabPageSlice::class.java.name}-$orderStatus") {
            val map = mapOf(
                "view_duration" to "$it",
                "screens_num" to "${rvItemBrowseUtil.getBrowseScreens()}",
                "order_status" to orderStatus
            )
            browseAnalytics(
                JJEventAnalytics.EventLabel.EL_BROWSE_OPEN_ORDER_CENTER,
                JJEventAnalytics.EventCategory.EC_ORDER_CENTER,
                map
            )
        }
    }

    /**
     * Each time the tab becomes visible with a token present, the list is reloaded from scratch;
     * timing starts under the same key that onInvisible later closes.
     */
    override fun onVisible() {
        super.onVisible()
        if (hasUserToken()) {
            mRootVM.refresh()
            mRootVM.loadPage(hostContext(), showLoading = false, cleanOld = true)
        }
        PageBrowseDurationTracking.pageVisible("${OrderTabPageSlice::class.java.name}-$orderStatus")
    }

    /**
     * Reads the "order_status" argument on first use; newInstance is what sets it.
     */
    private val orderStatus: String by argumentLazy("order_status")


    private fun sendComment(item: OrderListItem) {
        // The fields are passed by position, so their order must match the CommentParamBean
        // constructor.
        val data = CommentParamBean(
            item.logoUrl,
            item.accountTitle,
            item.firstGameZoneName,
            item.accountSeatId,
            item.orderId,
            item.createTime,
            0L,
            item.hours
        )
        val commentDialog = OrderCompletionCommentDialog.newInstance(data)
        // The callback gets a nullable result; null closes without any action, while any non-null
        // value reloads the list and opens the result dialog with that value.
        commentDialog.setCloseCallback {
            it?.let { succeeded ->
                mRootVM.refresh()
                mRootVM.loadPage(hostContext(), showLoading = false, cleanOld = true)
                val newInstance = CommentStateDialog.newInstance(succeeded, item.accountSeatId)
                newInstance.showDialog(childFragmentManager)
            }
        }
        commentDialog.showDialog(childFragmentManager)
    }

    /**
     * The complaint dialog reads the goods, order and game ids from its arguments; the
     * "order_complaint" tag identifies it in the child fragment manager.
     */
    private fun showComplaintDialog(data: OrderListItem) {
        val dialog = ChooseComplaintMethodDialog()
        val bundle = Bundle()
        bundle.putString("goodsId", data.accountSeatId)
        bundle.putString("orderId", data.orderId)
        bundle.putString("gameId", data.gameId)
        dialog.arguments = bundle
        dialog.show(this.childFragmentManager, "order_complaint")

    }
}
