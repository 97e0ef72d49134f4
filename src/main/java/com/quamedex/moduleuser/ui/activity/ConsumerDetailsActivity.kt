/*
 * Shows a paged, pull-to-refresh list of consumption detail records, with a back-to-top button
 * that appears after about a screen of scrolling. initView builds the adapter and scroll listener.
 * initEvent uses that adapter for its load-more listener, so initView must run first. Refresh and
 * load-more both call viewModel.syncDetailsRecord and differ only in the loadMore flag. The
 * pageData observer either replaces the list (first page) or appends to it and updates the
 * load-more footer.
 */
package com.quamedex.moduleuser.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.extension.dp2px
import com.quamedex.libbase.extension.getResColor
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.widget.EmptyWidget
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserActivityConsumerDetailsBinding
import com.quamedex.moduleuser.ui.adapter.ConsumerDetailsAdapter
import com.quamedex.moduleuser.ui.vm.ConsumerDetailsVM
import com.shuyu.gsyvideoplayer.utils.CommonUtil

/**
 * Registered with ARouter under this path so it can be opened by route.
 */
@Route(path = "/user/consumer",
    extras = 2)
class ConsumerDetailsActivity : BaseAppCompatActivity<ConsumerDetailsVM, UserActivityConsumerDetailsBinding>() {

    /**
     * Created in initView; being lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consumerDetailsAdapter: ConsumerDetailsAdapter

    override fun setStatusBarStyle(isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        statusBarColor: Int) {
        // Ignores the caller's arguments and always passes false, true and the gray level-5 color
        // to the base implementation.
        super.setStatusBarStyle(false, true, getResColor(this,
            R.color.color_df_gray_level5))
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(v: View) {
                onBackPressed()
            }

            override fun onRightClick(v: View) {
            }

            override fun onTitleClick(v: View) {
            }
        })
        binding.refreshLayout.setRefreshListener(object : QMUIPullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh reloads the first page without a dialog; the spinner is stopped
                // later by finishRefresh in the pageData observer.
                viewModel.syncDetailsRecord(isShowDialog = false, loadMore = false)
            }
        })

        consumerDetailsAdapter.loadMoreModule.setOnLoadMoreListener {
            // Asks for the next page; the observer's non-first-page branch reports the outcome
            // back to loadMoreModule.
            viewModel.syncDetailsRecord(isShowDialog = false, loadMore = true)
        }

        viewModel.pageData.observe(this) { page ->
            val isFirstPage = page.isFirstPage()
            // A first page replaces the whole list, whether it came from the initial load or a
            // refresh.
            if (isFirstPage) {
                binding.refreshLayout.finishRefresh()
                if (!page.data.isNullOrEmpty()) {
                    consumerDetailsAdapter.setList(page.data)
                    binding.recyclerView.scrollToPosition(0)
                } else  {
                    // Clearing with null and setting an empty view shows the placeholder instead
                    // of stale rows; a new EmptyWidget is built each time a first page comes back
                    // empty.
                    consumerDetailsAdapter.setList(null)
                    consumerDetailsAdapter.setEmptyView(createEmptyView())
                }
            } else {
                // Maps the page state onto the load-more footer: SUCCESS completes the load, FAIL
                // marks it failed, NO_MORE ends paging, and any other state leaves the footer
                // unchanged.
                when (page.loadState) {
                    DataLoadState.SUCCESS ->
                        consumerDetailsAdapter.loadMoreModule.loadMoreComplete()
                    DataLoadState.FAIL ->
                        consumerDetailsAdapter.loadMoreModule.loadMoreFail()
                    DataLoadState.NO_MORE ->
                        consumerDetailsAdapter.loadMoreModule.loadMoreEnd()
                    else -> {}
                }
                // Rows are appended whatever the state, so a FAIL page still adds its data; null
                // data appends nothing.
                consumerDetailsAdapter.addData(page.data ?: emptyList())
            }
        }
        // The initial load runs once at setup, with a dialog, and its result arrives through the
        // same observer.
        viewModel.syncDetailsRecord(isShowDialog = true, loadMore = false)
    }

    private fun createEmptyView() = EmptyWidget(this).apply {
        setEmptyBackgroundColor(
            getResColor(
                this@ConsumerDetailsActivity,
                R.color.color_df_transparent
            )
        )
        setEmptyImageAndDes(R.drawable.img_data_null, getString(R.string.str_data_null))
    }

    override fun initView() {
        consumerDetailsAdapter = ConsumerDetailsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = consumerDetailsAdapter
        // Tapping hides the button and jumps without animation to the first row.
        binding.backTop.setOnClickListener {
            binding.backTop.visibility = View.INVISIBLE

            binding.recyclerView.scrollToPosition(0)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset is how far the content has scrolled, in pixels. Adding 70 dp makes
                // the button appear slightly before a full screen has been scrolled. For example,
                // on a 2000 px screen where 70 dp is 210 px, it appears once the offset passes
                // 1790 px.
                val verticalDistance = recyclerView.computeVerticalScrollOffset()

                val upHeight = verticalDistance + dp2px(applicationContext,
                    70f
                )

                // Show the back-to-top button once the list has scrolled past one screen height
                if (upHeight > CommonUtil.getScreenHeight(applicationContext)) {
                    // Visibility is written only when it actually changes, because onScrolled runs
                    // on every scroll step.
                    if (binding.backTop.visibility != View.VISIBLE) {
                        binding.backTop.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.backTop.visibility != View.GONE) {
                        binding.backTop.visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun getViewBinding(): UserActivityConsumerDetailsBinding {
        return UserActivityConsumerDetailsBinding.inflate(layoutInflater)
    }
}
