package com.quamedex.libbase.extension

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.quamedex.libbase.base.viewModel as ownerViewModel

/** `by viewModel()`: the same view model as libbase.base's viewModel() gives. */
inline fun <reified VM : ViewModel> Fragment.viewModel(): Lazy<VM> = ownerViewModel()

inline fun <reified VM : ViewModel> ComponentActivity.viewModel(): Lazy<VM> = ownerViewModel()
