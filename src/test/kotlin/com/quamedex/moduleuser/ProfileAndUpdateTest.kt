package com.quamedex.moduleuser

import android.content.Intent
import android.widget.EditText
import com.quamedex.libcommon.widget.titilebar.TitleBar
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import com.quamedex.moduleuser.ui.activity.EditNickNameActivity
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
}
