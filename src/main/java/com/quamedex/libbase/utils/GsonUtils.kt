package com.quamedex.libbase.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The app's one Gson (nulls left out, HTML not escaped) and its shorthands. */
object GsonUtils {
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** Parses [json] as [type]; null for null text. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = json?.let { gson.fromJson(it, type) }
}
