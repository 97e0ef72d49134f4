/*
 * Declares an ARouter provider that opens a web view with a URL and title.
 */
package com.quamedex.modulecommonex.web

import com.alibaba.android.arouter.facade.template.IProvider

interface WebRouterService: IProvider {

    fun openWebView(url: String, title: String)

}
