package m6

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The signing interceptor: adds the app's headers (null values skipped) and replaces the request's
 * query parameters with those the [b_2] builds from them (the signed, encrypted ug_encode).
 */
class a_2 : Interceptor {
    private var provider: b_2? = null

    fun b(provider: b_2) {
        this.provider = provider
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val provider = provider ?: return chain.proceed(request)
        val url = request.url.toString()
        val builder = request.newBuilder()
        provider.a(url).forEach { (name, value) -> if (value != null) builder.header(name, value) }
        val query = request.url.queryParameterNames.associateWith { request.url.queryParameter(it) }
        val newUrl = request.url.newBuilder().query(null)
        provider.b(query, url).forEach { (name, value) -> newUrl.addQueryParameter(name, value) }
        return chain.proceed(builder.url(newUrl.build()).build())
    }
}
