/*
 * Collects the parameters of one API method call as strings in paramsMap, next to the method name,
 * both response parsers, a fixed API version and an optional cache setting. Each addParam overload
 * turns its value into text. Where limits are given, require throws IllegalArgumentException if
 * the value or string length is outside the inclusive range. Arrays and lists are joined with
 * commas and passed through the string overload.
 */
package com.vk.common.api.generated

import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.ApiResponseParser
import com.vk.api.generated.core.ApiStreamResponseParser
import com.vk.dto.common.id.UserId

import java.io.IOException

internal class InternalApiMethodCall<T>(
    override val methodName: String,
    override val parser: ApiResponseParser<T>,
    override val streamParser: ApiStreamResponseParser<T>
) : ApiMethodCall<T> {
    override val paramsMap: HashMap<String, String> = hashMapOf()
    override var cacheControl: String? = null
    override val apiVersion: String = "5.266"

    private fun checkUserIdInRange(min: Long, max: Long, name: String, userId: UserId): String {
        require(userId.value in min..max) { "Param $name not in $min..$max" }
        return userId.value.toString()
    }

    fun addParam(name: String, value: String?, minLength: Int = 0, maxLength: Int =
        Int.MAX_VALUE) {
        // A null string adds no entry; it is not stored as empty.
        value ?: return
        require(value.length in minLength..maxLength) { "Param $name not in $minLength..$maxLength" }
        paramsMap[name] = value
    }

    fun addParam(name: String, value: Int, min: Int = Int.MIN_VALUE, max: Int = Int.MAX_VALUE) {
        require(value in min..max) { "Param $name not in $min..$max" }
        paramsMap[name] = value.toString()
    }

    fun addParam(name: String, value: Long, min: Long = Long.MIN_VALUE, max: Long = Long
        .MAX_VALUE) {
        require(value in min..max) { "Param $name not in $min..$max" }
        paramsMap[name] = value.toString()
    }

    fun addParam(name: String, value: Float, min: Double = -Double.MAX_VALUE, max: Double =
        Double.MAX_VALUE) {
        // The Float is widened to Double only for the check; the stored text is the Float's own
        // toString.
        require(value.toDouble() in min..max) { "Param $name not in $min..$max" }
        paramsMap[name] = value.toString()
    }

    fun addParam(name: String, value: Boolean) {
        // Sent as 1 or 0, the same form BooleanGsonSerializer writes.
        paramsMap[name] = if (value) "1" else "0"
    }

    fun addParam(name: String, values: Array<out Any>) {
        // For example, arrayOf(1, 2, 3) becomes "1,2,3". An empty array gives "", which is stored
        // because it is not null.
        addParam(name, values.joinToString(","))
    }

    fun addParam(name: String, values: Iterable<*>) {
        addParam(name, values.joinToString(","))
    }

    @Throws(IOException::class)
    fun addParam(name: String, values: IntArray) {
        addParam(name, values.joinToString(","))
    }

    fun addParam(name: String, value: UserId?, min: Long = Long.MIN_VALUE, max: Long =
        Long.MAX_VALUE) {
        value ?: return
        require(value.value in min..max) { "Param ${name} not in $min..$max" }
        paramsMap[name] = value.value.toString()
    }

    fun addParam(name: String, values: List<UserId>, min: Long = Long.MIN_VALUE, max: Long =
        Long.MAX_VALUE) {
        // Each id is range-checked while joining, so one id out of range makes the whole call
        // throw before any entry is stored.
        addParam(name, values.joinToString(",") { checkUserIdInRange(min, max, name, it) })
    }
}
