package com.quamedex.libcommon.net

import com.quamedex.libcommon.AppComponent
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/**
 * The one Retrofit service factory: every service accessor of the modules (sJavaService,
 * RetrofitCreator, the Retrofit managers, createLoginApiService, ...) leads here. Built on
 * AppComponent's builder with the token-expiry handler; one Retrofit per base URL.
 */
object ApiServiceFactory {
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    @JvmStatic
    @JvmOverloads
    fun <T> create(service: Class<T>, baseUrl: String = Api.getBaseUrl()): T =
        retrofits.getOrPut(baseUrl) {
            AppComponent.createRetrofitBuilderWithErrorHandler().baseUrl(baseUrl).build()
        }.create(service)

    inline fun <reified T> create(baseUrl: String = Api.getBaseUrl()): T = create(T::class.java, baseUrl)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = create(service)

    inline fun <reified T> createS(): T = create(T::class.java)
}
