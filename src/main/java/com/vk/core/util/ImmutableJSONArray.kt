/*
 * Wraps a JSONArray behind read-only getters and compares by its JSON text. Nested arrays and
 * objects come back wrapped the same way.
 */
package com.vk.core.util

import org.json.JSONArray

class ImmutableJSONArray private constructor(
    private val jsonArray: JSONArray
) {
    /**
     * Taken once here, so equals and hashCode use this snapshot; later changes to the same
     * JSONArray made through other references do not show in it.
     */
    private val rawString: String = jsonArray.toString()

    override fun equals(other: Any?): Boolean =
        this === other || rawString == (other as? ImmutableJSONArray)?.toString()
    fun getBoolean(index: Int): Boolean = jsonArray.getBoolean(index)
    fun getDouble(index: Int): Double = jsonArray.getDouble(index)
    fun getInt(index: Int): Int = jsonArray.getInt(index)
    fun getJSONArray(index: Int): ImmutableJSONArray = jsonArray.getJSONArray(index).toImmutable()
    fun getJSONObject(index: Int): ImmutableJSONObject = with(ImmutableJSONObject) { jsonArray.getJSONObject(index).toImmutable() }
    fun getLong(index: Int): Long = jsonArray.getLong(index)
    fun getString(index: Int): String = jsonArray.getString(index)
    override fun hashCode(): Int = rawString.hashCode()
    override fun toString(): String = rawString
    companion object {
        fun JSONArray.toImmutable(): ImmutableJSONArray = ImmutableJSONArray(this)
    }
}
