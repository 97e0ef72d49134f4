package com.quamedex.moduleuser.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.Result
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.extension.argument
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.modulerent.adapter.RentGameAccountStaggerComposingAdapter
import com.quamedex.moduleuser.databinding.UserFragmentCouponRelatedShelfBinding
import com.quamedex.moduleuser.ui.vm.CouponPackageVM

/** One game's tab of the coupon page: the game's accounts the coupon can be used on. */
class CouponRelatedShelfFragment : QuameDexAppFragment<CouponPackageVM, UserFragmentCouponRelatedShelfBinding>() {
    private val gameId: String by argument("gameId")
    private val couponId: String by argument("couponId")
    private val adapter by lazy { RentGameAccountStaggerComposingAdapter() }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UserFragmentCouponRelatedShelfBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { load(true) }
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/rent/game_video_rent_detail")
                .withString("id", (adapter.data[position] as Result).accountSeatId)
                .withInt("orderSource", 3)
                .navigation()
        }
        viewModel.searchResultLiveData.observe(this) {
            if (it.isFirstPage) adapter.setList(it.data) else it.data?.let { data -> adapter.addData(data) }
            when (it.loadState) {
                DataLoadState.NO_MORE -> adapter.loadMoreModule.loadMoreEnd()
                DataLoadState.FAIL -> adapter.loadMoreModule.loadMoreFail()
                else -> adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun loadData() = load(false)

    private fun load(more: Boolean) = viewModel.searchGoods(hostContext, false, more, "", couponId, gameId)

    companion object {
        fun newInstance(gameId: String, gameName: String?, couponId: String, receiveId: String) =
            CouponRelatedShelfFragment().apply {
                arguments = Bundle().apply {
                    putString("gameId", gameId)
                    putString("gameName", gameName)
                    putString("couponId", couponId)
                    putString("receiveId", receiveId)
                }
            }
    }
}
