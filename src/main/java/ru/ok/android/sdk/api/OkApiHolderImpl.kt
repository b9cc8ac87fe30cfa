/*
 * Forwards OkApiHolder calls: the debugger goes to the HTTP client, and clearing a session resets
 * the stored config and then marks the simple client's session expired.
 */
package ru.ok.android.sdk.api

import ru.ok.android.api.debug.ApiRequestDebugger
import ru.ok.android.api.http.HttpApiClient

class OkApiHolderImpl(
        private val apiConfigProvider: ExternApiConfigProvider,
        private val simpleApiClient: SimpleApiClient,
        private val apiClientEngine: HttpApiClient
) : OkApiHolder {
    override fun clearSession() {
        apiConfigProvider.clearSession()
        simpleApiClient.markSessionExpired()
    }

    override fun setRequestDebugger(debugger: ApiRequestDebugger) {
        apiClientEngine.setRequestDebugger(debugger)
    }
}
