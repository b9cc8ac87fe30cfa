// Stand-in for the maker's API client's session provider (ru.ok.android.api.session.ApiSessionCallback).
package ru.ok.android.api.session

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiInvocationException

interface ApiSessionCallback {
    fun provideSession(config: ApiConfig, cause: ApiInvocationException? = null): ApiConfig

    fun provideAnonymousSession(config: ApiConfig, cause: ApiInvocationException? = null): ApiConfig

    companion object {
        /** Provides no session: the config comes back as it was. */
        @JvmField
        val NOP: ApiSessionCallback = object : ApiSessionCallback {
            override fun provideSession(config: ApiConfig, cause: ApiInvocationException?): ApiConfig = config

            override fun provideAnonymousSession(config: ApiConfig, cause: ApiInvocationException?): ApiConfig = config
        }
    }
}
