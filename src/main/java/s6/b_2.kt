package s6

import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Request signing helpers (short names as AppComponent calls them):
 * c = nonce, d = signature, g = form text, b = the text that is RC4-encrypted into ug_encode.
 */
object b_2 {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    /** A random nonce of [length] letters and digits. */
    @JvmStatic
    fun c(length: Int): String = String(CharArray(length) { CHARS[random.nextInt(CHARS.length)] })

    /**
     * The signature rule: the parameters other than "signature" and those with a null value,
     * sorted by key, joined as `k=v&k=v` with raw (not URL-encoded) values; the lower-case hex MD5
     * of that text's UTF-8 bytes.
     */
    @JvmStatic
    fun d(params: Map<String, String?>): String {
        val text = g(params.filterKeys { it != "signature" }, false)
        return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    /** Form text: non-null parameters sorted by key, `k=v` joined by `&`; values URL-encoded when [encode]. */
    @JvmStatic
    fun g(params: Map<String, String?>, encode: Boolean): String =
        params.entries.filter { it.value != null }.sortedBy { it.key }
            .joinToString("&") { "${it.key}=${if (encode) URLEncoder.encode(it.value, "UTF-8") else it.value}" }

    /** The form text as it is encrypted: URL-encoded as a whole (UTF-8), the mirror of the response's URL-decode. */
    @JvmStatic
    fun b(formText: String): String = URLEncoder.encode(formText, "UTF-8")
}
