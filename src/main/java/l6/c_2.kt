package l6

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson converter factory with two hooks: [a] sets the decoder applied to each body before parsing,
 * [b] the callback that sees each parsed response. Made through `c_2.d.a(gson)`.
 */
class c_2 private constructor(private val gson: Gson) : Converter.Factory() {
    private var decoder: a_2? = null
    private var onResponse: f_2? = null

    companion object d {
        @JvmStatic
        fun a(gson: Gson) = c_2(gson)
    }

    fun a(decoder: a_2) {
        this.decoder = decoder
    }

    fun b(onResponse: f_2) {
        this.onResponse = onResponse
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val text = it.string().let { raw -> decoder?.a(raw) ?: raw }
                adapter.fromJson(text).also { parsed -> onResponse?.a(parsed) }
            }
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> {
        gson.toJson(it, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
