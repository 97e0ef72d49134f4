package routing

typealias OrderRouterProvider = order.OrderRouterProvider
