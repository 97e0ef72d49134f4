/*
 * Declares the home provider that ARouter resolves: a visibility check, tab switching by
 * HomeTabPage and opening a deep-link Uri.
 */
package com.quamedex.modulecommonex.home

import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider
import home.HomeTabPage

interface HomeRouterService : IProvider {
    fun isHomeVisible(): Boolean
    fun switchTab(homeTabPage: HomeTabPage)
    fun openDeepLink(linkUri: Uri)
}
