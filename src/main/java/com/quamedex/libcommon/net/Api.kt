package com.quamedex.libcommon.net

/**
 * Addresses of the backend and of its web pages. The base URL is a setting: the system property
 * `api.base.url` (e.g. `http://127.0.0.1:8080/`), which tests and the start command set to the
 * stand-in backend. It has no path: services mix host-root and relative paths.
 */
object Api {
    const val BASE_URL_PROPERTY = "api.base.url"

    @JvmStatic
    fun getBaseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)
        check(!url.isNullOrBlank()) { "System property $BASE_URL_PROPERTY (the backend's address) is not set" }
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The backend host, shown on the easter-egg page. */
    @JvmStatic
    fun getDomain(): String = getBaseUrl()

    /** Base of the shared web pages (`%sm/<country>/game/account/detail/<id>`). */
    @JvmStatic
    fun getXuHaoUrl(): String = getBaseUrl()

    @JvmStatic
    fun getClientServiceUrl(): String = getBaseUrl() + "web/customer-service"

    @JvmStatic
    fun userTermUrl(): String = getBaseUrl() + "web/user-terms"

    @JvmStatic
    fun privacyProtocolUrl(): String = getBaseUrl() + "web/privacy"

    @JvmStatic
    val termsUrl: String get() = userTermUrl()

    @JvmStatic
    val policyUrl: String get() = privacyProtocolUrl()

    /** File name an app update is downloaded under; downloadParam is the same value. */
    @JvmStatic
    fun getDownloadFileName(): String = "internation-update.apk"

    @JvmStatic
    fun downloadParam(): String = getDownloadFileName()
}
