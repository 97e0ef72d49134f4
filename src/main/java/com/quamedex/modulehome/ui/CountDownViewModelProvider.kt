/*
 * Supplies a CountDownViewModel from either the host activity's ViewModelStore or the fragment's
 * own.
 */
package com.quamedex.modulehome.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quamedex.libbase.utils.CountDownViewModel

class CountDownViewModelProvider(
    private val isShareVM: Boolean,
    private val thisViewModel: Fragment
) :
    () -> ViewModel {
    override fun invoke(): ViewModel =
        ViewModelProvider(
            (if (isShareVM) {
                thisViewModel.requireActivity().viewModelStore
            } else {
                thisViewModel.viewModelStore
            }),
            ViewModelProvider.NewInstanceFactory()
        ).get(CountDownViewModel::class.java)
}
