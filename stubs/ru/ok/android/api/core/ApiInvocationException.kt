// Stand-in for the OK API client's error answered by the server (ru.ok.android.api.core.ApiInvocationException).
package ru.ok.android.api.core

import ru.ok.android.api.json.JsonReader

open class ApiInvocationException @JvmOverloads constructor(
    val errorCode: Int,
    val errorMessage: String?,
    val errorField: String? = null,
    val errorData: String? = null,
    val errorCustomKey: String? = null,
    val errorCustomData: String? = null,
) : ApiException("$errorCode: $errorMessage") {
    companion object {
        /** The error object read from the answer; the code from the answer's header stands where the body has none. */
        @JvmStatic
        fun parse(code: Int, reader: JsonReader): ApiInvocationException {
            val parsed = ApiInvocationExceptionParser.parse(reader)
            return if (parsed.errorCode == -1 && code != -1) ApiInvocationException(code, parsed.errorMessage) else parsed
        }
    }
}
