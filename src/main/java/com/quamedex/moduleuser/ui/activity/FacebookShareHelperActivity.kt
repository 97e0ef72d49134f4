/*
 * Opens the Facebook share dialog with content taken from its launch extras and reports the
 * outcome. onCreate creates a CallbackManager, registers it with the ShareDialog, and then
 * dispatches on the shareType extra. onActivityResult forwards results to that CallbackManager,
 * which invokes the registered callback. All three outcomes show a toast and finish the activity,
 * and only success also posts true on "facebookShareSuccess".
 */
package com.quamedex.moduleuser.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.getResString
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.moduleuser.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * facebook 分享助手
 */
class FacebookShareHelperActivity : Activity() {

    private val shareType: String by argument("shareType")
    private val shareTitle: String by argument("title")
    private val quote: String by argument("quote")
    private val linkUrl: String by argument("linkUrl")



    /**
     * Both are created in onCreate before any share call, and the dialog is registered against
     * this callbackManager so its results come back through onActivityResult.
     */
    private lateinit var facebookShareDialog: ShareDialog


    private lateinit var callbackManager: CallbackManager

    /**
     * 分享视频
     */
    private fun shareVideo() {
    }

    /**
     * 分享图片
     */
    private fun sharePhoto() {
    }

    /**
     * 分享链接
     */
    private fun shareLink() {
        val linkContent = ShareLinkContent.Builder()
        // Each part is set only when its extra is non-empty, so absent parts are left off the
        // content. The title is sent as a hashtag rather than as a title.
        if (linkUrl.isNotEmpty()) {
            linkContent.setContentUrl(Uri.parse(linkUrl))
        }
        if (quote.isNotEmpty()) {
            linkContent.setQuote(quote)
        }
        if (shareTitle.isNotEmpty()) {
            linkContent.setShareHashtag(ShareHashtag.Builder().setHashtag(shareTitle).build())
        }
        facebookShareDialog.show(linkContent.build())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share dialog reports back through this activity's result. Without this forwarding,
        // none of the registered callbacks would fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered before the dispatch below, so a listener exists before any
        // dialog is shown.
        callbackManager = CallbackManager.Factory.create()
        facebookShareDialog = ShareDialog(this)
        facebookShareDialog.registerCallback(callbackManager, object :
            FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                showNonEmptyToast(getResString(R.string.str_share_success))
                LiveEventBus.get<Boolean>("facebookShareSuccess").post(true)
                finish()
            }

            override fun onCancel() {
                showNonEmptyToast(getResString(R.string.str_share_cancel))
                finish()
            }

            override fun onError(error: FacebookException) {
                showNonEmptyToast(getResString(R.string.str_share_failure))
                finish()
            }

        })

        // A shareType matching none of these strings selects no branch, and no dialog is shown.
        when (shareType) {
            "shareVideo" -> {
                shareVideo()
            }
            "sharePhoto" -> {
                sharePhoto()
            }
            "shareLink" -> {
                shareLink()
            }
        }

    }


}
