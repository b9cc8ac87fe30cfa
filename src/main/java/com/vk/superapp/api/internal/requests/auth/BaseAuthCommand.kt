/*
 * Base for commands that post a form to an OAuth URL and turn the AuthAnswer into an AuthResult.
 * Parameters accumulate in one map. The constructor adds the client credentials, and callers and
 * subclasses add more through addParam. onExecute then adds version, language, device id and
 * analytics fields before encoding the body. The final onExecute fixes the transport: timeout,
 * retry count and OAuthHttpUrlChainCall. Subclasses only choose the signing secret through
 * getAccessToken and interpret the answer in onAuthResponse.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.execute
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.chain.auth.OAuthHttpUrlChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.core.api.models.AuthAnswer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

abstract class BaseAuthCommand(
    protected val url: String,
    clientId: Int,
    clientSecret: String?
) : ApiCommand<AuthResult>() {

    companion object {
        const val OK_CODE = 200
    }

    /**
     * Holds one value per key, so a later addParam with the same key replaces the earlier one. As
     * a result, the config and analytics values added in onExecute win over same-named parameters
     * set before.
     */
    private val params = mutableMapOf<String, String>()

    init {
        addParam("client_id", clientId.toString())
        clientSecret?.let { addParam("client_secret", it) }
        addParam("https", "1")
    }

    /**
     * Добавление параметра запроса; параметры с null-значением пропускаются.
     */
    fun addParam(key: String, value: String?): BaseAuthCommand {
        value?.let { params[key] = it }
        return this
    }

    /**
     * Passed as the secret to buildNotSignedQueryString. It is null by default, so only subclasses
     * that override it supply one.
     */
    protected open fun getAccessToken(): String? = null

    @Throws(Exception::class)
    abstract fun onAuthResponse(authAnswer: AuthAnswer): AuthResult

    /**
     * Each run re-adds v, lang, device_id and analytics params to the shared map before building
     * the body. Running the command again therefore reuses all earlier parameters, with only these
     * refreshed.
     */
    @Throws(
        AuthException.NeedValidationException::class,
        AuthException.IncorrectLoginDataException::class,
        AuthException.ExchangeTokenException::class,
        AuthException.InvalidRequestException::class,
        AuthException.BannedUserException::class,
        VKApiException::class,
        IOException::class,
        InterruptedException::class
    )
    final override fun onExecute(manager: VKApiManager): AuthResult {
        val config = manager.config
        addParam("v", config.version)
        addParam("lang", config.lang)
        // An empty device id is skipped rather than sent as an empty value.
        if (config.deviceId.value.isNotEmpty()) {
            addParam("device_id", config.deviceId.value)
        }
        RegistrationStatParamsFactory().analyticParams.forEach { addParam(it.first, it.second) }
        val postParams = QueryStringGenerator.buildNotSignedQueryString(
            params = params,
            version = manager.config.version,
            secret = getAccessToken(),
            appId = manager.config.appId
        )

        val call = HttpUrlPostCall(
            url = url,
            timeoutMs = SuperappApiCore.debugConfig().authTimeout,
            retryCount = SuperappApiCore.debugConfig().authRetryCount,
            body = postParams.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
        )

        return onAuthResponse(
            execute(
                manager,
                call,
                OAuthHttpUrlChainCall(
                    manager = manager,
                    reckless = manager.executor,
                    url = call
                )
            )
        )
    }
}
