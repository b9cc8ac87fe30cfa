// Stand-in for the OK API SDK's holder of the current API configuration (ru.ok.android.sdk.api.ExternApiConfigProvider).
package ru.ok.android.sdk.api

import ru.ok.android.sdk.api.config.SdkApiConfig

interface ExternApiConfigProvider {
    var apiConfig: SdkApiConfig
    fun clearSession()
}
