/*
 * Holds either a value or a Throwable, and it is built only through the companion's success and
 * error factories because the constructor is private. Callers should check isSuccess or isError
 * first, since data() and error() throw IllegalStateException when read on the wrong kind of
 * result.
 */
package com.selmetec.youla.geo.domain.interactor

class GeoSuggestionResult<T : Any> {

    private val data: T?
    private val error: Throwable?

    private constructor(data: T?, error: Throwable?) {
        this.data = data
        this.error = error
    }

    fun data(): T {
        return data ?: throw IllegalStateException(
                "Result is not successful. Check result.isSuccess before reading the data.")
    }

    fun error(): Throwable {
        return error ?: throw IllegalStateException(
                "Result is successful, not an error. Check result.isSuccess before reading the error.")
    }

    fun isError(): Boolean {
        return error != null
    }

    /**
     * Success is judged by data alone; the T : Any bound keeps success() from storing null.
     */
    fun isSuccess(): Boolean {
        return data != null
    }

    companion object {

        fun <T : Any> success(data: T): GeoSuggestionResult<T> {
            return GeoSuggestionResult(data, null)
        }

        fun <T : Any> error(error: Throwable): GeoSuggestionResult<T> {
            return GeoSuggestionResult(null, error)
        }
    }
}
