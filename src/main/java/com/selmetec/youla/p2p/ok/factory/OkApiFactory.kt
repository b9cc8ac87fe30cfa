/*
 * Builds an OkApi client from app-owned sources: a session store in private shared preferences, a
 * token read from P2pApi, a fixed app key and the device id from DeviceIdProvider. Each create()
 * call returns a new client. The token and device id are supplied as lambdas, so they are read
 * whenever the SDK asks for them, not when the client is built.
 */
package com.selmetec.youla.p2p.ok.factory

import android.app.Application
import android.content.Context
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.p2p.api.P2pApi
import javax.inject.Inject
import ru.ok.android.externcalls.sdk.android.ext.lifecycle.api.SharedPreferencesApiSessionStore
import ru.ok.android.sdk.api.ApiAppKeyProvider
import ru.ok.android.sdk.api.ApiDeviceIdProvider
import ru.ok.android.sdk.api.OkApi
import ru.ok.android.sdk.api.token.ApiTokenInfoProvider

class OkApiFactory @Inject constructor(
    private val context: Application,
    private val p2pApi: P2pApi,
    private val deviceIdProvider: DeviceIdProvider
) {

    fun create(): OkApi {
        val sharedPreferences = context.getSharedPreferences("ok_api_session_store", Context.MODE_PRIVATE)
        val store = SharedPreferencesApiSessionStore(sharedPreferences)
        val tokenInfoProvider = ApiTokenInfoProvider {
            // The token is requested again on every call of this provider and is not cached here.
            val token = p2pApi.getTokenSync().token
            ApiTokenInfoProvider.Info(token, "https://calls.okcdn.ru")
        }
        val apiKeyProvider = ApiAppKeyProvider { "YOUR_OK_APP_KEY" }

        return OkApi
            .Builder()
            .setAppKeyProvider(apiKeyProvider)
            .setTokenInfoProvider(tokenInfoProvider)
            .setSessionStore(store)
            .setDeviceIdProvider(ApiDeviceIdProvider { deviceIdProvider.deviceId })
            .build()
    }
}
