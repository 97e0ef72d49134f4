/*
 * Builds the app's HTTP stack: two OkHttpClient factories, three Retrofit.Builder factories on top
 * of them, and the device and app values that every request carries. initDeviceInfo fills
 * deviceInfo from the app cache. apiExtraHeaders and the b_2 callbacks inside each client read
 * deviceInfo and the user token again on every request, so a request made before initDeviceInfo
 * carries the default DeviceInfoVO values. The Retrofit builders differ in which client they use
 * and in which response and error callbacks they register on their converter factory.
 */
package com.quamedex.libcommon

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.coco.gson.power.PowerGson
import com.quamedex.libbase.cache.getAppCache
import com.quamedex.libbase.cache.getUserCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.utils.GsonUtils
import com.quamedex.libbase.utils.HttpsUtils
import com.quamedex.libcommon.constant.DeviceInfoVO
import com.quamedex.libcommon.extension.millisToSeconds
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.net.Api
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.utils.AppInfoUtils
import com.quamedex.libcommon.utils.RC4Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jeremyliao.liveeventbus.LiveEventBus

import java.io.InputStream
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

import kotlin.LazyThreadSafetyMode

import m6.a_2
import m6.b_2
import m6.c_2

import logging.LogFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * App 组件层 - 统一管理 OkHttp、Retrofit、JSON 配置和通用组件
 */
object AppComponent {

    /**
     * The getter is exposed to Java as currentDeviceInfo(), which leaves the JVM name
     * getDeviceInfo free for the explicit function below. The private setter means that only
     * initDeviceInfo in this object can replace the value.
     */
    @JvmStatic
    @get:JvmName("currentDeviceInfo")
    var deviceInfo: DeviceInfoVO = DeviceInfoVO()
        private set(value) {
            field = value
        }

    // Other names callers read the device information under.
    @JvmStatic fun getDeviceInfo() = deviceInfo
    @JvmStatic fun deviceInfo() = deviceInfo
    @JvmStatic fun getAppInfo() = deviceInfo

    /** Fills [deviceInfo] at start: this install's id and the country chosen before (ChoiceCountry). */
    @JvmStatic
    fun initDeviceInfo(context: Context) {
        val cache = getAppCache()
        // The stored install id is reused and written back, so it is generated once per install.
        // On a first launch the cache gives an empty string, a random UUID is made and saved, and
        // every later launch reads that same UUID.
        val instanceId = cache.string("device_instance_id").ifEmpty { UUID.randomUUID().toString() }
        cache.put("device_instance_id", instanceId)
        // ANDROID_ID can come back null, and orEmpty turns that into an empty string. The three
        // selection fields are read from the cache as they are, so an unset choice stays empty.
        deviceInfo = DeviceInfoVO(
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            deviceInstanceId = instanceId, paramApiAdFrom = cache.string("select_addFrom"),
            paramApiLang = cache.string("select_languageId"), countryId = cache.string("select_countryId"),
        )
    }

    // 应用相关参数，可通过 AppComponent 统一获取
    var debugEnabled: Boolean = false
    /**
     * The getter is renamed because its default JVM name, getAppKey, would clash with the explicit
     * getAppKey() below.
     */
    @get:JvmName("appKeyValue")
    var appKey: String = ""
    var appSecret: String = ""
    var appToken: String = ""

    fun getAppKey() = appKey
    /**
     * Both setters take any value and store its string form, with null stored as an empty string.
     * Because they take Any?, they have a different JVM signature from the property setters that
     * take String.
     */
    fun setAppSecret(value: Any?) { appSecret = value?.toString().orEmpty() }
    fun setAppToken(value: Any?) { appToken = value?.toString().orEmpty() }

    /**
     * 延迟初始化的线程池
     *
     * 采用动态参数：
     * - corePoolSize: CPU 核心数，最少 2
     * - maximumPoolSize: corePoolSize * 4
     * - keepAliveTime: 60s
     */
    @JvmStatic
    val executorService: ExecutorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // There are always at least two core threads. For example, 8 processors give 8 core and 32
        // maximum threads, and a single processor gives 2 and 8.
        val corePoolSize = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
        val maximumPoolSize = corePoolSize * 4
        val keepAliveTime = 60L

        // With a SynchronousQueue no task waits in a queue: each task goes straight to an idle or
        // new thread. Once maximumPoolSize threads are busy, the next execute is rejected by the
        // default policy, which throws RejectedExecutionException. Threads above the core count
        // end after 60 idle seconds; core threads stay.
        ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            ThreadFactory { r ->
                Thread(r, "OkHttp Dispatcher").apply {
                    isDaemon = false
                    priority = Thread.NORM_PRIORITY
                }
            }
        )
    }

    /**
     * App 级别的公共请求头
     */
    private val apiExtraHeaders: Map<String, String?>
        get() {
            // Recomputed on every access, so each request gets the token currently in the user
            // cache and the current deviceInfo. Values may be null or empty and are returned as
            // they are. The "413" sent as i-appVersion is the same literal put under
            // app_version_code in both parameter callbacks.
            val deviceInfoVo = deviceInfo
            // 添加调试日志，检查设备信息是否已被初始化
            Log.d("apiExtraHeaders", ":   deviceInfoVo$deviceInfoVo ")

            return hashMapOf(
                "token" to getUserCache().string("user_token"),
                "i-addFromHead" to deviceInfoVo.paramApiAdFrom,
                "i-languageId" to deviceInfoVo.paramApiLang,
                "i-countryId" to deviceInfo.countryId,
                "i-osVersion" to Build.VERSION.SDK_INT.toString(),
                "i-appVersion" to "413",
                "i-reqEndPoint" to "androidApp",
                "User-Agent" to AppInfoUtils.getUserAgent(),
            )
        }

    /**
     * Rejects the connection when either the hostname or the session is missing. Otherwise it
     * returns whatever the platform's default HttpsURLConnection hostname verifier returns.
     */
    private fun verifyHostnameLite(hostname: String?, session: SSLSession?): Boolean {
        if (hostname == null || session == null) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    /**
     * Delegates unchanged, so createHttpClient and createApiClient apply the same hostname check.
     */
    private fun verifyHostnameFull(hostname: String?, session: SSLSession?): Boolean {
        return verifyHostnameLite(hostname, session)
    }

    /** ======================== HTTP 客户端创建 ======================== */

    /**
     * 创建使用内置证书的 HTTP 客户端
     *
     * 公共参数（设备信息、应用信息、token）签名后经 RC4 加密
     *
     * @return OkHttpClient 实例
     */
    @JvmStatic
    fun createHttpClient(): OkHttpClient {
        // 创建签名拦截器
        val interceptor: a_2 = a_2().apply {
            // The b_2 object passed to a_2.b supplies two maps per request. Its a returns
            // apiExtraHeaders and ignores the URL; its b returns a single ug_encode entry built
            // from the source parameters.
            b(object : b_2 {
                override fun a(requestUrl: String): Map<String, String?> {
                    return apiExtraHeaders
                }

                // Works on a copy, so sourceParams itself is left unchanged. The keys set below
                // overwrite any value the caller already put under the same name.
                override fun b(sourceParams: Map<String, String?>, requestUrl: String): Map<String, String?> {
                    Log.d("PBL-Splash", "requestUrl:$requestUrl ")
                    // 对公共参数进行签名
                    val queryParams = HashMap<String, String?>(sourceParams)
                    val timestamp = System.currentTimeMillis()
                    queryParams["android_app_id"] = deviceInfo.deviceInstanceId
                    queryParams["timestamp"] = timestamp.millisToSeconds().toString()
                    queryParams["token"] = getUserCache().string("user_token")
                    // 添加请求端点标识
                    queryParams["i-reqEndPoint"] = "androidApp"
                    queryParams["app_version_code"] = "413"
                    queryParams["app_version_name"] = InternationalApplication.getVersionName()
                    queryParams["app_channel"] = AppInfoUtils.getChannel()
                    val nonce = s6.b_2.c(9)
                    queryParams["signature_nonce"] = nonce
                    queryParams["l"] = deviceInfo.paramApiLang
                    queryParams["i-addFromHead"] = deviceInfo.paramApiAdFrom
                    queryParams["add_from"] = deviceInfo.paramApiAdFrom
                    // Unlike the callback in createApiClient, this one also sends the language
                    // under i-languageId.
                    queryParams["i-languageId"] = deviceInfo.paramApiLang
                    queryParams["country_id"] = deviceInfo.countryId
                    queryParams["i-countryId"] = deviceInfo.countryId

                    // d is called only after every other key is in the map, and its result is then
                    // added under signature. So g and b below receive the map with that entry, and
                    // any key added after this call is not seen by d.
                    val sign = s6.b_2.d(queryParams)
                    queryParams["signature"] = sign
                    val formBody = s6.b_2.g(queryParams, true)
                    val content = s6.b_2.b(formBody)

                    // The text from b is passed with a fixed key string to
                    // RC4Utils.encry_RC4_string and then upper-cased. The returned map holds only
                    // ug_encode, not the individual parameters.
                    val ugEncode = RC4Utils.encry_RC4_string(content, "RC4_KEY_PLACEHOLDER")
                    return mapOf(
                        "ug_encode" to ugEncode.uppercase()
                    )
                }
            })
        }

        // OkHttp runs application interceptors in the order they were added. Here a_2 sees each
        // request before s6.a_2, and c_2, when it is added, comes last.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(s6.a_2())
            .hostnameVerifier { hostname, session -> verifyHostnameFull(hostname, session) }

        //证书
        val inputStream: InputStream =
            DFContextPotion.currentContext.resources.openRawResource(R.raw.uggamenew)
        // The socket factory and trust manager both come from HttpsUtils, built on the uggamenew
        // raw resource. That resource is read through DFContextPotion.currentContext, so
        // DFContextPotion must be initialised first, which InternationalApplication.onCreate does
        // at its start.
        val sslParams = HttpsUtils.getSslSocketFactory(
            inputStream
        )
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)

        // c_2 is attached only when LogManager reports logging enabled at the moment the client is
        // built; a client built earlier keeps its setting.
        if (LogManager.isLogEnabled()) {
            builder.addInterceptor(c_2())
        }

        return builder.build()
    }

    /**
     * 创建 API 专用 OkHttpClient 实例
     */
    @JvmStatic
    fun createApiClient(): OkHttpClient {
        // 创建签名拦截器
        val interceptor: a_2 = a_2().apply {

            b(object : b_2 {
                override fun a(requestUrl: String): Map<String, String?> {
                    return apiExtraHeaders
                }

                // Builds the same parameter set as the callback in createHttpClient, except that
                // i-languageId is not added.
                override fun b(sourceParams: Map<String, String?>, requestUrl: String): Map<String, String?> {

                    // 对公共参数进行签名
                    val queryParams = HashMap<String, String?>(sourceParams)
                    val timestamp = System.currentTimeMillis()
                    queryParams["android_app_id"] = deviceInfo.deviceInstanceId
                    queryParams["timestamp"] = timestamp.millisToSeconds().toString()
                    queryParams["token"] = getUserCache().string("user_token")
                    // 添加请求端点标识
                    queryParams["i-reqEndPoint"] = "androidApp"
                    queryParams["app_version_code"] = "413"
                    queryParams["app_version_name"] = InternationalApplication.getVersionName()
                    queryParams["app_channel"] = AppInfoUtils.getChannel()
                    val nonce = s6.b_2.c(9)
                    queryParams["signature_nonce"] = nonce
                    queryParams["l"] = deviceInfo.paramApiLang
                    queryParams["add_from"] = deviceInfo.paramApiAdFrom
                    queryParams["i-addFromHead"] = deviceInfo.paramApiAdFrom
                    queryParams["country_id"] = deviceInfo.countryId
                    queryParams["i-countryId"] = deviceInfo.countryId

                    val sign = s6.b_2.d(queryParams)
                    queryParams["signature"] = sign
                    val formBody = s6.b_2.g(queryParams, true)
                    val content = s6.b_2.b(formBody)

                    val ugEncode = RC4Utils.encry_RC4_string(content, "RC4_KEY_PLACEHOLDER")
                    return mapOf(
                        "ug_encode" to ugEncode.uppercase()
                    )
                }
            })
        }

        // Here s6.a_2 is added before a_2, the reverse of createHttpClient, so it sees each
        // request first. This client also has 10-second timeouts and sets no socket factory, which
        // leaves OkHttp's default TLS setup.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(s6.a_2())
            .addInterceptor(interceptor)
            .hostnameVerifier { hostname, session -> verifyHostnameLite(hostname, session) }

        if (LogManager.isLogEnabled()) {
            builder.addInterceptor(c_2())
        }

        return builder.build()
    }

    /**
     * 创建一个配置好的 Retrofit.Builder（使用 createApiClient 创建的客户端）
     *
     * 用法：
     *   Retrofit.Builder customBuilder = AppComponent.createRetrofitBuilder()
     *   retrofit = customBuilder.baseUrl(url).build()
     *
     * @return 配置好的 Retrofit.Builder
     */
    @JvmStatic
    fun createRetrofitBuilder(): Retrofit.Builder {
        // Each call makes a new converter factory and, through createApiClient, a new
        // OkHttpClient.
        val factory = l6.c_2.d.a(GsonUtils.getGson())
        // Retrofit tries converter factories in the order they were added, so
        // ScalarsConverterFactory handles the types it supports, such as String, before factory
        // gets a chance. Call adapter factories are likewise tried in order. The caller's own
        // baseUrl call replaces the URL from Api.getBaseUrl.
        return Retrofit.Builder()
            .baseUrl(Api.getBaseUrl())
            .client(createApiClient())
            .addCallAdapterFactory(n6.c_2.a(1))
            .addCallAdapterFactory(r6.a_2.a())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(factory)
    }

    /**
     * 创建对响应进行 RC4 解密的 Retrofit.Builder
     *
     * 支持的错误处理：
     * - errcode 为 1002 时发送 token 失效事件
     *
     * 用法：
     *   Retrofit.Builder customBuilder = AppComponent.createRetrofitBuilderWithJson()
     *   retrofit = customBuilder.baseUrl(url).build()
     *
     * @return 配置好的 Retrofit.Builder
     */
    @JvmStatic
    fun createRetrofitBuilderWithJson(): Retrofit.Builder {
        val factory = l6.c_2.d.a(GsonUtils.getGson())
        factory.a(object : l6.a_2 {
            // The response text goes through RC4Utils.decry_RC4_string with the fixed key, and a
            // null result yields an empty string. Otherwise the text is URL-decoded as UTF-8 and
            // logged. URLDecoder turns + into a space and throws IllegalArgumentException on a
            // malformed percent escape.
            override fun a(responseBody: String): String {
                val jsonResult = RC4Utils.decry_RC4_string(responseBody, "RC4_KEY_PLACEHOLDER")
                    ?: return ""
                val decode = URLDecoder.decode(jsonResult, "UTF-8")
                LogFactory.log(decode)
                return decode
            }
        })

        // 设置错误回调
        factory.b(object : l6.f_2 {
            // Only errcode 1002 posts true on token_expired_event. Responses that are not
            // ApiResponse are ignored.
            override fun a(response: Any?) {
                // 处理API返回的错误（如登录失效）
                if (response is ApiResponse<*>) {
                    if (response.errcode == 1002) {
                        LiveEventBus.get<Any>("token_expired_event").post(true)
                    }
                }
            }
        })

        // Uses createHttpClient, so these calls get the 30-second timeouts and the resource
        // certificate, unlike createRetrofitBuilder.
        return Retrofit.Builder()
            .baseUrl(Api.getBaseUrl())
            .client(createHttpClient())
            .addCallAdapterFactory(n6.c_2.a(1))
            .addCallAdapterFactory(r6.a_2.a())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(factory)
    }

    /**
     * 创建需要错误处理的请求的 Retrofit.Builder
     *
     * 支持的错误处理：
     * - errcode 为 1002、1000、1004 时发送 token 失效事件
     *
     * 用法：
     *   Retrofit.Builder customBuilder = AppComponent.createRetrofitBuilderWithErrorHandler()
     *   retrofit = customBuilder.baseUrl(url).build()
     *
     * @return 配置好的 Retrofit.Builder
     */
    @JvmStatic
    fun createRetrofitBuilderWithErrorHandler(): Retrofit.Builder {
        // Unlike createRetrofitBuilderWithJson, no response callback is set through factory.a
        // here; only the error callback is added.
        val factory = l6.c_2.d.a(GsonUtils.getGson())

        // 设置错误回调
        factory.b(object : l6.f_2 {
            override fun a(response: Any?) {
                // 处理API返回的错误（如登录失效）
                if (response is ApiResponse<*>) {
                    // Three codes post the same token_expired_event. For example, errcode 1000
                    // triggers it here but not in createRetrofitBuilderWithJson. Any other code,
                    // and any response that is not an ApiResponse, is ignored.
                    when (response.errcode) {
                        1002, 1000, 1004 -> {
                            LiveEventBus.get<Any>("token_expired_event").post(true)
                        }
                    }
                }
            }
        })

        return Retrofit.Builder()
            .baseUrl(Api.getBaseUrl())
            .client(createHttpClient())
            .addCallAdapterFactory(n6.c_2.a(1))
            .addCallAdapterFactory(r6.a_2.a())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(factory)
    }

    /**
     * 注册 Json 解析异常回调
     * 当 PowerGson 遇到无效的 Json 类型时触发回调，记录日志并上报
     */
    fun registerJsonParseCallback() {
        // The exception is only built to carry the bean type, field and JSON element type into the
        // json_parse log and to Crashlytics; it is not thrown from the callback.
        PowerGson.setJsonParseExceptionCallback { beanType, jsonField, jsonElementType ->
            val exception = IllegalArgumentException(
                "Json类型解析异常：" +
                        "$beanType#$jsonField，" +
                        "后台返回的类型为：$jsonElementType"
            )
            LogFactory.tag("json_parse").e(exception, "")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

}
