package com.quamedex.libcommon.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.libcommon.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecyclerLoadMoreViewTest {
    private class Adapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf("a")),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: String) = Unit
    }

    @Test
    fun brvahShowsTheAppFooterRegisteredAtStart() {
        LoadMoreModuleConfig.defLoadMoreView = RecyclerLoadMoreView() // as AppModuleInit registers it
        val context = RuntimeEnvironment.getApplication()
        val adapter = Adapter()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        assertTrue(adapter.loadMoreModule.loadMoreView is RecyclerLoadMoreView)
        adapter.loadMoreModule.setOnLoadMoreListener { }
        adapter.loadMoreModule.loadMoreEnd()

        val holder = adapter.createViewHolder(list, BaseQuickAdapter.LOAD_MORE_VIEW)
        adapter.bindViewHolder(holder, adapter.loadMoreModule.loadMoreViewPosition)
        assertEquals(View.VISIBLE, holder.getView<View>(R.id.recycler_end).visibility)
        assertEquals(View.GONE, holder.getView<View>(R.id.recycler_loading).visibility)

        adapter.loadMoreModule.loadMoreFail()
        adapter.bindViewHolder(holder, adapter.loadMoreModule.loadMoreViewPosition)
        assertEquals(View.VISIBLE, holder.getView<View>(R.id.recycler_fail).visibility)
        assertEquals(View.GONE, holder.getView<View>(R.id.recycler_end).visibility)
    }
}
