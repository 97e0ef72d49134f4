package com.quamedex.libcommon.utils

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamedex.libbase.cache.appCache
import org.json.JSONArray

/**
 * Search keywords kept in the app cache under a caller's key, newest first, without repeats and
 * at most [MAX_SIZE]. Changes reach observers only while a search page is active (setActive(1)).
 */
object SearchHistoryStore {
    private const val MAX_SIZE = 20
    private val history = MutableLiveData<List<String>>()
    private var active = 0

    fun observeHistory(): LiveData<List<String>> = history

    fun setActive(active: Int) {
        this.active = active
    }

    fun save(key: String, keyword: String?) {
        val word = keyword?.trim().orEmpty()
        if (word.isEmpty()) return
        write(key, (listOf(word) + read(key).filter { it != word }).take(MAX_SIZE))
    }

    fun remove(key: String, keyword: String) = write(key, read(key).filter { it != keyword })

    fun clear(key: String) = write(key, emptyList())

    fun refresh(key: String) = publish(read(key))

    fun read(key: String): List<String> {
        val array = JSONArray(appCache.string(key, "").ifEmpty { "[]" })
        return List(array.length()) { array.getString(it) }
    }

    private fun write(key: String, words: List<String>) {
        appCache.put(key, JSONArray(words).toString())
        publish(words)
    }

    private fun publish(words: List<String>) {
        if (active == 0) return
        if (Looper.myLooper() == Looper.getMainLooper()) history.value = words else history.postValue(words)
    }
}
