// Stand-in for the maker's API client's parser of an error answer (ru.ok.android.api.core.ApiInvocationExceptionParser).
package ru.ok.android.api.core

import ru.ok.android.api.json.JsonParser
import ru.ok.android.api.json.JsonReader

/** Reads the error object's code and message; other members are skipped. */
object ApiInvocationExceptionParser : JsonParser<ApiInvocationException> {
    override fun parse(reader: JsonReader): ApiInvocationException {
        var code = -1
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.name()) {
                "error_code" -> code = reader.intValue()
                "error_msg" -> message = reader.nullableStringValue()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return ApiInvocationException(code, message)
    }
}
