/*
 * Exchanges an external token for a silent token in one POST. The parameter map is fixed when the
 * object is built. onExecute encodes it as an unsigned form body, sends it to the default OAuth
 * web domain through WebAuthHttpUrlChainCall, and maps the answer into OkFlowSilentTokenResponse.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.external.execute
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.core.util.LangUtils
import com.vk.auth.api.chain.WebAuthHttpUrlChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.odnoklassniki.OkFlowSilentTokenResponse
import com.vk.auth.api.models.WebAuthAnswer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Requests a silent token by an [externalToken].
 */
class AuthOkSilentTokenByExternalToken(
    clientId: Int,
    clientSecret: String,
    anonymousToken: String?,
    externalToken: String,
    clientMetadata: String
) : ApiCommand<OkFlowSilentTokenResponse>() {

    private val url = "https://${VKApiConfig.DEFAULT_OAUTH_WEB_DOMAIN}/silent_token_by_external_token"

    /**
     * The map is built once in the initializer, so the app language is captured at construction,
     * and running the same command later still sends that language. Client credentials and the
     * anonymous token are sent together here, unlike the either-or choice in AuthGetHashes.
     */
    private val params = mutableMapOf(
        "client_id" to clientId.toString(),
        "client_secret" to clientSecret,
        "anonymous_token" to anonymousToken.toString(),
        "external_token" to externalToken,
        "platform" to "android",
        "external_data" to clientMetadata,
        "lang" to LangUtils.getAppLanguage()
    )

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun onExecute(manager: VKApiManager): OkFlowSilentTokenResponse {
        val body = QueryStringGenerator.buildNotSignedQueryString(
            apiParams = params,
            version = manager.config.version,
            null,
            0
        )

        // Timeout and retry count come from the debug config on each execution, not at
        // construction.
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
        // Required keys use getValue and fail with NoSuchElementException when absent, and
        // silent_token_ttl must parse as an Int; only external_data may be missing, in which case
        // it is null.
        return OkFlowSilentTokenResponse(
            silentToken = answer.allParams.getValue("silent_token"),
            silentTokenTTL = answer.allParams.getValue("silent_token_ttl").toInt(),
            silentTokenUUID = answer.allParams.getValue("silent_token_uuid"),
            externalData = answer.allParams["external_data"]
        )
    }
}
