/*
 * Shows a bottom-anchored coupon list in one of two modes picked by the "type" argument: 0 lets
 * the user claim coupons for a seat, 1 lets them pick one coupon to apply. `create` packs the
 * arguments into a Bundle, and the delegated properties read them back. `onCreate` starts the
 * first load through `loadCoupons`, and `initView` wires `CouponRelatedVM`'s observable results
 * into `CouponsAdapter`. Child clicks either claim a coupon, which reloads the list on success,
 * or, in mode 1, store the picked item under "select_coupon_info" in `ActivityManagerHolder` and
 * close the dialog.
 */
package com.quamedex.moduleuser.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quamedex.entity.CouponBean
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.base.viewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.argumentDouble
import com.quamedex.libbase.extension.argumentInt
import com.quamedex.libbase.extension.argumentString
import com.quamedex.libbase.extension.getContextColor
import com.quamedex.libbase.extension.getContextString
import com.quamedex.libbase.extension.setOnSafeClick
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.utils.ClickGuard
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserDialogReceiveCouponBinding
import com.quamedex.moduleuser.ui.adapter.CouponsAdapter
import com.quamedex.moduleuser.ui.vm.CouponRelatedVM
import home.HomeRouterProvider
import home.HomeTabPage
import login.LoginRouterProvider

class ReceiveCouponDialog : QuameDexAppDialogFragment<UserDialogReceiveCouponBinding>() {

    /**
     * Each of these delegates reads the fragment arguments under the keys that `create` writes, so
     * the dialog must be built through `create` or `newInstance`.
     */
    private val couponType by argumentInt(KEY_COUPON_TYPE)
    private val seatId by argumentString(KEY_SEAT_ID)
    private val kolInfoId by argumentString(KEY_KOL_INFO_ID)
    private val couponId by argumentString(KEY_COUPON_ID)
    private val rentAmount by argumentDouble(KEY_RENT_AMOUNT)

    /**
     * Lazy so the adapter is only built once the arguments exist; it receives the mode so its rows
     * can render claim or select controls.
     */
    private val couponListAdapter by
        lazy {
            CouponsAdapter(couponType)
        }
    private val couponRelatedVM by viewModel<CouponRelatedVM>()
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserDialogReceiveCouponBinding {
        return UserDialogReceiveCouponBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts here, before `initView` registers the observers; those observers then
        // receive whatever result the view model holds when they subscribe.
        loadCoupons()
    }

    override fun initView() {
        // The spinner is hidden only by the two list observers below, so a mode other than 0 or 1,
        // which triggers no load, leaves it showing.
        binding.loadingView.visibility = View.VISIBLE
        binding.ivClose.setOnSafeClick { dismiss() }
        //type 0 为领取 type 1为选中
        when (couponType) {
            0 -> binding.tvTitle.text =
                requireContext().getContextString(R.string.str_get_coupons)
            1 -> {
                binding.tvTitle.text = requireContext().getContextString(R.string.str_choose_coupon)
                // In select mode the coupon passed in as "couponId" is marked as the current
                // choice before any data arrives.
                couponListAdapter.updateSelectedCouponId(couponId)
            }
        }
        binding.rvCoupon.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Spacing rule: the last row gets 42dp below it and every other row 10dp; with
                    // 6 rows, position 5 gets 42dp and positions 0 to 4 get 10dp.
                    val position = parent.getChildAdapterPosition(view)
                    // Counts the adapter's data list only, so an empty view is not treated as a
                    // row here.
                    val itemCount = couponListAdapter.data.size //获取recycleview中总条目数
                    if ((itemCount - 1) == position) {
                        outRect.bottom = rv.context.resources.getDimension(R.dimen.dp42).toInt()
                    } else {
                        //添加 item 底部间距
                        outRect.bottom = rv.context.resources.getDimension(R.dimen.dp10).toInt()
                    }
                }
            })
            rv.adapter = couponListAdapter
        }
        couponRelatedVM.run {
            // Result of the claim-mode load (`loadCoupons(seatId)`); a null result only hides the
            // spinner and leaves the list as it was.
            couponPositionData.observe(this@ReceiveCouponDialog) {
                binding.loadingView.visibility = View.GONE
                it?.let { bean ->
                    val data = bean.items
                    if (!data.isNullOrEmpty()) {
                        couponListAdapter.setList(data)
                    } else {
                        couponListAdapter.setList(null)
                        couponListAdapter.setEmptyView(createDataNullWidget())
                    }
                }
            }
            // Paged result of the select-mode load; first pages replace the list, later pages feed
            // the load-more module.
            couponPageData.observe(this@ReceiveCouponDialog) {
                binding.loadingView.visibility = View.GONE
                // The no-network state is checked before the page number, so even a later page
                // clears the list and shows the retry widget.
                if (it.loadState == DataLoadState.NO_NETWORK) {
                    couponListAdapter.setList(null)
                    couponListAdapter.setEmptyView(createNoNetworkWidget())
                } else {
                    if (it.isFirstPage) {
                        if (!it.data.isNullOrEmpty()) {
                            binding.rvCoupon.visibility = View.VISIBLE
                            // Casts the page data to a mutable list and appends a default
                            // `CouponBean` as an extra final row after the real coupons.
                            val mutableList = it.data as MutableList<CouponBean>
                            mutableList.add(CouponBean())
                            couponListAdapter.setList(mutableList)
                            // Scrolls back to the top so a refreshed first page is not shown at an
                            // old scroll offset.
                            binding.rvCoupon.scrollToPosition(0)
                        } else {
                            couponListAdapter.setList(null)
                            couponListAdapter.setEmptyView(createDataNullWidget())
                        }
                    } else {
                        // Any other load state leaves the load-more footer unchanged, but
                        // non-empty data is still appended below.
                        when (it.loadState) {
                            DataLoadState.SUCCESS -> couponListAdapter.loadMoreModule.loadMoreComplete()
                            DataLoadState.FAIL -> couponListAdapter.loadMoreModule.loadMoreFail()
                            DataLoadState.NO_MORE -> couponListAdapter.loadMoreModule.loadMoreEnd()
                            else -> {}
                        }
                        it.data?.let { data ->
                            if (data.isNotEmpty()) {
                                couponListAdapter.addData(data)
                            }
                        }

                    }
                }
            }
            // After a claim succeeds, the claim-mode list is reloaded so the row reflects its new
            // status.
            receiveSuccessData.observe(this@ReceiveCouponDialog) {
                if (it) {
                    showNonEmptyToast(context?.getContextString(R.string.str_get_coupon_success))
                    couponRelatedVM.loadCoupons(seatId)
                }
            }
        }
        // Every child-click callback goes through `onCouponItemChildClick`, which looks the item
        // up by position in the adapter data.
        couponListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCouponItemChildClick(adapter, view, position)
        }
    }

    /**
     * 初始化dialog 显示样式
     */
    override fun applyWindowStyle() {
        gravity = Gravity.BOTTOM
        windowAnimations = R.style.QuameDex_Dialog_Bottom_Anim
    }


    /**
     * 暂无数据提示界面
     */
    private fun createDataNullWidget(): EmptyWidget {
        // Shown when a load returns no coupons; its button switches the home screen to the Home
        // tab without closing this dialog.
        return EmptyWidget(requireContext()).apply {
            setEmptyBackgroundColor(requireContext().getContextColor(R.color.color_df_transparent))
            setEmptyImageAndDes(imageRes = R.drawable.img_data_null, emptyDes = getString(R.string.str_data_null))
            setButton(requireContext().getContextString(R.string.str_empty_data_action_tips)) {
                navigateHome(it)
            }
        }
    }

    /**
     * 无网络提示界面
     */
    private fun createNoNetworkWidget(): EmptyWidget {
        // Its button repeats the same mode-based load used at creation.
        return EmptyWidget(requireContext()).apply {
            setEmptyBackgroundColor(requireContext().getContextColor(R.color.color_df_transparent))
            setEmptyImageAndDes(R.drawable.img_network_null, getString(R.string.str_no_network))
            setButton(requireContext().getContextString(R.string.str_refresh)) { onNoNetworkRefresh(it) }
        }
    }

    /**
     * 跳转大厅
     */
    private fun navigateHome(view: View) {
        HomeRouterProvider.getService()?.switchTab(HomeTabPage.Home)
    }

    /**
     * 无网络重试
     */
    private fun onNoNetworkRefresh(view: View) {
        loadCoupons()
    }


    private fun onCouponItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Rapid repeat taps are dropped before anything is read from the adapter.
        if (ClickGuard.isFastClick()) return
        val item = couponListAdapter.data[position]

        when (view.id) {
            R.id.tv_use -> {
                // An empty stored token counts as logged out: the user is sent to login and the
                // dialog closes instead of claiming.
                val token = userCache.string("user_token")
                if (token.isEmpty()) {
                    LoginRouterProvider.getService()?.navigateToLogin(
                        JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
                        "优惠券-领取列表"
                    )
                    dismiss()
                    return
                }
                // Claims the coupon for this seat; the outcome arrives through
                // `receiveSuccessData`.
                couponRelatedVM.receiveCoupon(seatId, item.couponId.toString())
            }

            // Tapping the card or its unselected marker only has an effect in select mode; in
            // claim mode the tap is ignored.
            R.id.fl_coupon, R.id.bll_unSelected -> {
                if (couponType == 1) {
                    // The selection is keyed by `couponUserReceiveId`, falling back to an empty
                    // string when it is null.
                    couponListAdapter.updateSelectedCouponId(item.couponUserReceiveId ?: "")
                    // Hands the chosen coupon to the caller through shared holder data, since the
                    // dialog closes right after.
                    ActivityManagerHolder.setAnyData("select_coupon_info", item)
                    dismiss()
                    return
                }
            }
        }
    }

    /**
     * Picks the request by mode: claim mode loads by seat only, while select mode also passes the
     * KOL info id and rent amount. Any other type value loads nothing.
     */
    private fun loadCoupons() {
        if (couponType == 0) {
            couponRelatedVM.loadCoupons(seatId)
        } else if (couponType == 1) {
            couponRelatedVM.loadCouponList(requireContext(), seatId, kolInfoId, rentAmount, true,false)
        }
    }


    /**
     * Argument keys are shared by `create` and the delegated properties, so renaming one side
     * breaks the other.
     */
    companion object {
        private const val KEY_COUPON_TYPE = "type"
        private const val KEY_SEAT_ID = "accountSeatId"
        private const val KEY_KOL_INFO_ID = "kolInfoId"
        private const val KEY_COUPON_ID = "couponId"
        private const val KEY_RENT_AMOUNT = "rent_amount"

        /** The router service's name for [create]. */
        fun newInstance(couponType: Int, seatId: String, kolInfoId: String, couponId: String, rentAmount: Double,
                        list: ArrayList<CouponBean>?) = create(couponType, seatId, kolInfoId, couponId, rentAmount, list)
        /**
         * Builds the dialog with its arguments; `list` is stored under "coupon_list", which no
         * code in this class reads.
         */
        fun create(
            couponType: Int,
            seatId: String,
            kolInfoId: String,
            couponId: String,
            rentAmount: Double,
            list: ArrayList<CouponBean>?
        ): ReceiveCouponDialog {
            val dialog =
                ReceiveCouponDialog()
            val args = Bundle()
            args.putInt(KEY_COUPON_TYPE, couponType)
            args.putString(KEY_KOL_INFO_ID, kolInfoId)
            args.putString(KEY_SEAT_ID, seatId)
            args.putString(KEY_COUPON_ID, couponId)
            args.putDouble(KEY_RENT_AMOUNT, rentAmount)
            args.putParcelableArrayList("coupon_list", list)
            dialog.arguments = args
            return dialog
        }
    }
}
