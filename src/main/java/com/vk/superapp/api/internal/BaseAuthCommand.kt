/*
 * Builds a form-encoded POST authorization request and runs it through the manager, retrying when
 * the anonymous token is rejected. onExecute prepares the anonymous token, fills the shared params
 * map through applyAuthParams, turns it into an unsigned query string body and executes it through
 * an OAuth chain call. Subclasses turn the AuthAnswer into an AuthResult in onAuthResponse, and
 * may supply an access token or a network retry count. After RETRY_AMOUNT attempts that all fail
 * on token errors, UnknownException is thrown.
 */
package com.vk.superapp.api.internal

import com.vk.api.external.anonymous.AnonymousTokenRefresher
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.execute
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.auth.VKAccessTokenProvider
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.chain.auth.OAuthHttpUrlChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.exceptions.AuthException.ExpiredAnonymousTokenException
import com.vk.superapp.api.exceptions.AuthException.InvalidAnonymousTokenException
import com.vk.superapp.api.exceptions.AuthException.UnknownException
import com.vk.superapp.core.api.models.AuthAnswer
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal abstract class BaseAuthCommand(
    protected val url: String,
    private val clientId: Int,
    private val usingAnonymousToken: Boolean = false,
) : ApiCommand<AuthResult>() {

    /**
     * Holds both the parameters callers add through addParam and those from applyAuthParams, and
     * persists across attempts; a repeated key replaces its earlier value.
     */
    private val params = mutableMapOf<String, String>()

    /**
     * In anonymous mode, an activated, non-empty token is sent instead of client credentials;
     * otherwise client_id and the app secret are sent. Outside anonymous mode only client_id is
     * sent.
     */
    private fun applyAuthParams(config: VKApiConfig) {
        if (usingAnonymousToken) {
            val provider: VKAccessTokenProvider? = config.anonymousTokenProvider.value
            val token = provider?.token
            when {
                provider != null && provider.isUsed

                // Токен был активирован, и мы его получили.
                && !token.isNullOrEmpty() -> addParam("anonymous_token", token)

                // Фоллбек: токен не активирован или не получен.
                else -> {
                    addParam("client_id", clientId.toString())
                    addParam("client_secret", SuperappApiCore.apiAppSecret)
                }
            }
        } else {
            addParam("client_id", clientId.toString())
        }

        addParam("https", "1")
        addParam("v", config.version)
        addParam("lang", config.lang)
        // device_id is added only when the configured value is non-empty.
        if (config.deviceId.value.isNotEmpty()) {
            addParam("device_id", config.deviceId.value)
        }
        // Analytic parameters are added last, so they replace any same-named keys set above.
        RegistrationStatParamsFactory().getAnalyticParams().forEach { (name, value) ->
            addParam(name, value)
        }
    }

    /**
     * Null by default; subclasses return a token for QueryStringGenerator to place in the body.
     */
    protected open fun getAccessToken(): String? = null

    @Throws(
        AuthException.NeedValidationException::class,
        AuthException.IncorrectLoginDataException::class,
        AuthException.ExchangeTokenException::class,
        AuthException.InvalidRequestException::class,
        AuthException.BannedUserException::class,
        VKApiException::class,
        IOException::class,
        InterruptedException::class,
    )
    protected final override fun onExecute(manager: VKApiManager): AuthResult {
        val config = manager.config
        val refresher = AnonymousTokenRefresher(manager)
        // Example: two anonymous-token errors followed by a good response return on the third
        // attempt, while three token errors in a row end in UnknownException; any other exception
        // leaves the loop at once.
        repeat(RETRY_AMOUNT) {
            val post = try {
                // The token is configured before applyAuthParams so that the provider state it
                // reads is current.
                refresher.configureAnonymousToken()
                applyAuthParams(config)
                val queryString = QueryStringGenerator.buildNotSignedQueryString(
                    params = params,
                    version = config.version,
                    accessToken = getAccessToken(),
                    appId = config.appId,
                    https = false,
                    ignoredKeys = emptyList(),
                )
                HttpUrlPostCall(
                    url = url,
                    timeoutMs = SuperappApiCore.debugConfig().authTimeout,
                    retryCount = SuperappApiCore.debugConfig().authRetryCount,
                    retryCountOnNetworkError = getRetryCountOnNetworkError(),
                    body = queryString
                        .toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
                )
            } catch (e: InvalidAnonymousTokenException) {
                // An invalid token is reported as unhealthy and an expired one as healthy; both
                // cases move on to the next attempt.
                refresher.updateAnonymousToken(healthy = false)
                return@repeat
            } catch (e: ExpiredAnonymousTokenException) {
                refresher.updateAnonymousToken(healthy = true)
                return@repeat
            }
            // Wraps the same post call with the manager's executor.
            val chainCall = OAuthHttpUrlChainCall(
                manager,
                manager.executor,
                post
            )
            try {
                // A successful answer is converted by the subclass and ends the loop.
                return onAuthResponse(manager.execute(post, chainCall))
            } catch (e: InvalidAnonymousTokenException) {
                refresher.updateAnonymousToken(healthy = false)
                return@repeat
            } catch (e: ExpiredAnonymousTokenException) {
                refresher.updateAnonymousToken(healthy = true)
                return@repeat
            }
        }
        throw UnknownException()
    }

    /**
     * Defaults to the same debug retry count passed as retryCount above; subclasses may override
     * it.
     */
    protected open fun getRetryCountOnNetworkError(): Int = SuperappApiCore.debugConfig().authRetryCount

    @Throws(Exception::class)
    abstract fun onAuthResponse(authAnswer: AuthAnswer): AuthResult

    /**
     * Null values are skipped and leave any earlier value unchanged; returns this so calls can be
     * chained.
     */
    fun addParam(key: String, value: String?): BaseAuthCommand {
        value?.let {
            params[key] = value
        }
        return this
    }

    companion object {
        const val OK_CODE = 200
        const val RETRY_AMOUNT = 3
    }
}
