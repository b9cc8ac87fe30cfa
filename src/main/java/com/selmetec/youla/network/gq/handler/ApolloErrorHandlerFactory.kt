/*
 * Hands out one shared ApolloErrorHandler per known key, creating it on first request and caching
 * it in a concurrent map.
 */
package com.selmetec.youla.network.gq.handler

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApolloErrorHandlerFactory @Inject constructor() {

    private val map = ConcurrentHashMap<String, ApolloErrorHandler>()

    fun get(key: String): ApolloErrorHandler {
        // putIfAbsent makes racing callers get the instance stored first; unknown keys throw and
        // nothing is cached.
        return map[key]
            ?: when (key) {
                "default_handler" -> DefaultApolloErrorHandler()
                "store_handler" -> StoreApolloErrorHandler()
                else -> throw IllegalArgumentException(
                    "unknown key $key error handler"
                )
            }.let { map.putIfAbsent(key, it) ?: it }
    }
}
