// Stand-in for the maker's API client's answer parser (ru.ok.android.api.json.JsonParser).
package ru.ok.android.api.json

import java.io.IOException

fun interface JsonParser<T> {
    @Throws(IOException::class, JsonParseException::class)
    fun parse(reader: JsonReader): T
}
