/*
 * Registers the home module's routing service with ARouter at a fixed path. switchTab navigates to
 * the home page with a tab argument, openDeepLink starts the splash screen with the link attached,
 * and isHomeVisible checks the activity tracker for the home page. If starting the splash screen
 * throws, openDeepLink falls back to switchTab.
 */
package com.quamedex.modulehome.arouter

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.modulecommonex.home.HomeRouterService
import com.quamedex.modulehome.ui.HomePageActivity
import com.quamedex.modulehome.ui.splash.SplashDoorActivity
import home.HomeTabPage
import routing.AppRouter

@Route(path = "/home/provider_service")
class HomeRouterServiceImpl : HomeRouterService{
    override fun init(context: Context?) {
    }

    override fun switchTab(tabPage: HomeTabPage) {
        var postcard = AppRouter.instance().build("/home/app_homepage")

        val defaultActivity = DFContextPotion.currentActivity()
        // Activities are compared by simple class name. When the home page is already in front,
        // the transition is set to 0,0 so a tab switch shows no animation.
        if (defaultActivity?.javaClass?.simpleName == HomePageActivity::class.java.simpleName) {
            postcard = postcard.withTransition(0, 0)
        }
        postcard.withString("tab", tabPage.value()).navigation()

    }

    override fun openDeepLink(linkUri: Uri) {
        try {
            // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
            // required. Any exception sends the user to the HOME tab.
            DFContextPotion.getCurrentApplication().startActivity(Intent(
                DFContextPotion.getCurrentApplication(), SplashDoorActivity::class.java)
                .putExtra("linkUri", linkUri)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            //如果异常发生，默认跳转至首页
            switchTab(HomeTabPage.HOME)
        }
    }

    override fun isHomeVisible(): Boolean {

        return DFContextPotion.getActivityTracker().contains(HomePageActivity::class.java)
    }
}
