/*
 * Wraps a JSONObject behind read-only getters and keeps its JSON text alongside it for equality,
 * hashing and toString. It is built either by parse from a string or by toImmutable from an
 * existing JSONObject. Nested values come back wrapped.
 */
package com.vk.core.util

import org.json.JSONObject

class ImmutableJSONObject private constructor(
    private val jsonObject: JSONObject,
    private val rawString: String
) {
    /**
     * Keeps the given string as the raw text, so two objects parsed from texts that differ only in
     * spacing or key order are not equal.
     */
    private constructor(rawString: String) :
        this(jsonObject = JSONObject(rawString), rawString = rawString)
    private constructor(jsonObject: JSONObject) :
        this(jsonObject = jsonObject, rawString = jsonObject.toString())

    override fun equals(other: Any?): Boolean =
        this === other || rawString == (other as? ImmutableJSONObject)?.toString()
    fun getBoolean(field: String): Boolean = jsonObject.getBoolean(field)
    fun getDouble(field: String): Double = jsonObject.getDouble(field)
    fun getInt(field: String): Int = jsonObject.getInt(field)
    fun getJSONArray(field: String): ImmutableJSONArray = with(ImmutableJSONArray) { jsonObject.getJSONArray(field).toImmutable() }
    fun getJSONObject(field: String): ImmutableJSONObject = jsonObject.getJSONObject(field).toImmutable()
    fun getLong(field: String): Long = jsonObject.getLong(field)
    fun getString(field: String): String = jsonObject.getString(field)
    override fun hashCode(): Int = rawString.hashCode()
    fun optJSONObject(field: String): ImmutableJSONObject? = jsonObject.optJSONObject(field)?.toImmutable()
    override fun toString(): String = rawString
    companion object {
        /**
         * Returns null for null input and for any text that JSONObject cannot parse, instead of
         * throwing.
         */
        fun parse(rawString: String?): ImmutableJSONObject? =
            rawString?.let {
                try {
                    ImmutableJSONObject(it)
                } catch (e: Exception) {
                    null
                }
            }

        fun JSONObject.toImmutable(): ImmutableJSONObject = ImmutableJSONObject(this)
    }
}
