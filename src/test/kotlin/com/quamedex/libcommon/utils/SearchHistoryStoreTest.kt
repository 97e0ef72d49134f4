package com.quamedex.libcommon.utils

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchHistoryStoreTest {
    private val key = "app_search_goods_history"

    @Test
    fun newestFirstWithoutRepeatsAtMostTwentyAndClearable() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv") {}
        var seen: List<String>? = null
        SearchHistoryStore.observeHistory().observeForever { seen = it }
        SearchHistoryStore.setActive(1)

        listOf("a", "b", " a ", "").forEach { SearchHistoryStore.save(key, it) }
        assertEquals(listOf("a", "b"), seen)
        (1..25).forEach { SearchHistoryStore.save(key, "k$it") }
        assertEquals(20, SearchHistoryStore.read(key).size)
        assertEquals("k25", seen!!.first())

        SearchHistoryStore.remove(key, "k25")
        assertEquals("k24", SearchHistoryStore.read(key).first())
        SearchHistoryStore.clear(key)
        assertEquals(emptyList<String>(), seen)

        SearchHistoryStore.setActive(0)
        SearchHistoryStore.save(key, "quiet")
        assertEquals(emptyList<String>(), seen)
        assertEquals(listOf("quiet"), SearchHistoryStore.read(key))
    }
}
