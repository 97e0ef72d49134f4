package payservice

object PayServiceLocator {
    @JvmStatic fun payRouterService() = pay.PayRouterProvider.get()
}
