package com.quamedex.moduleorder.ui

import com.quamedex.libbase.coroutine.AppInternalEx

/**
 * Does nothing, so a failed check shows no toast and changes no state.
 */
suspend fun AppInternalEx.checkAccountStatusError() {
    // Failures of the account check are ignored.
}
