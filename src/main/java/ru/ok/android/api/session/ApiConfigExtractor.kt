/*
 * Derives a new ApiConfig from the previous one plus some data; NO_OP hands back the previous
 * config untouched.
 */
package ru.ok.android.api.session

import ru.ok.android.api.core.ApiConfig

public fun interface ApiConfigExtractor<T> {
    public fun extractApiConfig(prevApiConfig: ApiConfig, data: T): ApiConfig

    public companion object {
        @JvmField
        public val NO_OP: ApiConfigExtractor<Any?> = ApiConfigExtractor { prevApiConfig: ApiConfig, data: Any? ->
            prevApiConfig
        }
    }
}
