// Stand-in for the OK API client's session provider (ru.ok.android.api.session.ApiSessionCallback).
package ru.ok.android.api.session

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiInvocationException

interface ApiSessionCallback {
    fun provideSession(config: ApiConfig, cause: ApiInvocationException? = null): ApiConfig

    fun provideAnonymousSession(config: ApiConfig, cause: ApiInvocationException? = null): ApiConfig
}
