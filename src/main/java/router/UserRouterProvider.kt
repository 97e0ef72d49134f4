package router

typealias UserRouterProvider = user.UserRouterProvider

fun userRouterService() = user.UserRouterProvider.get()
