// Stand-in for the OK API SDK's client (ru.ok.android.sdk.api.OkApi); keeps its providers, sends nothing.
package ru.ok.android.sdk.api

import ru.ok.android.sdk.api.session.ApiSessionStore
import ru.ok.android.sdk.api.token.ApiTokenInfoProvider

class OkApi private constructor(
    val appKeyProvider: ApiAppKeyProvider?,
    val tokenInfoProvider: ApiTokenInfoProvider?,
    val sessionStore: ApiSessionStore?,
    val deviceIdProvider: ApiDeviceIdProvider?
) {
    class Builder {
        private var appKeyProvider: ApiAppKeyProvider? = null
        private var tokenInfoProvider: ApiTokenInfoProvider? = null
        private var sessionStore: ApiSessionStore? = null
        private var deviceIdProvider: ApiDeviceIdProvider? = null

        fun setAppKeyProvider(provider: ApiAppKeyProvider) = apply { appKeyProvider = provider }
        fun setTokenInfoProvider(provider: ApiTokenInfoProvider) = apply { tokenInfoProvider = provider }
        fun setSessionStore(store: ApiSessionStore) = apply { sessionStore = store }
        fun setDeviceIdProvider(provider: ApiDeviceIdProvider) = apply { deviceIdProvider = provider }
        fun build() = OkApi(appKeyProvider, tokenInfoProvider, sessionStore, deviceIdProvider)
    }
}
