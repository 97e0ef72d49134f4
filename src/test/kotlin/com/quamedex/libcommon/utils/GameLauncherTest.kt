package com.quamedex.libcommon.utils

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.hjq.toast.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameLauncherTest {
    @Test
    fun startsTheFirstInstalledCandidateElseAsksToInstall() {
        val app = RuntimeEnvironment.getApplication()
        ToastUtils.init(app)
        val game = ComponentName("com.game.b", "com.game.b.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        assertTrue(GameLauncher.launchGame(app, "com.game.a,com.game.b", mapOf("game_name" to "Game")))
        assertEquals(game, shadowOf(app).nextStartedActivity.component)

        assertFalse(GameLauncher.launchGame(app, "com.game.c", mapOf("game_name" to "Game C")))
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Game C"))
    }
}
