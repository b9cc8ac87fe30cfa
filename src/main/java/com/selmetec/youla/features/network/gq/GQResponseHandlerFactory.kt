/*
 * Hands out one shared ApolloResponseHandler per key, building it on first request and caching it.
 */
package com.selmetec.youla.features.network.gq

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.handler.DefaultApolloHandler

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The only keys get accepts.
 */
const val DEFAULT_ERROR_HANDLER = "default_handler"
const val STORE_ERROR_HANDLER = "store_handler"

@Singleton
class GQResponseHandlerFactory @Inject constructor(private val commonExceptionHandler: GQExceptionHandler) {

    private val handlerCache = ConcurrentHashMap<String, ApolloResponseHandler>()

    /**
     * Unknown keys throw IllegalArgumentException and nothing is cached. When two threads miss at
     * once, both build a handler, but putIfAbsent keeps the first and returns it, so every caller
     * ends up with the same instance.
     */
    fun get(key: String): ApolloResponseHandler {
        return handlerCache[key]
                ?: run {
                    when (key) {
                        DEFAULT_ERROR_HANDLER -> {
                            DefaultApolloHandler(commonExceptionHandler)
                        }
                        STORE_ERROR_HANDLER -> {
                            GQStoreResponseHandler(commonExceptionHandler)
                        }
                        else -> {
                            throw IllegalArgumentException("unknown key $key error handler")
                        }
                    }.let {
                        handlerCache.putIfAbsent(key, it) ?: it
                    }
                }
    }
}
