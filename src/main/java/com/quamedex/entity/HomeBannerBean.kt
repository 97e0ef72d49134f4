package com.quamedex.entity

/** Banner list of a position (marketing/advertisement/list). */
data class HomeBannerBean(val items: List<BannerItem>? = null)
