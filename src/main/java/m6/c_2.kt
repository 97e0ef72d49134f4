package m6

import logging.LogFactory
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request line and its answer (code and up to 64 KB of body) through the app's logger. */
class c_2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        LogFactory.d("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        LogFactory.d("<-- ${response.code} ${request.url}\n${response.peekBody(65536).string()}")
        return response
    }
}
