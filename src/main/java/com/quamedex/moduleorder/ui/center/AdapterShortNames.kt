package com.quamedex.moduleorder.ui.center

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

// The short names the order pages call BRVAH's adapter and load-more methods by.
internal fun BaseQuickAdapter<*, *>.e0(enable: Boolean) { headerWithEmptyEnable = enable }
internal fun BaseQuickAdapter<*, *>.j(header: View) = addHeaderView(header)
internal fun BaseQuickAdapter<*, *>.a0(empty: View) = setEmptyView(empty)
internal fun <T> BaseQuickAdapter<T, *>.f0(list: Collection<T>?) = setList(list)
internal fun <T> BaseQuickAdapter<T, *>.h(list: Collection<T>) = addData(list)
internal fun BaseQuickAdapter<*, *>.F() = loadMoreModule
internal fun BaseLoadMoreModule.r() = loadMoreComplete()
internal fun BaseLoadMoreModule.u() = loadMoreFail()
internal fun BaseLoadMoreModule.t() = loadMoreEnd()
