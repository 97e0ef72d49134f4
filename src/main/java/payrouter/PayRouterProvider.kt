package payrouter

typealias PayRouterProvider = pay.PayRouterProvider
typealias PayServiceHolder = pay.PayServiceHolder
