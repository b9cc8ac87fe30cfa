/*
 * Describes one API method call: its name, a fixed version string, an optional cache-control
 * value, a parameter map, and two parsers, one for a JsonReader and one for a raw stream. The
 * secondary constructor wraps plain lambdas into those parser interfaces. Callers fill the map
 * through the addParam overloads, which check bounds with require and throw
 * IllegalArgumentException before anything is stored. Each value is turned into a string.
 */
package com.vk.superapp.api.generated

import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.ApiResponseParser
import com.vk.api.generated.core.ApiStreamResponseParser
import com.vk.api.generated.core.RootResponseDto
import com.google.gson.stream.JsonReader
import java.io.InputStream
import com.vk.dto.common.id.UserId
import java.io.IOException

class InternalApiMethodCall<T>(
    override val methodName: String,
    override val parser: ApiResponseParser<T>,
    override val streamParser: ApiStreamResponseParser<T>
) : ApiMethodCall<T> {
    constructor(
        method: String,
        parse: (JsonReader) -> T,
        readRoot: (InputStream) -> RootResponseDto<T>
    ) : this(
        method,
        object : ApiResponseParser<T> {
            override fun parseResponse(jsonReader: JsonReader): T = parse(jsonReader)
        },
        object : ApiStreamResponseParser<T> {
            override fun parseResponse(streamReader: InputStream): RootResponseDto<T> = readRoot(streamReader)
        }
    )

    /**
     * Keys are unique, so calling addParam again with the same name overwrites the earlier value.
     */
    override val paramsMap: HashMap<String, String> = hashMapOf()

    override val apiVersion: String = "5.266"

    override var cacheControl: String? = null

    /**
     * Applied to each element by the List<UserId> overload, so one out-of-range id aborts the
     * whole join and nothing is stored.
     */
    private fun formatUserIdInRange(
        min: Long, max: Long, name: String, value: UserId
    ): CharSequence {
        require(value.value in min..max) { "Param $name not in $min..$max" }
        return value.value.toString()
    }

    fun addParam(name: String, value: String?, minLength: Int = 0, maxLength: Int = Int.MAX_VALUE) {
        // A null value is skipped and leaves any earlier entry for that name in place. The bounds
        // limit the string's length, so "abc" with maxLength 2 fails.
        value?.let {
            require(value.length in minLength..maxLength) { "Param $name not in $minLength..$maxLength" }
            paramsMap[name] = value
        }
    }

    fun addParam(name: String, value: Int, min: Int = Int.MIN_VALUE, max: Int = Int.MAX_VALUE) {
        require(value in min..max) { "Param $name not in $min..$max" }
        paramsMap[name] = value.toString()
    }

    fun addParam(name: String, value: Long, min: Long = Long.MIN_VALUE, max: Long = Long.MAX_VALUE) {
        require(value in min..max) { "Param $name not in $min..$max" }
        paramsMap[name] = value.toString()
    }

    fun addParam(name: String, value: Float, min: Double = -Double.MAX_VALUE, max: Double = Double.MAX_VALUE) {
        require(value in min..max) { "Param $name not in $min..$max" }
        paramsMap[name] = value.toString()
    }

    fun addParam(name: String, value: Boolean) {
        // Booleans are sent as 1 or 0, not as true or false.
        paramsMap[name] = if (value) "1" else "0"
    }

    fun addParam(name: String, values: Array<*>) {
        // Elements are joined with commas using their toString and stored through the String
        // overload, so [1, 2] becomes "1,2". An empty array stores an empty string.
        addParam(name, values.joinToString(","))
    }

    fun addParam(name: String, values: Iterable<*>) {
        addParam(name, values.joinToString(","))
    }

    @Throws(IOException::class)
    fun addParam(name: String, values: IntArray) {
        addParam(name, values.joinToString(","))
    }

    /**
     * Null skips the parameter. Otherwise only the id's numeric value is stored.
     */
    fun addParam(name: String, value: UserId?, min: Long = Long.MIN_VALUE, max: Long = Long.MAX_VALUE) {
        value?.let {
            require(value.value in min..max) { "Param $name not in $min..$max" }
            paramsMap[name] = value.value.toString()
        }
    }

    fun addParam(name: String, values: List<UserId>, min: Long = Long.MIN_VALUE, max: Long = Long.MAX_VALUE) {
        addParam(name, values.joinToString(",") {
            formatUserIdInRange(min, max, name, it)
        })
    }
}
