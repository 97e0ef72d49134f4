/*
 * Opens the stored activity ad target: reads its URL and title from userCache and lets UrlRouter
 * choose a web or native page.
 */
package com.quamedex.modulehome.ui.rp

import app.route.UrlRouter
import com.quamedex.libbase.cache.userCache
import kotlin.jvm.functions.Function0

internal object RPDialogHelperShowActivitiesDailyAdsDialog2 : Function0<Unit> {

    override fun invoke() {
        val url = userCache.string("user_activities_ads_url")
        val title = userCache.string("user_activities_ads_title")
        UrlRouter.goToWebOrNative(url,title)
    }

}
