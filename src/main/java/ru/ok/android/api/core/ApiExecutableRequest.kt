package ru.ok.android.api.core

import ru.ok.android.api.json.JsonParser
import ru.ok.android.api.session.ApiConfigExtractor

interface ApiExecutableRequest<T> : ApiRequest {

    val okParser: JsonParser<out T>

    /**
     * Failures are parsed with ApiInvocationExceptionParser unless overridden.
     */
    val failParser: JsonParser<out ApiInvocationException>
        get() = ApiInvocationExceptionParser

    /**
     * Tells, what changes should be applied to current configuration
     * in case when API request succeed.
     *
     * @return How to modify API config after successful request execute.
     */
    fun getScopeAfter(): ApiScopeAfter {
        return ApiScopeAfter.SAME
    }

    /**
     * Update configuration from result (after success request).
     *
     * @return ApiConfigExtractor to modify configuration, or NO_OP if no changes
     * should be made.
     */
    fun getConfigExtractor(): ApiConfigExtractor<T> {
        // Unchecked cast: one NO_OP instance serves every T. ApiClientAdapter consults it only
        // when getScopeAfter is not SAME.
        return ApiConfigExtractor.NO_OP as ApiConfigExtractor<T>
    }

    companion object {
        /**
         * Keeps the default fail parser; the overload below also replaces it.
         */
        @JvmStatic
        fun <T> from(delegate: ApiRequest, okParser: JsonParser<out T>): ApiExecutableRequest<T> {
            return DelegatingApiExecutableRequest(delegate, okParser)
        }

        @JvmStatic
        fun <T> from(
            delegate: ApiRequest, okParser: JsonParser<out T>,
            failParser: JsonParser<out ApiInvocationException>
        ): ApiExecutableRequest<T> {
            return DelegatingApiExecutableRequest(delegate, okParser, failParser)
        }
    }
}
