/*
 * Saves an image referenced by a web page to local storage and reports the result by toast.
 * HTTP(S) URLs are read from a connection stream and decoded. Data URLs have their second
 * comma-separated part base64-decoded. The bitmap is then copied to a local file named after the
 * current time in milliseconds, and the stream and bitmap are released in every case.
 */
package com.quamedex.moduleweb.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.utils.BitmapUtil
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.moduleweb.R
import java.io.IOException
import java.io.InputStream
import java.net.URL

suspend fun saveWebBitmap(bitmapUrl: String) {
    var inputStream: InputStream? = null
    var bitmap: Bitmap? = null
    try {
        // Any other scheme leaves bitmap null, so nothing is saved and no toast appears.
        when {
            bitmapUrl.startsWith("http://") || bitmapUrl.startsWith("https://") -> {
                val url = URL(bitmapUrl)
                val con = url.openConnection()
                con.doInput = true
                con.connect()
                inputStream = con.getInputStream()
                bitmap = BitmapFactory.decodeStream(inputStream)
            }
            bitmapUrl.startsWith("data") -> {
                val params = bitmapUrl.split(",")
                // For a data URL of the form header,payload only index 1 is decoded; a URL with no
                // comma throws, and the catch turns that into the failure toast.
                val decode = Base64.decode(params[1], Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            }
        }
        bitmap?.also {
            val fileName = "${System.currentTimeMillis()}.jpg"
            var uri = BitmapUtil.copyImageBitmapToLocal(
                DFContextPotion.currentApplication,
                it,
                fileName
            )
            // A null URI from the copy shows neither toast; only a thrown exception shows the
            // failure message.
            if (null != uri) {
                showToastResId(R.string.str_save_success)
            }
        }
    } catch (e: Exception) {
        showToastResId(R.string.str_save_failure)
    } finally {
        try {
            inputStream?.close()
        } catch (e: IOException) {
        }
        bitmap?.recycle()
    }
}
