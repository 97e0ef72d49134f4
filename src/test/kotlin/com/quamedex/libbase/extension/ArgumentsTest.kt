package com.quamedex.libbase.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class OrderFragment : Fragment() {
    val orderId: String by argument("orderId")
    val count by intArgument("count")
    val fromPage by stringArgument("fromPage")
}

class DetailActivity : Activity() {
    val autoShow by booleanArgument("autoShow")
    val replaceToken: Boolean by argument("isReplaceToken", true)
}

@RunWith(RobolectricTestRunner::class)
class ArgumentsTest {
    @Test
    fun fragmentDelegatesReadTheArgumentsAndDefaultsForMissingOnes() {
        val fragment = OrderFragment().apply {
            arguments = Bundle().apply {
                putString("orderId", "A-42")
                putInt("count", 3)
            }
        }
        assertEquals("A-42", fragment.orderId)
        assertEquals(3, fragment.count)
        assertEquals("", fragment.fromPage)
    }

    @Test
    fun activityDelegatesReadTheIntentExtras() {
        val intent = Intent().putExtra("autoShow", true).putExtra("isReplaceToken", false)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).create().get()
        assertTrue(activity.autoShow)
        assertEquals(false, activity.replaceToken)
    }
}
