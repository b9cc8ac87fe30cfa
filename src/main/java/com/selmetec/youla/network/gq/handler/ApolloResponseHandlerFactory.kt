/*
 * Hands out one cached ApolloResponseHandler per key, each built with the shared
 * ApolloCommonExceptionHandler, so callers choose behaviour by passing STORE_ERROR_HANDLER or
 * DEFAULT_ERROR_HANDLER.
 */
package com.selmetec.youla.network.gq.handler

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

const val STORE_ERROR_HANDLER = "store_handler"
const val DEFAULT_ERROR_HANDLER = "default_handler"

@Singleton
class ApolloResponseHandlerFactory @Inject constructor(
    private val commonExceptionHandler: ApolloCommonExceptionHandler
) {
    private val handlers: ConcurrentHashMap<String, ApolloResponseHandler> = ConcurrentHashMap()

    /**
     * Two threads may both build a handler for a new key, but getOrPut keeps the first stored one;
     * an unknown key throws and caches nothing.
     */
    fun get(key: String): ApolloResponseHandler =
        handlers.getOrPut(key) {
            when (key) {
                DEFAULT_ERROR_HANDLER -> DefaultApolloHandler(commonExceptionHandler)
                STORE_ERROR_HANDLER -> StoreApolloHandler(commonExceptionHandler)
                else -> throw IllegalArgumentException("unknown key $key error handler")
            }
        }

}
