package com.quamedex.modulehome.ui.rp

import android.graphics.Bitmap
import com.airbnb.lottie.LottieComposition

/** The daily activity ad waiting for its dialog: a picture or a Lottie animation; cleared when the dialog closes. */
object DailyActivitiesAdsStore {

    class AdsInfo(val adsResource: Bitmap?, val adsLottieResource: LottieComposition?)

    var adsInfo: AdsInfo? = null
}
