// A stand-in for TikTok OpenSDK's authorisation request (see TikTokOpenApiFactory.kt).
package com.bytedance.sdk.open.tiktok.authorize.model

class Authorization {
    class Request {
        var callerLocalEntry: String? = null
        var scope: String? = null
        var state: String? = null
    }
}
