// A stand-in for the Facebook SDK's sharing (com.facebook.android:facebook-share, not on Maven
// Central at 17.0.x): only the members the app calls. With no Facebook app to share through, a
// share is never done: the dialog reports it cancelled.
package com.facebook.share

interface Sharer {
    class Result(val postId: String?)
}
