package com.quamedex.moduleweb.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulecommonex.web.WebRouterService

/** The web module's service: opens a link in the web page (WebViewUrlActivity). */
@Route(path = "/web/provider_service")
class WebRouterServiceImpl : WebRouterService {

    override fun init(context: Context?) {
    }

    override fun openWebView(url: String, title: String) {
        ARouter.getInstance().build("/web/system_web")
            .withString("title", title)
            .withString("url", url)
            .navigation()
    }
}
