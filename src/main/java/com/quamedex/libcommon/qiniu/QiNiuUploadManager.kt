package com.quamedex.libcommon.qiniu

import android.content.Context
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import kotlin.concurrent.thread

/**
 * Uploads a file to the Qiniu store by its form upload (token, key, file), off the main thread,
 * and tells the listener how it went (on success, the key the store kept the file under). The
 * upload host is a setting, as the API's base URL is: the system property `qiniu.upload.url`, which
 * tests and the start command set to the stand-in backend's file store.
 */
class QiNiuUploadManager private constructor() {
    class UploadRequest(val filePath: String, val key: String, val mimeType: String, val token: String?)

    interface UploadListener {
        fun onUploadStart()
        fun onUploadCancel()
        fun onUploadFailed(key: String, err: String)
        fun onUploadSuccess(uploadFile: String, key: String)
        fun onUploadProgress(key: String, percent: Double)
        fun onUploadFinish()
    }

    private val client = OkHttpClient()

    fun upload(request: UploadRequest, listener: UploadListener) {
        listener.onUploadStart()
        thread {
            try {
                val file = File(request.filePath)
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", request.token.orEmpty()).addFormDataPart("key", request.key)
                    .addFormDataPart("file", file.name, file.asRequestBody(request.mimeType.toMediaTypeOrNull())).build()
                val host = System.getProperty(UPLOAD_HOST_PROPERTY)
                check(!host.isNullOrBlank()) { "System property $UPLOAD_HOST_PROPERTY (the file store's upload address) is not set" }
                client.newCall(Request.Builder().url(host).post(body).build()).execute().use {
                    if (it.isSuccessful) listener.onUploadSuccess(request.filePath, JSONObject(it.body!!.string()).optString("key", request.key))
                    else listener.onUploadFailed(request.key, "HTTP ${it.code}")
                }
            } catch (e: Exception) {
                listener.onUploadFailed(request.key, e.message.orEmpty())
            }
            listener.onUploadFinish()
        }
    }

    companion object {
        const val UPLOAD_HOST_PROPERTY = "qiniu.upload.url"
        private val instance by lazy { QiNiuUploadManager() }

        fun getInstance(context: Context) = instance
    }
}
