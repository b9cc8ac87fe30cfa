/*
 * Runs an API request through a list of interceptors around the engine, wrapping the request and
 * its config in one OkApiRequest.
 */
package ru.ok.android.sdk.api

import java.io.IOException
import ru.ok.android.api.core.ApiClientEngine
import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiException
import ru.ok.android.api.core.ApiExecutableRequest

@Throws(IOException::class, ApiException::class)
fun <T> ApiClientEngine.executeWithInterceptors(
        request: ApiExecutableRequest<T>,
        config: ApiConfig,
        interceptors: List<OkApiInterceptor> = emptyList()
): T {
    val chain = InterceptorChain(this, OkApiRequest(request, config), interceptors)
    // The chain's response is cast unchecked to T.
    return chain.proceed(chain.request()).response as T
}
