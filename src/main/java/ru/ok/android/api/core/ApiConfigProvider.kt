package ru.ok.android.api.core

interface ApiConfigProvider {
    /** @return Current config
     */
    val apiConfig: ApiConfig

    companion object {
        /**
         * Wraps a fixed config in a SimpleApiConfigStore.
         */
        @JvmStatic
        fun wrap(config: ApiConfig): ApiConfigProvider {
            return ApiConfigStore.SimpleApiConfigStore(config)
        }
    }
}
