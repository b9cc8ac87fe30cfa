/*
 * Supplies a VKApiManager whose calls run on one lazily built AnonymousOkHttpExecutor and whose
 * chains gain token handling layers. HTTP post calls are always wrapped in an
 * AccessTokenRefreshChainCall around the parent's chain. Method calls first get an
 * AnonymousTokenChainCall when anonymous and not skipping validation. The refresh layer then goes
 * outside it, unless auth is force-removed or ExclusionApiCalls.hasRefreshAccessToken rejects the
 * call. Method chains themselves are SuperMethodChainCall instances fed the shared executor and
 * the device id and language from the config.
 */
package com.vk.api.external

import com.vk.api.external.chain.AccessTokenRefreshChainCall
import com.vk.api.external.chain.AnonymousTokenChainCall
import com.vk.api.external.okhttp.AnonymousOkHttpMethodCall
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKHttpPostCall
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig

open class ExternalApiManager(config: VKApiConfig) : VKApiManager(config) {
    /**
     * Built on the first getExecutor call, not in the constructor; the default lazy mode is
     * synchronized, so concurrent first calls still share one executor.
     */
    private val executor = lazy {
        createExecutor(config)
    }

    override fun getExecutor(): AnonymousOkHttpExecutor {
        return executor.value
    }

    override fun <T> wrapCall(
        call: VKHttpPostCall,
        chainCall: ChainCall<out T>
    ): ChainCall<T> {
        val anotherChainCall = super.wrapCall(call, chainCall)
        return AccessTokenRefreshChainCall(this, anotherChainCall, call.retryCount)
    }

    override fun <T> wrapCall(
        call: VKMethodCall,
        chainCall: ChainCall<out T>
    ): ChainCall<T> {
        var anotherChainCall = super.wrapCall(call, chainCall)
        // The anonymous layer is built first, so the refresh layer added below wraps it and sees
        // its outcome.
        return if (call.isAnonymous && !call.skipValidation) {
            AnonymousTokenChainCall(this, call.retryCount, anotherChainCall)
        } else {
            anotherChainCall
        }
            .let { chainCall ->
                if (!call.forceRemoveAuth && ExclusionApiCalls.hasRefreshAccessToken(call)) {
                    // Если FORCE_REMOVE_AUTH, обновление токена не делаем
                    AccessTokenRefreshChainCall<T>(this, chainCall, call.retryCount)
                } else {
                    chainCall
                }
            }
    }

    override fun <T : Any?> createMethodChainCall(
        call: VKMethodCall,
        parser: VKApiJSONResponseParser<T>?
    ): ChainCall<T> {
        return SuperMethodChainCall(
            vkApiManager = this,
            executor = getExecutor(),
            builder = AnonymousOkHttpMethodCall.Builder().from(call),
            clientId = config.deviceId.value,
            lang = config.lang,
            parser = parser
        )
    }

    companion object {
        private fun createExecutor(config: VKApiConfig): AnonymousOkHttpExecutor {
            return AnonymousOkHttpExecutor(OkHttpExecutorConfig(config))
        }
    }
}
