// A stand-in for MNImageBrowser's entry point (com.maning.imagebrowserlibrary, not on Maven
// Central) under its own name: with(context) starts the same browser as a_2.i(context).
package com.maning.imagebrowserlibrary

import android.content.Context

object MNImageBrowser {
    @JvmStatic fun with(context: Context) = a_2.i(context)
}
