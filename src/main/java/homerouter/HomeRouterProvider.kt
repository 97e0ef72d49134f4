package homerouter

typealias HomeRouterProvider = home.HomeRouterProvider
typealias HomeTabPageType = home.HomeTabPage.HomeTabPageType
