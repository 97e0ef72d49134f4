package m6

/** What the signing interceptor asks the app for: headers (a) and the parameters that replace a request's query (b). */
interface b_2 {
    fun a(requestUrl: String): Map<String, String?>
    fun b(sourceParams: Map<String, String?>, requestUrl: String): Map<String, String?>
}
