/*
 * Holds the views of one banner row: an icon, a Lottie animation, and separate containers for ads,
 * common content, Unity ads and an AdMob native template. Each view is looked up once when the
 * holder is created, so binding code reuses them without searching the layout again.
 */
package com.quamedex.modulehome.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.quamedex.modulehome.R
import com.google.android.ads.nativetemplates.TemplateView

class BannerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.iv_icon)
    val lottieView: LottieAnimationView = itemView.findViewById(R.id.lottieView)
    val adsContainer: ViewGroup = itemView.findViewById(R.id.banner_ads)
    val commonContainer: ViewGroup = itemView.findViewById(R.id.banner_common)
    val unityAdsContainer = itemView.findViewById<ViewGroup>(R.id.layout_banner_unity_ads)
    val admobTemplate = itemView.findViewById<TemplateView>(R.id.layout_ads_banner_admob)
}
