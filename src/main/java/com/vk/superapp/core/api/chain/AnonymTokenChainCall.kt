/*
 * Wraps another chain call and, when it fails because the anonymous token is expired or invalid,
 * fetches a new token and tries again. call() runs the wrapped chain, and on a token error it
 * calls refreshAnonymToken. That method executes auth.getAnonymToken through the same manager and
 * stores the new token in tokenManager. The number of attempts is bounded by retryLimit.
 */
package com.vk.superapp.core.api.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiResponseParser
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.chain.RetryChainCall
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.core.api.AnonymTokenManager
import com.vk.superapp.core.api.SuperMethodCall
import org.json.JSONObject

/**
 * Chain call that is used to refresh the anonymous token if it is not valid.
 */
class AnonymTokenChainCall<T>(
    manager: VKApiManager,
    retryCount: Int = 1,
    private val tokenManager: AnonymTokenManager?,
    chain: ChainCall<out T>
) : RetryChainCall<T>(manager, retryCount) {

    /**
     * The unchecked cast drops the out projection so chain.call() can be returned as T.
     */
    private val chain = chain as ChainCall<T>

    private fun refreshAnonymToken(sendCurrentToken: Boolean, ex: VKApiExecutionException?) {
        //Asks the server for a new anonymous token via auth.getAnonymToken
        val token = SuperMethodCall.Builder().apply {
            forceRemoveAccessToken(true)
            method("auth.getAnonymToken")
            args("client_id", manager.config.appId)
            args("client_secret", manager.config.clientSecret)
            // The expired token is copied from the failed request's parameters, and nothing is
            // added if that parameter is absent.
            if (sendCurrentToken && ex != null) {
                val requestParams = ex.requestParams
                requestParams?.get("anonymous_token")?.let {
                    args("anonymous_token", it)
                }
            }
            skipValidation(true)
            version(manager.config.version)
            args("lang", manager.config.lang)
            allowNoAuth(true)
            args("https", "1")
        }.build()

        try {
            val anonymToken = manager.execute(
                call = token,
                parser = TokenResponseParser()
            )
            // A null or empty token rethrows the original error. When ex is null, as in the
            // up-front refresh, it returns quietly and the chain runs without a new token.
            if (anonymToken.isNullOrEmpty()) {
                ex?.let {
                    throw it
                }
            } else {
                tokenManager?.update(anonymToken)
            }
        } catch (retryException: Exception) {
            //Pass on the original VKApiExecutionException
            ex?.let {
                // Any failure here, including the rethrow above, is replaced by the original
                // exception. With ex null it is swallowed.
                throw it
            }
        }
    }

    override fun call(args: ChainArgs): T {
        // A negative limit fails before any request is made.
        if (retryLimit < 0) throw VKApiException("Can't confirm token due to retry limit!")
        //A limit on the number of repeated calls
        repeat(retryLimit + 1) {
            try {
                // A token that is in use but missing is fetched before the first request rather
                // than after a failure.
                if (tokenManager?.isTokenUsed() == true && tokenManager.provide().isNullOrEmpty()) refreshAnonymToken(
                    sendCurrentToken = false,
                    ex = null
                )
                return chain.call(args)
            } catch (exception: VKApiExecutionException) {
                when {
                    // Only the expired case sends the old token. Other API errors propagate at
                    // once without a retry.
                    exception.isAnonymTokenExpired() -> {
                        refreshAnonymToken(sendCurrentToken = true, ex = exception)
                    }
                    exception.isAnonymTokenInvalid() -> {
                        refreshAnonymToken(sendCurrentToken = false, ex = exception)
                    }
                    else -> throw exception
                }
            }
        }
        // For example, retryLimit 1 gives two attempts. If both end in token errors, this is
        // thrown.
        throw VKApiException("Can't confirm token due to retry limit!")
    }

    private class TokenResponseParser : VKApiResponseParser<String> {
        /**
         * Reads response.token. A missing key makes getString throw, and refreshAnonymToken turns
         * that into the original error.
         */
        override fun parse(response: String): String =
            JSONObject(response).getJSONObject("response").getString("token")
    }
}
