package com.quamedex.moduleweb.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Picks files of a MIME type for the web page's file input: the chosen uris, or null when cancelled. */
class FileChooserResultContract : ActivityResultContract<String, Array<Uri>?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val clip = intent.clipData
        return if (clip != null) Array(clip.itemCount) { clip.getItemAt(it).uri } else intent.data?.let { arrayOf(it) }
    }
}
