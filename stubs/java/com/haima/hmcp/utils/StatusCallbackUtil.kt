// A stand-in for Haima's status-callback keys (see com/haima/hmcp/HmcpManager.kt).
package com.haima.hmcp.utils

object StatusCallbackUtil {
    const val STATUS = "status"
}
