/*
 * Adapts the SDK API manager to the superapp. Method calls run as SuperappMethodChainCall on a
 * lazily built SuperappOkHttpExecutor, and anonymous calls get an extra AnonymTokenChainCall
 * wrapper. Each chain call reads the anonymTokenManager held here while it runs. execute is a
 * separate path for HttpUrlPostCall that adds optional retry wrappers.
 */
package com.vk.superapp.core.api

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiResponseParser
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.chain.InternalErrorRetryChainCall
import com.vk.api.sdk.chain.ValidationHandlerChainCall
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.superapp.core.api.chain.AnonymTokenChainCall
import com.vk.superapp.core.api.okhttp.SuperappOkHttpMethodCall
import java.io.IOException

open class SuperappApiManager(config: VKApiConfig) : VKApiManager(config) {

    /**
     * Built on the first getExecutor call, which includes every createMethodChainCall, from the
     * config this manager was given.
     */
    private val superappExecutor: SuperappOkHttpExecutor by lazy {
        SuperappOkHttpExecutor(OkHttpExecutorConfig(config))
    }

    /**
     * Public and mutable, so a replacement affects every chain call that runs after it, since each
     * one reads this property at run time.
     */
    public var anonymTokenManager: SuperappAnonymTokenManager =
            SuperappAnonymTokenManager(config.enableAnonymousToken)

    override fun <T> createMethodChainCall(
            call: VKMethodCall,
            parser: VKApiResponseParser<T>?
    ): ChainCall<T> {

        return SuperappMethodChainCall<T>(
                this,
                getExecutor(),
                SuperappOkHttpMethodCall.Builder().from(call),
                config.deviceId.value,
                config.lang,
                parser
        )
    }

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> execute(call: HttpUrlPostCall, chainCall: ChainCall<out T>): T {
        var newChainCall: ChainCall<out T> = chainCall

        // With a retry count of 0 neither wrapper is added and chainCall runs unchanged. With a
        // count of 3, both wrappers get 3 and the validation wrapper is outermost.
        if (call.retryCountOnBackendError != 0) {
            newChainCall = InternalErrorRetryChainCall(this, call.retryCountOnBackendError, chainCall)
        }

        if (call.retryCountOnBackendError != 0) {
            newChainCall = ValidationHandlerChainCall(this, call.retryCountOnBackendError, newChainCall)
        }

        return executeWithExceptionAdjust(newChainCall)
    }

    override fun <T> wrapCall(call: VKMethodCall, chainCall: ChainCall<out T>): ChainCall<T> {

        val newCall = super.wrapCall(call, chainCall)

        return if (call.isAnonymous && !call.skipValidation) {
            AnonymTokenChainCall(this, call.retryCount, anonymTokenManager, newCall)
        } else {
            newCall
        }
    }

    override fun getExecutor() = superappExecutor
}
