// Stand-in for the sandbox engine's SDK (app.dofunbox.BoxSDK, which can't be had): with no engine
// there is no risk report to collect, so an upload fails at once.
package app.dofunbox

class BoxSDK private constructor() {

    /** Tells [callback] (success, message) that no report was sent: there is no sandbox engine. */
    fun uploadRiskReport(appVersionName: String, gamePkg: String, orderId: String, callback: (Boolean, String) -> Unit) {
        callback(false, "no sandbox engine")
    }

    companion object {
        private val instance = BoxSDK()

        @JvmStatic fun getInstance(): BoxSDK = instance
    }
}
