package com.quamedex.moduleuser

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.quamedex.libcommon.widget.titilebar.TitleBar
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.server
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import com.quamedex.moduleuser.ui.activity.EasterEggActivity
import com.quamedex.moduleuser.ui.activity.EditNickNameActivity
import com.quamedex.moduleuser.ui.dialog.AppUpdateDialog
import com.quamedex.moduleuser.util.CheckAppUpdateUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ProfileAndUpdateTest {
    @Test
    fun aNewNicknameIsSavedOnTheServer() {
        UserTestSupport.signIn()
        val page = Robolectric.buildActivity(EditNickNameActivity::class.java, Intent()).setup().get()
        page.findViewById<EditText>(R.id.et_nickname).setText("  Renamed player ")
        page.findViewById<TitleBar>(R.id.title_bar).rightView.performClick()
        waitUntil { page.isFinishing }
        assertEquals("Renamed player", me.nickName)
    }

    @Test
    fun aNewerVersionOnTheServerShowsTheUpdateDialog() {
        UserTestSupport.signIn()
        server.store.latestVersionCode = 414
        val host = Robolectric.buildActivity(EasterEggActivity::class.java, Intent()).setup().get()
        CheckAppUpdateUtils.checkAppUpdate(false)
        var dialog: AppUpdateDialog? = null
        waitUntil { host.supportFragmentManager.fragments.filterIsInstance<AppUpdateDialog>().firstOrNull()?.also { dialog = it }?.view != null }
        assertEquals("v2.4.0", dialog!!.requireView().findViewById<TextView>(R.id.tv_version).text.toString())
    }
}
