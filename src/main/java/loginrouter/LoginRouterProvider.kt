package loginrouter

typealias LoginRouterProvider = login.LoginRouterProvider
