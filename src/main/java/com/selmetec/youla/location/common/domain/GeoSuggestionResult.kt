/*
 * Holds either data or an error and is built only through the companion's error and success
 * factories, because the constructor is private.
 */
package com.selmetec.youla.location.common.domain

class GeoSuggestionResult<T> private constructor(private val data: T?, private val error: Throwable?) {

    /**
     * Inside the class, error with a message resolves to the Kotlin standard library call, so
     * reading the wrong branch throws IllegalStateException.
     */
    fun data() = data ?: error("Result is not successful. Check result.isSuccess before reading the data.")

    fun error() = error ?: error("Result is successful, not an error. Check result.isSuccess before reading the error.")

    fun isError() = error != null

    fun isSuccess() = data != null

    companion object {
        fun <T> error(t: Throwable) = GeoSuggestionResult<T>(null, t)

        fun <T> success(data: T) = GeoSuggestionResult<T>(data, null)
    }
}
