/*
 * Exchanges an external login and password for a silent token. onExecute wraps a single ChainCall
 * in AnonymousTokenWebAuthChainCall with one attempt and starts it with empty ChainArgs. The inner
 * call reads the anonymous token, builds an unsigned form body, posts it through
 * WebAuthHttpUrlChainCall and maps the answer into OkFlowSilentTokenResponse. A null result from
 * the outer chain is turned into an IllegalStateException.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.external.execute
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.core.util.LangUtils
import com.vk.superapp.api.chain.auth.AnonymousTokenWebAuthChainCall
import com.vk.auth.api.chain.WebAuthHttpUrlChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.odnoklassniki.OkFlowSilentTokenResponse
import com.vk.auth.api.models.WebAuthAnswer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Requests a silent token by an [externalLogin] and [externalPassword],
 * sent together with the anonymous token.
 */
class AuthOkSilentTokenByExternalCredentials(
    private val externalLogin: String,
    private val externalPassword: String,
    private val externalData: String
) : ApiCommand<OkFlowSilentTokenResponse>() {

    /**
     * The host is always the SDK's default OAuth web domain; it is not a constructor argument as
     * it is in AuthGetHashes.
     */
    private val url = "https://${VKApiConfig.DEFAULT_OAUTH_WEB_DOMAIN}/silent_token_by_external_credentials"

    @Throws(VKApiException::class)
    override fun onExecute(manager: VKApiManager): OkFlowSilentTokenResponse {
        return AnonymousTokenWebAuthChainCall<OkFlowSilentTokenResponse>(
            manager = manager,
            attemptsLeft = 1,
            singleCall = object : ChainCall<OkFlowSilentTokenResponse>(manager) {

                @Throws(VKApiException::class, IOException::class, InterruptedException::class)
                override fun call(args: ChainArgs): OkFlowSilentTokenResponse {
                    // The token is read inside call, not at construction, so each invocation of
                    // this ChainCall sends whatever the provider returns at that moment; with no
                    // provider set, the safe call yields null.
                    val accessToken = SuperappApiCore.anonymousTokenProvider?.getToken()
                    // The language is also resolved on each invocation, and unlike the other
                    // requests no client_id or client_secret is sent, only the anonymous token
                    // alongside the external credentials.
                    val params = mutableMapOf(
                        "external_login" to externalLogin,
                        "external_password" to externalPassword,
                        "anonymous_token" to accessToken.toString(),
                        "external_data" to externalData,
                        "platform" to "android",
                        "lang" to LangUtils.getAppLanguage()
                    )
                    val body = QueryStringGenerator.buildNotSignedQueryString(
                        apiParams = params,
                        version = manager.config.version,
                        null,
                        0
                    )

                    // Timeout and retry count are read from the debug config at call time, so
                    // changes to that config apply to the next execution.
                    val call = HttpUrlPostCall(
                        url = url,
                        timeoutMs = SuperappApiCore.debugConfig().authTimeout,
                        retryCount = SuperappApiCore.debugConfig().authRetryCount,
                        body = body.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
                    )
                    val answer = manager.execute(
                        call = call,
                        chain = WebAuthHttpUrlChainCall(
                            manager = manager,
                            call = call,
                            ""
                        )
                    ) as WebAuthAnswer
                    // silent_token, silent_token_ttl and silent_token_uuid are required: a missing
                    // key throws NoSuchElementException and a non-numeric TTL throws
                    // NumberFormatException, while external_data is optional and becomes null when
                    // absent.
                    return OkFlowSilentTokenResponse(
                        silentToken = answer.allParams.getValue("silent_token"),
                        silentTokenTTL = answer.allParams.getValue("silent_token_ttl").toInt(),
                        silentTokenUUID = answer.allParams.getValue("silent_token_uuid"),
                        externalData = answer.allParams["external_data"]
                    )
                }
            }
        ).call(ChainArgs())
            ?: throw IllegalStateException("Failed to get silent token - chain call returned null")
    }
}
