// The share dialog of the Facebook share stand-in (see ../Sharer.kt): no Facebook app, so a share
// is never done and the dialog reports it cancelled.
package com.facebook.share.widget

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent

class ShareDialog(private val activity: Activity) {
    private var callback: FacebookCallback<Sharer.Result>? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<Sharer.Result>) {
        this.callback = callback
    }

    /** No Facebook app: the share is not done. */
    fun show(content: ShareLinkContent) {
        callback?.onCancel()
    }
}
