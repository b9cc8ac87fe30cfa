// Stand-in for the maker's API client's HTTP engine (ru.ok.android.api.http.HttpApiClient); this build has no API server, so every request fails as offline.
package ru.ok.android.api.http

import java.io.IOException
import ru.ok.android.api.core.ApiClientEngine
import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiExecutableRequest
import ru.ok.android.api.debug.ApiRequestDebugger

class HttpApiClient : ApiClientEngine {
    @Volatile
    var requestDebugger: ApiRequestDebugger? = null
        private set

    fun setRequestDebugger(debugger: ApiRequestDebugger?) {
        requestDebugger = debugger
    }

    override fun <T> execute(request: ApiExecutableRequest<T>, config: ApiConfig): T {
        throw IOException("No API server in this build")
    }
}
