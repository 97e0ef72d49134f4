package userrouter

typealias UserRouterProvider = user.UserRouterProvider
