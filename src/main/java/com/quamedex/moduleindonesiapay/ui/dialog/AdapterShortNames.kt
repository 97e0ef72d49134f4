package com.quamedex.moduleindonesiapay.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter

// The short name the pay dialogs call BRVAH's setList by.
internal fun <T> BaseQuickAdapter<T, *>.f0(list: Collection<T>?) = setList(list)
