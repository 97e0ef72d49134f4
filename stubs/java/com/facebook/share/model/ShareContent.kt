// The share contents of the Facebook share stand-in (see ../Sharer.kt).
package com.facebook.share.model

import android.net.Uri

class ShareHashtag private constructor(val hashtag: String?) {
    class Builder {
        private var hashtag: String? = null
        fun setHashtag(value: String?) = apply { hashtag = value }
        fun build() = ShareHashtag(hashtag)
    }
}

class ShareLinkContent private constructor(val contentUrl: Uri?, val quote: String?, val shareHashtag: ShareHashtag?) {
    class Builder {
        private var url: Uri? = null
        private var quote: String? = null
        private var hashtag: ShareHashtag? = null
        fun setContentUrl(value: Uri?) = apply { url = value }
        fun setQuote(value: String?) = apply { quote = value }
        fun setShareHashtag(value: ShareHashtag?) = apply { hashtag = value }
        fun build() = ShareLinkContent(url, quote, hashtag)
    }
}
