// A stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not on Maven Central): the image
// loader a browser page asks for each picture.
package com.maning.imagebrowserlibrary

import android.content.Context
import android.view.View
import android.widget.ImageView

interface ImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView, progressView: View?, customView: View?)
}
