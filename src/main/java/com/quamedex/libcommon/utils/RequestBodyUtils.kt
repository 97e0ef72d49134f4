package com.quamedex.libcommon.utils

import com.quamedex.libcommon.net.RequestParams

/** Another name for RequestParams.create: a JSON body from a map. */
object RequestBodyUtils {
    @JvmStatic
    fun createRequestBody(params: Map<String, *>?): RequestParams = RequestParams.create(params)
}
