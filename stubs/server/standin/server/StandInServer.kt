// A stand-in for the app's backend (that server can't be had): the JDK's HTTP server on 127.0.0.1,
// speaking the app's wire format (signed, RC4-encoded ug_encode; replies {errcode, message, data}).
package standin.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import okhttp3.MultipartReader
import okio.Buffer

/** A reply other than success: [code] goes out as errcode, [data] as data. */
class ApiError(val code: Int, override val message: String, val data: Any? = null) : Exception(message)

/** One request as a handler sees it: the JSON body, the caller (null = anonymous) and the signed parameters. */
class Call(val body: JsonObject, val user: User?, val headers: Headers, val params: Map<String, String>) {
    private fun el(vararg keys: String): JsonElement? =
        keys.firstNotNullOfOrNull { k -> body.get(k)?.takeUnless { it.isJsonNull } }

    fun str(vararg keys: String): String? = el(*keys)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        ?.takeIf { it.isNotEmpty() }
    fun int(vararg keys: String): Int? = str(*keys)?.toDoubleOrNull()?.toInt()
    fun dbl(vararg keys: String): Double? = str(*keys)?.toDoubleOrNull()
    fun bool(vararg keys: String): Boolean? = str(*keys)?.let { it == "true" || it == "1" }
    fun list(vararg keys: String): List<JsonElement> = el(*keys)?.let { e ->
        when {
            e.isJsonArray -> e.asJsonArray.toList()
            e.isJsonPrimitive && e.asString.trim().startsWith("[") -> JsonParser.parseString(e.asString).asJsonArray.toList()
            else -> listOf(e)
        }
    } ?: emptyList()
    fun header(name: String): String? = headers.getFirst(name)?.takeIf { it.isNotEmpty() }

    /** The signed-in caller; a call that needs one and has no token is refused without the token-expired code. */
    fun me(): User = user ?: throw ApiError(1001, "Please log in first")
    val pageNum get() = (int("pageNum", "pageNo", "current") ?: 1).coerceAtLeast(1)
    val pageSize get() = (int("pageSize", "size") ?: 10).coerceIn(1, 200)
}

/** The protocol's encodings: RC4 (hex text), the ug_encode envelope and its signature. */
object Wire {
    const val KEY = "RC4_KEY_PLACEHOLDER"

    fun rc4(key: String, input: ByteArray): ByteArray {
        val k = key.toByteArray(Charsets.UTF_8)
        val s = IntArray(256) { it }
        var j = 0
        for (i in 0 until 256) {
            j = (j + s[i] + (k[i % k.size].toInt() and 0xff)) and 0xff
            val t = s[i]; s[i] = s[j]; s[j] = t
        }
        var a = 0; var b = 0
        return ByteArray(input.size) { n ->
            a = (a + 1) and 0xff
            b = (b + s[a]) and 0xff
            val t = s[a]; s[a] = s[b]; s[b] = t
            (input[n].toInt() xor s[(s[a] + s[b]) and 0xff]).toByte()
        }
    }

    fun hex(b: ByteArray): String = b.joinToString("") { "%02X".format(it.toInt() and 0xff) }
    fun unhex(s: String): ByteArray = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /** Text → RC4 → hex, as the app's RC4Utils encodes (used for the order's account and password too). */
    fun encrypt(text: String, key: String = KEY): String = hex(rc4(key, text.toByteArray(Charsets.UTF_8)))
    fun decrypt(hexText: String, key: String = KEY): String = String(rc4(key, unhex(hexText)), Charsets.UTF_8)

    /** A reply body for the client's decrypting builder: JSON, URL-encoded, RC4, hex. */
    fun encodeReply(json: String): String = encrypt(URLEncoder.encode(json, "UTF-8"))

    /** ug_encode → the signed parameters; null when it does not decode. */
    fun decodeEnvelope(ug: String): Map<String, String>? = runCatching { parseParams(decrypt(ug.trim())) }.getOrNull()

    private fun parseParams(text: String): Map<String, String>? {
        val t = text.trim()
        return when {
            t.startsWith("{") -> JsonParser.parseString(t).asJsonObject.entrySet()
                .associate { (k, v) -> k to if (v.isJsonNull) "" else if (v.isJsonPrimitive) v.asString else v.toString() }
            t.contains('=') -> parseForm(t)
            t.contains('%') -> parseParams(URLDecoder.decode(t, "UTF-8"))     // the client URL-encodes the whole form text
            else -> runCatching { String(Base64.getDecoder().decode(t), Charsets.UTF_8) }.getOrNull()
                ?.takeIf { it.contains('=') || it.startsWith("{") }?.let { parseParams(it) }
        }
    }

    fun parseForm(q: String?): Map<String, String> = q.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
        else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
    }

    /**
     * The signature rule, in one place (the client's s6.b_2.d): MD5 (lower-case hex) of the
     * parameters other than `signature` and the null ones, sorted by key, joined as k=v&k=v with raw values.
     */
    fun sign(params: Map<String, String?>): String {
        val text = params.filterKeys { it != "signature" }.filterValues { it != null }.toSortedMap()
            .entries.joinToString("&") { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    fun signatureMatches(params: Map<String, String>): Boolean =
        params["signature"]?.equals(sign(params), ignoreCase = true) == true
}

/**
 * The server. [encryptReplies] answers as the client's `createRetrofitBuilderWithJson` expects
 * (RC4 + URL-encoded body); off, replies are plain JSON as `createRetrofitBuilderWithErrorHandler`
 * and `createRetrofitBuilder` read them.
 */
class StandInServer private constructor(private val http: HttpServer, val store: Store, var encryptReplies: Boolean) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    private val routes = HashMap<String, (Call) -> Any?>()
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    init {
        homeRoutes(routes, store)
        rentRoutes(routes, store)
        orderRoutes(routes, store)
        userRoutes(routes, store)
        moneyRoutes(routes, store)
        phoneCardRoutes(routes, store)
        cloudRoutes(routes, store)
        http.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        http.createContext("/upload") { ex -> try { upload(ex) } finally { ex.close() } }
    }

    /** The file store's form upload ([uploadUrl]). */
    val uploadUrl: String get() = baseUrl + "upload"

    fun stop() = http.stop(0)

    /** The paths served (relative to api/v1/). */
    val paths: Set<String> get() = routes.keys

    private fun handle(ex: HttpExchange) {
        val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").trim().trim('/').trim().removePrefix("api/v1/")
        val bodyText = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val handler = routes[path]
        if (handler == null) {
            ex.sendResponseHeaders(404, -1)
            return
        }
        val envelope: Map<String, Any?> = try {
            val ug = Wire.parseForm(ex.requestURI.rawQuery)["ug_encode"] ?: ex.requestHeaders.getFirst("ug_encode")
                ?: throw ApiError(1005, "Missing request signature")
            val params = Wire.decodeEnvelope(ug) ?: throw ApiError(1005, "Bad request signature")
            if (!Wire.signatureMatches(params)) throw ApiError(1005, "Bad request signature")
            val token = ex.requestHeaders.getFirst("token").orEmpty().ifEmpty { params["token"].orEmpty() }
            val user = if (token.isEmpty()) null else store.userByToken(token) ?: throw ApiError(1002, "Login expired")
            val body = runCatching { JsonParser.parseString(bodyText).asJsonObject }.getOrNull() ?: JsonObject()
            val data = synchronized(store) { store.tick(); handler(Call(body, user, ex.requestHeaders, params)) }
            linkedMapOf("errcode" to 0, "message" to "success", "data" to data)
        } catch (e: ApiError) {
            linkedMapOf("errcode" to e.code, "message" to e.message, "data" to e.data)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            linkedMapOf("errcode" to 500, "message" to "Server error: $e")
        }
        val json = gson.toJson(envelope)
        val out = (if (encryptReplies) Wire.encodeReply(json) else json).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", if (encryptReplies) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.write(out)
    }

    /**
     * A form upload as the file store takes it (token, key, file): a token the backend issued, the
     * file kept under its key (its hash when none), answered {hash, key}; else 401 or 400 {error}.
     */
    private fun upload(ex: HttpExchange) {
        val boundary = ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        val parts = HashMap<String, ByteArray>()
        runCatching {
            MultipartReader(Buffer().write(ex.requestBody.readBytes()), boundary).use { reader ->
                generateSequence { reader.nextPart() }.forEach { part ->
                    val name = part.headers["Content-Disposition"].orEmpty().substringAfter("name=\"", "").substringBefore('"')
                    parts[name] = part.body.readByteArray()
                }
            }
        }
        val token = parts["token"]?.toString(Charsets.UTF_8)
        val file = parts["file"]
        val (status, reply) = synchronized(store) {
            when {
                token == null || token !in store.uploadTokens -> 401 to mapOf("error" to "bad token")
                file == null -> 400 to mapOf("error" to "file not specified")
                else -> {
                    val hash = MessageDigest.getInstance("SHA-1").digest(file).joinToString("") { "%02x".format(it.toInt() and 0xff) }
                    val key = parts["key"]?.toString(Charsets.UTF_8) ?: hash
                    store.files[key] = file
                    200 to mapOf("hash" to hash, "key" to key)
                }
            }
        }
        val out = gson.toJson(reply).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, out.size.toLong())
        ex.responseBody.write(out)
    }

    companion object {
        /**
         * The server started last. The app's services keep the first base URL they were built with
         * for the whole process, so in one JVM every start takes the port of the first (port 0 asks
         * for it) and replaces the server running there: whichever test class runs, the services
         * reach its server.
         */
        @Volatile
        var current: StandInServer? = null
            private set

        /** Starts on 127.0.0.1; port 0 takes the process's shared port (a free one the first time). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, encryptReplies: Boolean = false, store: Store = Store()): StandInServer = synchronized(this) {
            val previous = current
            val bindPort = if (port == 0 && previous != null) previous.port else port
            if (previous != null && previous.port == bindPort) runCatching { previous.stop() }
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", bindPort), 0)
            StandInServer(http, store, encryptReplies).also { http.start(); current = it }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: 8080
            val server = start(port, encryptReplies = "--encrypt" in args)
            println("stand-in backend on ${server.baseUrl} (seeded user token: ${Store.SEED_TOKEN})")
        }
    }
}
