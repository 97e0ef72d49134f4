// Stand-ins for Haima's SDK beans (see com/haima/hmcp/HmcpManager.kt).
package com.haima.hmcp.beans

class IntentExtraData {
    var stringExtra: MutableMap<String?, String?>? = null
}

class Message(val payload: String? = null)

class UserInfo {
    var userId: Int = 0
    var userToken: String? = null
    var userType: Int = 0
}
