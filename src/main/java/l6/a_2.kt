package l6

/** Turns a response body as received into the JSON text to parse (e.g. decrypts it). */
interface a_2 {
    fun a(responseBody: String): String
}
