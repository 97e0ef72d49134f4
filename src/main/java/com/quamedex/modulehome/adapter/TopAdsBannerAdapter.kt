/*
 * Binds the home page's top carousel. anchorType picks how each item is drawn: an AdMob native
 * template, a Pangle native ad layout, or a common picture. The common picture is a Lottie
 * animation or a Glide image loaded from imgUrl. Holders are reused for items of different kinds,
 * so each branch hides the containers it does not use. Clicks on the common picture reach the
 * Banner's listener through callback.
 */
package com.quamedex.modulehome.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.quamedex.entity.BannerItem
import com.quamedex.libbase.extension.clickWithDebounce
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.modulehome.R
import com.quamedex.modulehome.databinding.ViewAdsBannerHomeBinding
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

class TopAdsBannerAdapter(
    private val context:Context,
    data: MutableList<BannerItem>
) : BannerAdapter<BannerItem, BannerVH>(data) {
    /**
     * Stays null until setOnBannerListener gives it a value, and only this class can assign it.
     */
    var callback: ((BannerItem) -> Unit)? = null
        private set

    /** The Banner hands its click handler on here; the picture's container calls it through callback. */
    override fun setOnBannerListener(listener: OnBannerListener<BannerItem>?) {
        super.setOnBannerListener(listener)
        // Callers pass only the item, and the position comes from indexOf. For example, if the
        // item is the third entry in mDatas the position is 2. An item missing from mDatas gives
        // -1.
        callback = listener?.let { { item -> it.OnBannerClick(item, mDatas.indexOf(item)) } }
    }

    /**
     * The checks run in order. anchorType 5 returns first, then 4, then 3. Any other value falls
     * through to the common picture. Each check hides the container of the branch it passed.
     */
    override fun onBindView(
        holder: BannerVH,
        item: BannerItem,
        position: Int,
        size: Int,
    ) {
        // AdMob native ad
        if (item.anchorType==5){
            holder.adsContainer.visibility = View.GONE
            holder.commonContainer.visibility = View.GONE
            holder.unityAdsContainer.visibility = View.GONE
            holder.admobTemplate.visibility = View.VISIBLE
            var nativeAd:NativeAd?=null
            nativeAd=item.ad
            if (nativeAd!=null){
                val style = NativeTemplateStyle.Builder().build()
                holder.admobTemplate.apply {
                    setStyles(style)
                    setNativeAd(nativeAd)
                }
            }
            return
        }else{
            holder.admobTemplate.visibility = View.GONE
        }
        // anchorType 4 returns without touching adsContainer, commonContainer or
        // unityAdsContainer, so they keep the visibility an earlier bind gave them.
        if (item.anchorType==4){
            return
        }else{
            holder.unityAdsContainer.visibility = View.GONE
        }
        // Pangle native ad
        if (item.anchorType==3){
            // adsContainer is made visible before the null check. With no nativeAdData it is shown
            // and nothing inside it is filled in.
            val nativeAd=item.adData?.nativeAdData
            holder.adsContainer.visibility = View.VISIBLE
            holder.commonContainer.visibility = View.GONE
            holder.adsContainer.apply {
                val adsBinding= ViewAdsBannerHomeBinding.bind(this)
                nativeAd?.let {
                    adsBinding.adTitle.text=nativeAd.title
                    if (TextUtils.isEmpty(nativeAd?.description)){
                        adsBinding.adContent.visibility = View.GONE
                    }else{
                        adsBinding.adContent.text=nativeAd?.description
                        adsBinding.adContent.visibility = View.VISIBLE
                    }
                    adsBinding.adIcon.loadImage(context,nativeAd.icon.imageUrl,10, com.quamedex.modulerent.R.color.color_df_transparent,com.quamedex.modulerent.R.color.color_df_transparent)
                    adsBinding.adIcon.scaleType=ImageView.ScaleType.CENTER_CROP
                    adsBinding.creativeBtn.text=nativeAd.buttonText
                    // Image and video ads put the media view into adVideoHome. It fills the area.
                    // Any other media type adds nothing.
                    adsBinding.adVideoHome.removeAllViews()
                    if (nativeAd.mediaType== PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeImage
                        || nativeAd.mediaType==PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo){
                        val mediaView=nativeAd.getMediaView()
                        (mediaView?.parent as? ViewGroup)?.removeView(mediaView)
                        adsBinding.adVideoHome.addView(mediaView,RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
                    }
                    val clickViewList = ArrayList<View>()
                    clickViewList.add(adsBinding.creativeBtn)
                    clickViewList.add(adsBinding.adIcon)
                    clickViewList.add(adsBinding.adTitle)
                    val creativeViewList = ArrayList<View>()
                    creativeViewList.add(adsBinding.creativeBtn)
                    creativeViewList.add(adsBinding.adVideoHome)
                    item.adData?.registerViewForInteraction(adsBinding.root,clickViewList,creativeViewList,adsBinding.adVideoHome,
                        object : PAGNativeAdInteractionListener {
                            override fun onAdShowed() {
                            }

                            override fun onAdClicked() {
                            }

                            override fun onAdDismissed() {
                            }
                        })
                }
            }
            return
        }else{
            // Every anchorType other than 3, 4 and 5 reaches this point.
            holder.adsContainer.visibility = View.GONE
            holder.commonContainer.visibility = View.VISIBLE
        }
        //item click listener
        holder.commonContainer.clickWithDebounce {
            callback?.invoke(item)
        }
        // contentType 1 loads imgUrl as a Lottie animation. Any other value loads it as an image
        // with Glide.
        if (item.contentType==1){
            holder.lottieView.visibility = View.VISIBLE
            holder.icon.visibility = View.GONE
            val lottieUrl=item.imgUrl
            // Both listeners compare this tag by identity. Say the holder starts loading item A
            // and is then rebound to item B. When A's result arrives the tag is B, so the result
            // is dropped.
            holder.lottieView.tag = item
            LottieCompositionFactory.fromUrl(context, lottieUrl).apply {
                addListener{
                    it?.let {
                        if (holder.lottieView.tag === item) {
                            holder.lottieView.setComposition(it)
                        }
                    }
                }
                addFailureListener{
                    if (holder.lottieView.tag === item) {
                        holder.lottieView.visibility = View.GONE
                        holder.icon.visibility = View.VISIBLE
                        holder.icon.setImageResource(R.drawable.lottie_placeholder)
                    }
                }
            }

        }else{
            holder.icon.visibility = View.VISIBLE
            holder.lottieView.visibility = View.GONE
            // Clearing the tag makes any Lottie load still running for an earlier item fail the
            // identity check and leave this holder alone.
            holder.lottieView.tag = null
            // DATA caches the downloaded source on disk, and the placeholder shows until the image
            // is ready.
            Glide.with(context).load(item.imgUrl).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(
                R.drawable.lottie_placeholder).into(holder.icon)
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BannerVH {
        val holder = BannerVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_rv_item_ads_banner, parent, false))
        // Replaces the inflated layout params so each page fills its parent in both directions.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return holder
    }
}
