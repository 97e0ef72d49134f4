/*
 * Diagnostic screen that writes the current user id, device uid, channel, API domain, version
 * name, a fixed version code and the full device info into one text view, one entry per line. It
 * has no events or view model logic beyond filling that text.
 */
package com.quamedex.moduleuser.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.getResColor
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.InternationalApplication
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.net.Api
import com.quamedex.libcommon.utils.AppInfoUtils
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserActivityEasterEggBinding

@Route(path = "/user/easter_egg")
class EasterEggActivity : BaseAppCompatActivity<QuameDexBaseViewModel, UserActivityEasterEggBinding>(){

    override fun setStatusBarStyle(isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        statusBarColor: Int) {
        // Ignores the caller's arguments and always passes false, true and the gray level-5 color
        // to the base implementation.
        super.setStatusBarStyle(false, true, getResColor(this,
            R.color.color_df_gray_level5))
    }
    override fun initEvent() {
        // Built once during setup, so the values reflect the moment the screen opened and do not
        // update while it stays open.
        binding.tvContent.text =  SpanUtils()
            .append("jkx_userid: "+userCache.string("user_id")+"\n").
            append("jkx_uid: "+AppComponent.deviceInfo.uid()+"\n").
            append("CHANNEL: "+ AppInfoUtils.getChannel()+"\n").
            append("API_DOMAIN=[${Api.getDomain()}]\n").
            append("VERSION_NAME=[${InternationalApplication.getVersionName()}]\n").
            append("VERSION_CODE=[413]\n").
            append("DeviceInfo=[${AppComponent.deviceInfo}]\n").
            create()
    }

    override fun getViewBinding(): UserActivityEasterEggBinding {
        return UserActivityEasterEggBinding.inflate(layoutInflater)
    }
}
