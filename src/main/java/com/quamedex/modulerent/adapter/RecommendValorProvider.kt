package com.quamedex.modulerent.adapter

/** The recommended valor card (view type 3) is the one AccountRentRecommendProvider draws. */
typealias RecommendValorProvider = AccountRentRecommendProvider
