/*
 * Handles a failed user info load by asking the user to log in again.
 */
package com.quamedex.moduleorder.ui

import com.quamedex.libbase.coroutine.AppInternalEx
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.moduleorder.R

suspend fun AppInternalEx.userInfoError() {
    showToastResId(R.string.str_please_login_again)

}
