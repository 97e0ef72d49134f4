/*
 * Shows one page of coupons for the state passed to newInstance, backed by CouponPackageVM and a
 * load-more list adapter. Each load goes through loadCoupons to the ViewModel, and the results
 * come back through its coupon-list LiveData. The observer either replaces the list for a
 * first-page result or appends data and updates the load-more footer for later pages. When a
 * result has no data or no network, the observer swaps in an EmptyWidget. Pull-to-refresh and the
 * retry button request the first page again, and the adapter's load-more callback requests the
 * next one. Taps on an item's use button are routed by the coupon's receivePosition and useScope.
 */
package com.quamedex.moduleuser.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.getResColor
import com.quamedex.libbase.extension.getResString
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.RVItemBrowseUtil
import com.quamedex.libcommon.utils.ClickGuard
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserFragmentCouponTabPageBinding
import com.quamedex.moduleuser.ui.activity.CouponUseRelatedActivity
import com.quamedex.moduleuser.ui.adapter.CouponListAdapter
import com.quamedex.moduleuser.ui.vm.CouponPackageVM
import home.HomeRouterProvider
import home.HomeTabPage

/**
 *    优惠券tabpage
 */

class CouponTabPageFragment : QuameDexAppFragment<CouponPackageVM, UserFragmentCouponTabPageBinding>() {

    companion object {
        fun newInstance(state: Int) = CouponTabPageFragment().apply {
            arguments = Bundle().apply {
                putInt("state", state)
            }
        }
    }

    /**
     * Lazy so the RecyclerView is read from the binding only after the binding exists; it is
     * started in initView.
     */
    private val rvItemBrowseUtil: RVItemBrowseUtil by lazy { RVItemBrowseUtil(getBinding().couponListView) }

    /**
     * Forwarded unchanged to the ViewModel on every load, so each tab page filters its own coupon
     * state.
     */
    private val state by argument<Int>("state")

    private val couponListAdapter by lazy { CouponListAdapter() }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserFragmentCouponTabPageBinding = UserFragmentCouponTabPageBinding.inflate(layoutInflater)

    /**
     * The first-page load is requested before the observer is attached, and its result arrives
     * through that same observer.
     */
    override fun initEvent() {
        loadCoupons(false, false)
        getViewModel().getCouponListLiveData().observe(this) {
            // Runs for every result, so the pull-to-refresh spinner stops whether the load
            // succeeded, failed or returned nothing.
            getBinding().refreshLayout.finishRefresh()
            // Checked before isFirstPage, so a later-page load without network also clears the
            // whole list and shows the retry widget.
            if (it.loadState == DataLoadState.NO_NETWORK) {
                couponListAdapter.setList(null)
                couponListAdapter.setEmptyView(createNetworkErrorWidget())
            } else {
                // A non-empty first page replaces the list and scrolls to the top. A null or empty
                // first page clears the list and shows the no-data widget.
                if (it.isFirstPage) {
                    if (!it.data.isNullOrEmpty()) {
                        getBinding().couponListView.visibility = View.VISIBLE
                        couponListAdapter.setList(it.data)
                        getBinding().couponListView.scrollToPosition(0)
                    } else {
                        couponListAdapter.setList(null)
                        couponListAdapter.setEmptyView(createNoDataWidget())
                    }
                } else {
                    // Later pages only update the footer status, and other states leave it as it
                    // is. Any non-empty data is still appended, even when the state is FAIL or
                    // NO_MORE.
                    when (it.loadState) {
                        DataLoadState.SUCCESS -> couponListAdapter.loadMoreModule.loadMoreComplete()
                        DataLoadState.FAIL -> couponListAdapter.loadMoreModule.loadMoreFail()
                        DataLoadState.NO_MORE -> couponListAdapter.loadMoreModule.loadMoreEnd()
                        else -> {}
                    }
                    it.data?.let { data -> if (data.isNotEmpty()) couponListAdapter.addData(data) }
                }
            }
        }
    }

    override fun initView() {
        getBinding().couponListView.apply {
            layoutManager = LinearLayoutManager(getCtx())
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    parent.getChildAdapterPosition(view)
                    val offset =
                        requireContext().resources.getDimension(R.dimen.dp10).toInt()
                    // Every row, including the first, gets a dp10 top gap, while the other edges
                    // stay at 0.
                    outRect.top = offset
                }

            })
            adapter = couponListAdapter
        }
        rvItemBrowseUtil.start()
        getBinding().refreshLayout.setRefreshListener(object : QMUIPullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadCoupons(false, false)
            }
        })
        couponListAdapter.loadMoreModule.setOnLoadMoreListener {
            loadCoupons(false, true)
        }
        // psi is the adapter position of the tapped row, and fast repeated taps are dropped by
        // ClickGuard before the row is read.
        couponListAdapter.setOnItemChildClickListener { _, view, psi ->
            if (ClickGuard.isFastClick()) return@setOnItemChildClickListener
            val bean = couponListAdapter.data[psi]
            if (view.id == R.id.tv_use) {
                bean?.let {
                    // For receive positions 0, 1 and 3, useScope 1 opens the related-use screen
                    // with the receive and coupon ids as strings. useScope 0 switches home to the
                    // content tab and finishes the host activity, and other scopes do nothing.
                    // Position 2 opens the shop route, and other positions do nothing.
                    when (it.receivePosition) {
                        0, 1, 3 -> {
                            if (it.useScope == 1) {
                                CouponUseRelatedActivity.start(
                                    bean.couponUserReceiveId.toString(),
                                    bean.couponId.toString()
                                )
                            } else if (it.useScope == 0) {
                                HomeRouterProvider.getService()?.switchTab(HomeTabPage.HomeTabPageType.CONTENT)
                                activity?.finish()
                            }
                        }

                        2 -> {//店铺
                            // A null kolInfoId is sent as the string 0.
                            ARouter.getInstance().build("/user/mine_shop_game_path")
                                .withString("kolInfoId", (it.kolInfoId ?: 0L).toString())
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * isShow and more are passed through as given. Every call in this fragment uses isShow false,
     * and more is true only from the load-more listener.
     */
    fun loadCoupons(isShow: Boolean, more: Boolean) {
        getViewModel().loadCouponList(getCtx(), state, isShow, more)
    }

    private fun createNoDataWidget(): EmptyWidget {
        return EmptyWidget(getCtx()).apply {
            setEmptyBackgroundColor(getCtx().getResColor(R.color.color_df_transparent))
            setEmptyImageAndDes(R.drawable.img_data_null, getString(R.string.str_data_null))
            // Switches home to the content tab without finishing the activity, unlike the
            // use-button path for useScope 0.
            setButton(getCtx().getResString(R.string.str_empty_data_action_tips)) {
                //跳转首页内容tab
                HomeRouterProvider.getService()?.switchTab(HomeTabPage.HomeTabPageType.CONTENT)
            }
        }
    }

    private fun createNetworkErrorWidget(): EmptyWidget {
        return EmptyWidget(getCtx()).apply {
            setEmptyBackgroundColor(getCtx().getResColor(R.color.color_df_transparent))
            setEmptyImageAndDes(R.drawable.img_network_null, getString(R.string.str_no_network))
            // Retries by requesting the first page again, and that result goes through the
            // observer's first-page branch.
            setButton(getCtx().getResString(R.string.str_refresh)) { loadCoupons(false, false) }
        }
    }
}
