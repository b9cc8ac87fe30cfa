package com.selmetec.youla.data.mapper

import android.database.Cursor
import io.reactivex.functions.Function
import kotlin.sequences.Sequence
import org.json.JSONException
import org.json.JSONObject

/**
 * As an Rx Function, an implementation can be passed straight to map() to turn a Cursor into T.
 */
interface CursorMapper<T> : Function<Cursor, T> {
    /**
     * @return the projection to use for the underlying cursor query
     */
    fun getProjection(): Sequence<String>

    /**
     * An image url may be represented as {"url":"", "width":"", "heights":""}
     * or as a simple string. We need to be able to parse both.
     */
    @Throws(JSONException::class)
    fun String.jsonImageCompat(): String {
        var result = this;
        // Detection is by substring, so any value containing "url" must be valid JSON or
        // JSONException is thrown. A missing key yields "".
        if (result.contains("url")) {
            result = JSONObject(result).optString("url", "")
        }
        return result
    }
}
