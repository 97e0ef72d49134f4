package com.quamedex.modulerent.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Result
import com.quamedex.modulerent.R

/**
 * Native ad rows of the seat lists (view types 10 Pangle, 11 Unity, 12 AdMob). A row holds the ad
 * the list inserted; the ad SDKs load no ad here, so a row without one stays collapsed.
 */
open class AdsNativeProvider(override val itemViewType: Int = 10) : BaseItemProvider<Result>() {
    override val layoutId: Int
        get() = R.layout.rent_rv_item_ads_native

    override fun convert(helper: BaseViewHolder, item: Result) {
        helper.itemView.visibility = View.GONE
    }
}

class AdsNativeUnityProvider : AdsNativeProvider(11)

class AdsNativeAdmobProvider : AdsNativeProvider(12)
