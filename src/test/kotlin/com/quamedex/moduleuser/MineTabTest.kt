package com.quamedex.moduleuser

import android.widget.TextView
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @Test
    fun theMineTabShowsTheServersNameAndBalance() {
        UserTestSupport.signIn()
        me.nickName = "Mine tab player"
        me.usableMoney = 1234.0
        val tab = UserTestSupport.showTab("/user/user_tab")
        val name = tab.requireView().findViewById<TextView>(R.id.tvNickName)
        val balance = tab.requireView().findViewById<TextView>(R.id.tvUserBalance)
        waitUntil { name.text.toString() == "Mine tab player" }
        assertEquals(true, balance.text.toString().endsWith("1.234"))
    }
}
