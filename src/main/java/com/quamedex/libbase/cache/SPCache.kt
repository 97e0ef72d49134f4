package com.quamedex.libbase.cache

import com.tencent.mmkv.MMKV

/**
 * Key-value cache over one MMKV instance. MMKV.initialize must have run (the Application does it).
 * Reads give the default when the key is missing; put returns the cache so calls can be chained.
 */
class SPCache internal constructor(private val id: String) {

    private val kv: MMKV get() = MMKV.mmkvWithID(id)

    fun string(key: String, def: String = ""): String = kv.decodeString(key, def) ?: def

    fun int(key: String, def: Int = 0): Int = kv.decodeInt(key, def)

    fun int_(key: String, def: Int = 0): Int = int(key, def)

    fun double(key: String, def: Double = 0.0): Double = kv.decodeDouble(key, def)

    fun boolean(key: String, def: Boolean = false): Boolean = kv.decodeBool(key, def)

    /** Reads the value as the type of [def]. */
    fun get(key: String, def: Any?): Any? = when (def) {
        is String -> string(key, def)
        is Int -> int(key, def)
        is Long -> kv.decodeLong(key, def)
        is Double -> double(key, def)
        is Float -> kv.decodeDouble(key, def.toDouble()).toFloat()
        is Boolean -> boolean(key, def)
        else -> kv.decodeString(key, null) ?: def
    }

    /** Stores [value] under [key]; null removes the key. */
    fun put(key: String, value: Any?): SPCache = apply {
        when (value) {
            null -> kv.removeValueForKey(key)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            is Float -> kv.encode(key, value.toDouble())
            is Boolean -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }

    fun delete(key: String): SPCache = apply { kv.removeValueForKey(key) }

    fun clearAll() = kv.clearAll()

    fun contains(key: String): Boolean = kv.containsKey(key)

    companion object {
        internal val app = SPCache("app_cache")
        internal val user = SPCache("user_cache")

        /** The app-wide cache, the same one as [appCache]. */
        @JvmStatic
        fun getInstance(): SPCache = app
    }
}
