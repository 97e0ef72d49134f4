package com.quamedex.autologin.qrscan.ui

sealed class ScanResult {
    object Idle : ScanResult()
    object Cancelled : ScanResult()
    object Completed : ScanResult()
    /**
     * Error compares by its fields; the three objects are singletons.
     */
    data class ErrorResult(
        val message: String?,
        val isToast: Boolean,
        val closeFloating: Boolean
    ) : ScanResult()
}
