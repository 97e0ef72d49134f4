package com.quamedex.modulerent.ui.homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.extension.argument
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.vo.GoodsSource
import com.quamedex.modulerent.adapter.RentGameAccountStaggerComposingAdapter
import com.quamedex.modulerent.databinding.RentFragmentHotGameBinding

/** A hot game's tab on the home page: that game's seats, paged; a seat opens its detail. */
@Route(path = "/rent/home_hot_game2")
class HotGameFragment : QuameDexAppFragment<HotGameVM, RentFragmentHotGameBinding>() {
    private val gameId: String by argument("gameId", "")
    private val gameName: String by argument("gameName", "")
    private val adapter by lazy { RentGameAccountStaggerComposingAdapter() }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RentFragmentHotGameBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { load(true) }
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/rent/game_video_rent_detail").withString("id", adapter.data[position].accountSeatId)
                .withString("from_page", "首页-$gameName").withInt("orderSource", GoodsSource.HOME_PAGE_ITEM).navigation()
        }
        viewModel.rentAccounts.observe(viewLifecycleOwner) {
            when {
                it.isFirstPage -> adapter.setList(it.data)
                it.loadState == DataLoadState.SUCCESS -> adapter.addData(it.data.orEmpty())
            }
            when (it.loadState) {
                DataLoadState.SUCCESS -> adapter.loadMoreModule.loadMoreComplete()
                DataLoadState.NO_MORE -> adapter.loadMoreModule.loadMoreEnd()
                else -> adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun loadData() = load(false)

    private fun load(more: Boolean) = viewModel.syncRentAccountList(requireContext(), false, more, mapOf("gameId" to gameId))
}
