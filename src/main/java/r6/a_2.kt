package r6

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Second call adapter factory AppComponent registers; like n6.c_2 it defers every type to Retrofit. */
class a_2 private constructor() : CallAdapter.Factory() {
    companion object {
        @JvmStatic
        fun a() = a_2()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
