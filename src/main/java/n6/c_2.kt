package n6

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Call adapter factory AppComponent registers first. The services declare only suspend functions,
 * which Retrofit serves with its own Call adapter, so this one adapts no return type and defers.
 */
class c_2 private constructor() : CallAdapter.Factory() {
    companion object {
        @JvmStatic
        fun a(@Suppress("UNUSED_PARAMETER") mode: Int) = c_2()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
