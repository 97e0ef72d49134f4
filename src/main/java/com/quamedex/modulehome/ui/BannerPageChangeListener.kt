/*
 * Reports banner impressions as the top banner changes pages. For each selected page it sends a
 * ug_banner_visible event with the banner's title, then asks the fragment to report a conversion
 * for that page's adapter item.
 */
package com.quamedex.modulehome.ui

import android.os.Bundle
import com.quamedex.entity.BannerItem
import com.quamedex.entity.EventCodeEnum
import com.quamedex.libcommon.tracking.EventTracking
import com.youth.banner.listener.OnPageChangeListener

class BannerPageChangeListener(
    private val banners: List<BannerItem>,
    private val fragment: HomeTabFragment
) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Skips an empty list or a position past its end. A null title is reported as an empty
        // string.
        if (banners.isNotEmpty() && position < banners.size) {
            val bannerName = banners[position].title ?: ""
            val params: MutableMap<String, Any> = mutableMapOf(
                "bannerName" to bannerName,
            )
            val args = Bundle()
            args.putString("bannerName", bannerName)
            EventTracking.eventReport("ug_banner_visible", params, args)

            // The conversion uses the adapter's data rather than the banners list, and is skipped
            // while no adapter is set.
            if (fragment.binding.topAdsBanner.adapter != null) {
                val item = fragment.binding.topAdsBanner.adapter.getData(position) as BannerItem
                fragment.reportBannerConversion(
                    item.advertisementId,
                    EventCodeEnum.ADVERTISEMENT_BANNER_CONVERSION_PAGE
                )
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
