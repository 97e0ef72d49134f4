package rent

typealias RentRouterProvider = rentrouter.RentRouterProvider
