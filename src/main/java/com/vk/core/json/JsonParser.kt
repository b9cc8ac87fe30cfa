/*
 * Defines a parser that turns one JSONObject into a model or null, plus static helpers that use it
 * to read a keyed object, object arrays, nested arrays, string arrays, maps and SparseArrays. The
 * helpers differ in how they fail. parseOrNull and parseArray log exceptions with L.e and skip the
 * item or return null, while parseArrayOfArrayOrNull, parseMap and parseSparseArray let exceptions
 * propagate. The array helpers skip elements that are not JSON objects.
 */
package com.vk.core.json

import android.util.SparseArray
import com.vk.log.L
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class JsonParser<T> {

    /**
     * A null result means skip in the list helpers, but parseMap and parseSparseArray reject it.
     */
    @Throws(JSONException::class)
    abstract fun parse(json: JSONObject): T?

    companion object {

        @JvmStatic
        fun <T> parseOrNull(jObject: JSONObject, key: String, parser: JsonParser<T>): T? {
            // A missing key returns null silently, while a present key whose value is not an
            // object makes getJSONObject throw, and that exception is logged.
            if (jObject.has(key)) {
                try {
                    val `object` = jObject.getJSONObject(key)
                    return parser.parse(`object`)
                } catch (e: JSONException) {
                    L.e(e)
                }

            }
            return null
        }

        @JvmStatic
        fun <T> parseArray(jObject: JSONObject, key: String, parser: JsonParser<T>): ArrayList<T>? {
            val jArray = jObject.optJSONArray(key)
            if (jArray != null) {
                val size = jArray.length()
                val res = ArrayList<T>(size)
                for (i in 0..size - 1) {
                    // Non-object elements are dropped, so [{...}, 5, {...}] yields at most two
                    // items.
                    val item = jArray.optJSONObject(i) ?: continue
                    try {
                        val result = parser.parse(item)
                        if (result != null) {
                            res.add(result)
                        }
                    } catch (e: Exception) {
                        L.e(e)
                    }

                }
                return res
            }
            // Null marks a missing or non-array key, while an empty array gives an empty list.
            return null
        }

        @JvmStatic
        fun <T> parseArrayOrEmpty(jObject: JSONObject, key: String, parser: JsonParser<T>): ArrayList<T> {
            // Turns the missing-key case into a new empty mutable list.
            return parseArray(jObject, key, parser) ?: ArrayList()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun <T> parseArrayOfArrayOrNull(jObject: JSONObject, key: String, parser: JsonParser<T>): List<List<T>>? =
            jObject.optJSONArray(key)?.let { array ->
                ArrayList<List<T>>().apply {
                    for (i in 0 until array.length()) {
                        // getJSONArray throws when an outer element is not an array, and the
                        // exception leaves this method.
                        array.getJSONArray(i)?.let { innerArray ->
                            ArrayList<T>(innerArray.length()).apply {
                                for (j in 0 until innerArray.length()) {
                                    innerArray.optJSONObject(j)?.let { obj ->
                                        parser.parse(obj)?.let { item -> add(item) }
                                    }
                                }
                            }
                        }.let { nl ->
                            add(nl?.toList() ?: emptyList())
                        }
                    }
                }
            }

        // Returns def when the key is missing, the value is not an object, parsing threw a
        // JSONException or the parser returned null.
        @JvmStatic
        fun <T> parseOrDefault(jObject: JSONObject, key: String, parser: JsonParser<T>, def: T): T =
            parseOrNull(jObject, key, parser) ?: def

        @JvmStatic
        fun parseStringArray(jObject: JSONObject, key: String): ArrayList<String>? {
            val jArray = jObject.optJSONArray(key)
            if (jArray != null) {
                val size = jArray.length()
                val res = ArrayList<String>(size)
                for (i in 0..size - 1) {
                    // optString converts each element to text, so non-string elements are kept
                    // rather than skipped.
                    jArray.optString(i)?.let(res::add)
                }
                return res
            }
            return null
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun <K, V> parseMap(jArray: JSONArray?, keyProvider: (V) -> K, parser: JsonParser<V>): Map<K, V>? {
            if (jArray == null) return null
            return mutableMapOf<K, V>().apply {
                for (i in 0 until jArray.length()) {
                    jArray.optJSONObject(i)?.let { json ->
                        val item = requireNotNull(parser.parse(json))
                        // With duplicate keys the last item wins, so two items keyed 7 leave only
                        // the second.
                        put(keyProvider(item), item)
                    }
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun <T> parseSparseArray(jArray: JSONArray?, keyProvider: (T) -> Int, parser: JsonParser<T>): SparseArray<T>? {
            if (jArray == null) return null
            return SparseArray<T>().apply {
                for (i in 0 until jArray.length()) {
                    jArray.optJSONObject(i)?.let { json ->
                        val item = requireNotNull(parser.parse(json))
                        put(keyProvider(item), item)
                    }
                }
            }
        }
    }
}
