package l6

/** Sees every parsed response (e.g. to act on an error code). */
interface f_2 {
    fun a(response: Any?)
}
