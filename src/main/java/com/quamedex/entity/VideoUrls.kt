package com.quamedex.entity

import android.os.Parcelable
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One page of the detail banner. imgType: 1 picture, 2 video, 3 Pangle ad (adData), 5 AdMob ad
 * (ad). The ad objects live only in memory and are not parcelled.
 */
@Parcelize
data class VideoUrls(
    val imgType: Int = 0,
    val imgUrl: String? = "",
    val videoUrl: String? = "",
) : Parcelable {
    @IgnoredOnParcel var adData: PAGNativeAd? = null
    @IgnoredOnParcel var ad: NativeAd? = null

    constructor(imgType: Int, imgUrl: String?, videoUrl: String?, adData: PAGNativeAd?, ad: NativeAd? = null) :
        this(imgType, imgUrl, videoUrl) {
        this.adData = adData
        this.ad = ad
    }
}
