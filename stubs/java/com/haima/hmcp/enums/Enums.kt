// Stand-ins for Haima's SDK enums (see com/haima/hmcp/HmcpManager.kt).
package com.haima.hmcp.enums

enum class CloudPlayerKeyboardStatus { SHOW, HIDE }
enum class ErrorType { OTHER }
enum class NetWorkState { ISWIFI, NOTWIFI, NO_NETWORK }
enum class ScreenOrientation { PORTRAIT, LANDSCAPE }
