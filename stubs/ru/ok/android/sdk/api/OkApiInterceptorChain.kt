// Stand-in for the maker's API SDK's request interceptors (ru.ok.android.sdk.api.OkApiInterceptor with its chain, request and response).
package ru.ok.android.sdk.api

import java.io.IOException
import ru.ok.android.api.core.ApiClientEngine
import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiException
import ru.ok.android.api.core.ApiExecutableRequest

fun interface OkApiInterceptor {
    @Throws(IOException::class, ApiException::class)
    fun intercept(chain: InterceptorChain): OkApiResponse
}

class OkApiRequest(val request: ApiExecutableRequest<*>, val config: ApiConfig)

class OkApiResponse(val response: Any?)

/** Hands the request to each interceptor in turn; after the last one the engine executes it. */
class InterceptorChain @JvmOverloads constructor(
    private val engine: ApiClientEngine,
    private val request: OkApiRequest,
    private val interceptors: List<OkApiInterceptor>,
    private val index: Int = 0,
) {
    fun request(): OkApiRequest = request

    @Throws(IOException::class, ApiException::class)
    fun proceed(request: OkApiRequest): OkApiResponse =
        if (index < interceptors.size) {
            interceptors[index].intercept(InterceptorChain(engine, request, interceptors, index + 1))
        } else {
            OkApiResponse(engine.execute(request.request, request.config))
        }
}
