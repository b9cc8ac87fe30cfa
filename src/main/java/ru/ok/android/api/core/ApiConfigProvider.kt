package ru.ok.android.api.core

interface ApiConfigProvider {
    /** @return Current config
     */
    fun getApiConfig(): ApiConfig

    companion object {
        /**
         * Wraps a fixed config in a SimpleApiConfigProvider.
         */
        @JvmStatic
        fun wrap(config: ApiConfig): ApiConfigProvider {
            return SimpleApiConfigProvider(config)
        }
    }
}
