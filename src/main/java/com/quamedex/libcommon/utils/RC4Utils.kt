package com.quamedex.libcommon.utils

/**
 * RC4 over UTF-8 text with hex output: encry_RC4_string / encrypt give lower-case hex,
 * decry_RC4_string / decrypt take hex (either case) and give the text, or null for input that is
 * not hex.
 */
object RC4Utils {

    @JvmStatic
    fun encry_RC4_string(data: String, key: String): String =
        rc4(data.toByteArray(Charsets.UTF_8), key).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun decry_RC4_string(hex: String?, key: String): String? {
        if (hex == null || hex.length % 2 != 0 || !hex.all { Character.digit(it, 16) >= 0 }) return null
        val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        return String(rc4(bytes, key), Charsets.UTF_8)
    }

    @JvmStatic
    fun encrypt(data: String, key: String): String = encry_RC4_string(data, key)

    @JvmStatic
    fun decrypt(hex: String?, key: String): String? = decry_RC4_string(hex, key)

    private fun rc4(input: ByteArray, key: String): ByteArray {
        val k = key.toByteArray(Charsets.UTF_8)
        val s = IntArray(256) { it }
        var j = 0
        for (i in 0 until 256) {
            j = (j + s[i] + (k[i % k.size].toInt() and 0xff)) and 0xff
            s[i] = s[j].also { s[j] = s[i] }
        }
        var i = 0
        j = 0
        return ByteArray(input.size) { n ->
            i = (i + 1) and 0xff
            j = (j + s[i]) and 0xff
            s[i] = s[j].also { s[j] = s[i] }
            (input[n].toInt() xor s[(s[i] + s[j]) and 0xff]).toByte()
        }
    }
}
