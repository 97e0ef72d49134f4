/*
 * Declares an ARouter provider that shows the Google Pay dialog; fm may be null.
 */
package com.quamedex.modulecommonex.pay

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.template.IProvider

interface GooglePayRouterService: IProvider {
    fun showGooglePayDialog(fm: FragmentManager?)
}
