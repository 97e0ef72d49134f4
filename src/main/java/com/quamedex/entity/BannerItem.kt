package com.quamedex.entity

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.google.android.gms.ads.nativead.NativeAd

// 视图类型数据模型
data class BannerItem(
    val advertisementId: String? = "",
    val anchorType: Int,
    val anchorUrl: String? = "",
    val contentType: Int = 0,
    val imgUrl: String? = "",
    val title: String? = "",
    val viceImgUrl: String? = "",
    val adData:PAGNativeAd? = null, //穿山甲内部广告数据
    val ad: NativeAd? = null, //GOOGLE内部广告数据
)
