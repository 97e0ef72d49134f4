package s6

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor both clients add next to the signing one. Nothing in the tree says what it adds
 * to a request, so it passes each request on unchanged.
 */
class a_2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
