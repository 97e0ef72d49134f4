package com.quamedex.libcommon.net

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject

/**
 * A JSON request body. Built from a map (create, fromMap and build are one factory; nested maps,
 * lists and JSONArrays become JSON objects and arrays, null values are left out) or from JSON text.
 */
class RequestParams private constructor(private val json: String) : RequestBody() {

    override fun contentType(): MediaType = JSON

    override fun writeTo(sink: BufferedSink) {
        sink.writeUtf8(json)
    }

    override fun toString(): String = json

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        @JvmOverloads
        fun create(params: Map<String, *>? = null): RequestParams =
            RequestParams(JSONObject(params.orEmpty().filterValues { it != null }).toString())

        @JvmStatic
        @JvmOverloads
        fun fromMap(params: Map<String, *>? = null) = create(params)

        @JvmStatic
        @JvmOverloads
        fun build(params: Map<String, *>? = null) = create(params)

        @JvmStatic
        fun fromJson(json: String) = RequestParams(json)
    }
}
