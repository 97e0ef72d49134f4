/*
 * Shows a paged list of Collect records in a RecyclerView with pull-to-refresh, load-more and an
 * empty view, and can place a native ad above the list as a header. initView builds the adapter,
 * the row spacing and the header ad. initEvent then connects refresh, load-more, an event-bus
 * trigger and the initial load to viewModel.syncDetailsRecord, and renders each pageLiveData
 * emission. A first page replaces the list and later pages are appended. A row click opens a
 * detail route, and the rent button opens a confirm dialog through OrderRouterProvider.
 */
package com.quamedex.modulerent.ui.favourite

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.quamedex.entity.Collect
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.cache.getAppCache
import com.quamedex.libbase.extension.dp2px
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.lazyArgument
import com.quamedex.libcommon.ads.PangleAdsUtil
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.RentFragmentPersonFavouriteBinding
import com.quamedex.modulerent.databinding.ViewAdsAdmobBannerBinding
import com.quamedex.modulerent.databinding.ViewAdsBannerBinding
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import routing.OrderRouterProvider

@Route(path = "/rent/person_footprint")
class PersonFootPrintFragmentProvider : QuameDexAppFragment<PersonFootPrintVM, RentFragmentPersonFavouriteBinding>() {
    /**
     * Read from the fragment arguments under "favorite_status"; the value "0" gives orderSource 5
     * on both click paths, and any other value, null included, gives 6.
     */
    private val favoriteStatus by lazyArgument<String>("favorite_status")
    /**
     * 8dp in pixels, resolved on first use; the item decoration splits it into halves between rows
     * and gives the first row the full value on top.
     */
    private val itemVerticalSpacing by lazy { dp2px(mContext, 8f) }
    /**
     * 12dp in pixels, used as both the left and the right inset of every row.
     */
    private val itemHorizontalSpacing by lazy { dp2px(mContext, 12f) }

    /**
     * Assigned in initView and read by initEvent and the ad callbacks, so those must run after
     * initView or this lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var personFavouriteAdapter: PersonFavouriteAdapter

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): RentFragmentPersonFavouriteBinding {
        return RentFragmentPersonFavouriteBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Each reload source passes its own flag pair to syncDetailsRecord: pull-to-refresh uses
     * (false, false), the event bus and the initial load use (true, false), and load-more uses
     * (false, true).
     */
    override fun initEvent() {
        binding.refreshLayout.setRefreshListener {
            viewModel.syncDetailsRecord(false, false)
        }
        // The String payload is ignored, so any post on this key reloads the list; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        LiveEventBus.get("order_refresh_with_rent_id", String::class.java)
            .observe(viewLifecycleOwner) {
                viewModel.syncDetailsRecord(true, false)
            }
        personFavouriteAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.syncDetailsRecord(false, true)
        }
        // A first-page emission ends the refresh animation and replaces the whole list; a later
        // page updates the load-more footer from loadState and then appends its rows.
        viewModel.pageLiveData.observe(viewLifecycleOwner) {
            if (it.isFirstPage()) {
                binding.refreshLayout.finishRefresh()
                // With non-empty data the list is replaced and jumps to the top, which also brings
                // any header ad back into view.
                if (!it.data.isNullOrEmpty()) {
                    personFavouriteAdapter.setList(it.data)
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    // Clears the list, then shows the empty view; emptyView builds a new widget on
                    // each read.
                    personFavouriteAdapter.setList(null)
                    personFavouriteAdapter.setEmptyView(
                        emptyView
                    )
                }
            } else {
                // Only SUCCESS, FAIL and NO_MORE change the footer; any other state leaves the
                // footer as it is, but the rows are still appended below.
                when (it.loadState) {
                    DataLoadState.SUCCESS -> {
                        personFavouriteAdapter.loadMoreModule.loadMoreComplete()
                    }

                    DataLoadState.FAIL -> {
                        personFavouriteAdapter.loadMoreModule.loadMoreFail()
                    }

                    DataLoadState.NO_MORE -> {
                        personFavouriteAdapter.loadMoreModule.loadMoreEnd()
                    }

                    else -> {}
                }
                // Null data appends nothing, so a failed page leaves the rows already shown
                // untouched.
                personFavouriteAdapter.addData(it.data ?: listOf())
            }
        }
        // The clicked row is cast to Collect, and its accountSeatId is used for click analytics,
        // then navigation, then browse reporting, in that order.
        personFavouriteAdapter.setOnItemClickListener { _, _, position ->
            val data = personFavouriteAdapter.data[position] as Collect
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_CLICK_GAME_ACCOUNT,
                JJEventAnalytics.EventCategory.EC_PERSON_FAVOURITE,
                mapOf(
                    "hid" to data.accountSeatId
                )
            )
            // Opens the detail route with the seat id; orderSource is 5 when favoriteStatus is "0"
            // and 6 otherwise.
            ARouter.getInstance().build("/rent/game_video_rent_detail")
                .withString("id", data.accountSeatId)
                .withString("from_page", "个人收藏")
                .withInt("orderSource", if (favoriteStatus == "0") 5 else 6)
                .navigation(mContext)
            // Reported after navigation is requested, using the same seat id as the click
            // analytics.
            EventTracking.reportGoodsBrowse(
                mapOf(
                    "accountSeatId" to data.accountSeatId, "flowNodeRemark" to "收藏"
                )
            )
        }

        // Reacts only to the tv_rent_now child, and only when the row has a non-empty
        // accountSeatId; clicks on any other child view do nothing.
        personFavouriteAdapter.setOnChildViewClickListener { _, childView, position ->
            val data = personFavouriteAdapter.data[position] as Collect
            if (data.accountSeatId.isNotEmpty() && childView.id == R.id.tv_rent_now) {
                clickAnalytics(
                    JJEventAnalytics.EventLabel.EL_CLICK_RENT_ACCOUNT,
                    JJEventAnalytics.EventCategory.EC_PERSON_FAVOURITE,
                    mapOf(
                        "hid" to data.accountSeatId
                    )
                )
                // If getService() returns null, the safe call skips the dialog, but the click
                // analytics above has already been sent.
                OrderRouterProvider.getService()?.showRentConfirmDialog(
                    childFragmentManager,
                    data.accountSeatId,
                    JJEventAnalytics.EventCategory.EC_PERSON_FAVOURITE,
                    null,
                    0,
                    false,
                    if (favoriteStatus == "0") 5 else 6,
                    ""
                )
            }
        }
        // Issued last, after every observer and listener is registered, so the emission for the
        // first page is handled.
        viewModel.syncDetailsRecord(true, false)
    }

    /**
     * Rebuilt on every read, so each switch to the empty state gets a fresh widget with a
     * transparent background and the no-data image and text.
     */
    private val emptyView: View
        get() {
            val emptyWidget = EmptyWidget(mContext)
            emptyWidget.setEmptyBackgroundColor(getColorCompat(mContext, R.color.color_df_transparent))
            emptyWidget.setEmptyImageAndDes(R.drawable.img_data_null, getString(R.string.str_data_null))
            return emptyWidget
        }

    /**
     * Builds the list before initEvent needs the adapter, then requests a header ad; the ad loads
     * asynchronously and is added as a header whenever it arrives.
     */
    override fun initView() {
        super.initView()
        personFavouriteAdapter = PersonFavouriteAdapter()
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mContext)
        // Worked example at 8dp: the first row gets 8dp above and 4dp below, and later rows get
        // 4dp above and 4dp below, so adjacent rows sit 8dp apart; every row is inset 12dp on each
        // side.
        binding.recyclerView.addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: androidx.recyclerview.widget.RecyclerView,
                state: androidx.recyclerview.widget.RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                outRect.left = itemHorizontalSpacing
                outRect.right = itemHorizontalSpacing
                outRect.bottom = itemVerticalSpacing / 2
                // Position 0 is whatever comes first in the adapter, which is the ad header once
                // one has been added, so the header then takes the full top spacing.
                if (itemPosition == 0) {
                    outRect.top = itemVerticalSpacing
                } else {
                    outRect.top = itemVerticalSpacing / 2
                }
            }
        })
        binding.recyclerView.adapter = personFavouriteAdapter
        loadHeaderAds()

    }

    /**
     * Requests an ad for the header from at most one network, and only when the cached
     * "pangle_open_key" flag is true; this flag also gates the Admob channel.
     */
    private fun loadHeaderAds() {
        val pangleOpen = getAppCache().boolean("pangle_open_key")
        if (!pangleOpen) {
            return
        }
        val adsMessage = getAppCache().int_("ads_message_key", 2)
        Log.d("PBL", "loadAdsForHeaderView: channel $adsMessage")
        // The channel defaults to 2 when nothing is cached: 2 loads Pangle, 1 loads Admob, 3 calls
        // loadPlaceholderAds, and any other value requests nothing.
        when (adsMessage) {
            2 -> { //穿山甲
                loadPangleNativeAd()
            }

            1 -> { //谷歌
                loadAdmobNativeAd()
            }

            3 -> { //占位
                loadPlaceholderAds()
            }
        }
    }

    private fun loadPlaceholderAds() {

    }

    /**
     * Requests one Admob native ad and, when it arrives, renders it with the native template and
     * inserts it as the list header; load failures only reach AdLoadListener's log.
     */
    private fun loadAdmobNativeAd() {
        val adLoader = AdLoader.Builder(mContext, PangleAdsUtil.getAdUnitId(mContext))
            .forNativeAd { nativeAd ->
                LogManager.logger.log("PBL-PersonFoot", "forNativeAd")
                if ((mContext as Activity).isDestroyed) {
                    // If this callback occurs after the activity is destroyed, you must call
                    // destroy and return or you may get a memory leak.
                    nativeAd.destroy()
                    return@forNativeAd
                }

                val binding = ViewAdsAdmobBannerBinding.inflate(layoutInflater)
                // Specify the NativeTemplateStyle
                val styles = NativeTemplateStyle.Builder().build()
                // Specify the NativeAdView's style
                binding.templateView.setStyles(styles)
                // Specify the NativeAd to be rendered in the NativeAdView
                binding.templateView.setNativeAd(nativeAd)
                // Set before the header is added, so the ad still shows while the adapter displays
                // its empty view.
                personFavouriteAdapter.headerWithEmptyEnable = true
                personFavouriteAdapter.addHeaderView(binding.root)
                // Qualified with this@PersonFootPrintFragmentProvider because the local binding
                // above shadows the fragment's binding; scrolling to 0 brings the new header into
                // view.
                this@PersonFootPrintFragmentProvider.binding.recyclerView.scrollToPosition(0)
            }
            .withAdListener(AdLoadListener())
            .withNativeAdOptions(NativeAdOptions.Builder().build()).build()
        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }


    /**
     * Requests one Pangle native ad, fills a custom banner layout from its data, registers the
     * layout's views for interaction and adds the layout as the list header; load errors are only
     * logged.
     */
    private fun loadPangleNativeAd() {
        val nativeAdRequest = PAGNativeRequest()
        PAGNativeAd.loadAd(PangleAdsUtil.getPangleSlotId(mContext), nativeAdRequest,
            object : PAGNativeAdLoadListener {
                override fun onAdLoaded(pagNativeAd: PAGNativeAd?) {
                    LogManager.logger.log("PBL-PersonFoot", "nativeAd:icon${pagNativeAd?.nativeAdData?.icon}")
                    // Inflated before the null check, so a null ad or null ad data leaves this
                    // view unused and adds no header.
                    val binding = ViewAdsBannerBinding.inflate(layoutInflater)
                    if (pagNativeAd != null && pagNativeAd.nativeAdData != null) {
                        binding.adTitle.text = pagNativeAd.nativeAdData.title
                        // TextUtils.isEmpty is true for both null and empty text, so either case
                        // hides the description view.
                        if (TextUtils.isEmpty(pagNativeAd.nativeAdData.description)) {
                            binding.adDescription.visibility = View.GONE
                        } else {
                            binding.adDescription.text = pagNativeAd.nativeAdData.description
                            binding.adDescription.visibility = View.VISIBLE
                        }
                        // Loads the icon with corner radius 10, using the transparent color as
                        // both placeholder and error image, so a failed load leaves the icon
                        // blank.
                        binding.adIcon.loadImage(
                            mContext,
                            pagNativeAd.nativeAdData.icon.imageUrl,
                            radius = 10,
                            errorResId = R.color.color_df_transparent,
                            holderResId = R.color.color_df_transparent
                        )
                        binding.adIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                        binding.creativeBtn.text = pagNativeAd.nativeAdData.buttonText

                        // Image and video ads put mediaView into the media container. Other media
                        // types leave it empty.
                        if (pagNativeAd.nativeAdData.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeImage
                            || pagNativeAd.nativeAdData.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo) {
                            // The mediaView fills the container in both width and height.
                            val layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                            )
                            binding.mediaContainer.addView(
                                pagNativeAd.nativeAdData.mediaView,
                                layoutParams
                            )
                        }
                        // The button, icon and title are registered as the ad's content views; the
                        // media container is passed to the SDK as a separate argument.
                        val mNativeView: MutableList<View> = ArrayList<View>()
                        mNativeView.add(binding.creativeBtn)
                        mNativeView.add(binding.adIcon)
                        mNativeView.add(binding.adTitle)
                        // Only the call-to-action button is registered as a click view.
                        val mClickView: MutableList<View> = ArrayList<View>()
                        mClickView.add(binding.creativeBtn)
                        pagNativeAd.registerViewForInteraction(
                            binding.root,
                            mNativeView,
                            mClickView,
                            binding.mediaContainer,
                            object : PAGNativeAdInteractionListener {
                                override fun onAdClicked() {
                                    LogManager.logger.log("PBL", "onAdClicked: ")
                                }

                                override fun onAdDismissed() {
                                    LogManager.logger.log("PBL", "onAdDismissed: ")
                                }

                                override fun onAdShowed() {
                                    // Sets the header root's height to 130dp in pixels once the
                                    // SDK reports the ad as shown; the other interaction callbacks
                                    // only log.
                                    binding.root.layoutParams.height = dp2px(mContext, 130f)
                                    LogManager.logger.log("PBL", "onAdShowed: ")
                                }
                            }
                        )
                        // Uses the same header setup as the Admob path, but does not scroll to the
                        // top afterwards.
                        personFavouriteAdapter.headerWithEmptyEnable = true
                        personFavouriteAdapter.addHeaderView(binding.root)
                    }

                }

                // No retry and no fallback channel, so the list is shown without a header.
                override fun onError(code: Int, message: String) {
                    LogManager.logger.log("PBL-PersonFoot", "onError: code===>$code  message===>$message")
                }
            })
    }

    companion object
}
