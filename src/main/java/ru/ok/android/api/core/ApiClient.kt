package ru.ok.android.api.core

import java.io.IOException

import ru.ok.android.api.json.JsonParser
import ru.ok.android.api.session.ApiConfigStore
import ru.ok.android.api.session.ApiSessionCallback

interface ApiClient {
    /**
     * Executes api request.
     *
     * @param request   Request
     * @return Request result
     */
    @Throws(IOException::class, ApiException::class)
    fun <T> execute(request: ApiExecutableRequest<T>): T

    /**
     * A request that is also its own parser is passed as both the delegate and the ok parser.
     */
    @Deprecated(message = "use ApiExecutableRequest", replaceWith = ReplaceWith("execute(request)"))
    @Throws(IOException::class, ApiException::class)
    fun <T, R> execute(request: R): T where R : ApiRequest, R : JsonParser<T> =
        execute(ApiExecutableRequest.from(request, request))

    /**
     * Wraps the separate request and parser into one ApiExecutableRequest.
     */
    @Deprecated(message = "use ApiExecutableRequest", replaceWith = ReplaceWith("execute(request)"))
    @Throws(IOException::class, ApiException::class)
    fun <T> execute(request: ApiRequest, parser: JsonParser<T>): T =
        execute(ApiExecutableRequest.from(request, parser))

    companion object {
        /**
         * Creates new [ApiClient] with specified API engine and client configuration.
         */
        @JvmStatic
        fun create(engine: ApiClientEngine, config: ApiConfig): ApiClient {
            // Overloads without a callback use ApiSessionCallback.NOP, so session errors get no
            // session provided and fail.
            return create(engine, ApiConfigStore.create(config), ApiSessionCallback.NOP)
        }

        /**
         * Creates new [ApiClient] with specified API engine and client configuration.
         */
        @JvmStatic
        fun create(engine: ApiClientEngine, configStore: ApiConfigStore): ApiClient {
            return create(engine, configStore, ApiSessionCallback.NOP)
        }

        /**
         * Creates new [ApiClient] with specified API engine, configuration and
         * session callback (called when session error is occurred).
         */
        @JvmStatic
        fun create(
            engine: ApiClientEngine,
            config: ApiConfig,
            callback: ApiSessionCallback
        ): ApiClient {
            // A plain ApiConfig is wrapped with ApiConfigStore.create so the client can write
            // session changes back.
            return create(engine, ApiConfigStore.create(config), callback)
        }

        /**
         * Creates new [ApiClient] with specified API engine, configuration and
         * session callback (called when session error is occurred).
         */
        @JvmStatic
        fun create(
            engine: ApiClientEngine,
            configStore: ApiConfigStore, callback: ApiSessionCallback
        ): ApiClient {
            // Every overload ends here, so ApiClientAdapter is the only implementation these
            // factories return.
            return ApiClientAdapter(engine, configStore, callback)
        }
    }
}
