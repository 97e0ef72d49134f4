package provider

// The active-game list's row providers, under the names the ads module gives them.

typealias HeaderProvider = com.quamedex.modulerent.adapter.SearchNoneRecommendProvider
typealias NormalProvider = com.quamedex.modulerent.adapter.ActiveThreePicItemProvider
typealias SixPicProvider = com.quamedex.modulerent.adapter.AccountRentNormal6PicProvider
