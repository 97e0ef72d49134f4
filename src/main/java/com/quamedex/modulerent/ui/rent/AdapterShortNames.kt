package com.quamedex.modulerent.ui.rent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

// The short names the seat detail page calls BRVAH's adapter and load-more methods by.
internal fun <T> BaseQuickAdapter<T, *>.f0(list: Collection<T>?) = setList(list)
internal fun BaseQuickAdapter<*, *>.F() = loadMoreModule
internal fun BaseLoadMoreModule.r() = loadMoreComplete()
internal fun BaseLoadMoreModule.u() = loadMoreFail()
internal fun BaseLoadMoreModule.t() = loadMoreEnd()
