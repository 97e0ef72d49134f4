package com.quamedex.libbase.coroutine

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.quamedex.libbase.base.QuameDexBaseViewModel
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchUITest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }
    private val events = mutableListOf<String>()
    private val vm = QuameDexBaseViewModel().apply {
        defUI.startLoading.observe(owner) { events += "startLoading" }
        defUI.finishLoading.observe(owner) { events += "finishLoading" }
    }

    private suspend fun fetch(fail: Boolean): String {
        yield()
        if (fail) throw IllegalStateException("timeout")
        return "data"
    }

    private fun request(fail: Boolean) {
        vm.launchUI {
            loadingUI(vm.defUI)
            safeCoroutine { events += "result:" + fetch(fail) }
            onFail { events += "onFail:" + it.message }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun failureReachesOnFailAndResultTheSuccessPathWithLoadingClosedEitherWay() {
        request(fail = true)
        assertEquals(listOf("startLoading", "onFail:timeout", "finishLoading"), events)
        events.clear()
        request(fail = false)
        assertEquals(listOf("startLoading", "result:data", "finishLoading"), events)
    }
}
