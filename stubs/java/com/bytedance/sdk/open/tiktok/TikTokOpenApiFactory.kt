// A stand-in for TikTok's OpenSDK (ByteDance's own repository, not on Maven Central): a sign-in
// service with no TikTok app on the device, so the app is never installed and no authorisation starts.
package com.bytedance.sdk.open.tiktok

import android.app.Activity
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization

class TikTokOpenConfig(val clientKey: String)

class TikTokOpenApi internal constructor() {
    fun isAppInstalled(): Boolean = false
    fun authorize(request: Authorization.Request): Boolean = false
}

object TikTokOpenApiFactory {
    private var config: TikTokOpenConfig? = null
    @JvmStatic fun init(config: TikTokOpenConfig): Boolean { this.config = config; return true }
    @JvmStatic fun create(activity: Activity): TikTokOpenApi = TikTokOpenApi()
}
