/*
 * Fetches the parameters for ESIA sign-in from the OAuth host. onExecute posts the client id and
 * secret as a form-encoded body to get_esia_signature. It runs the call through the external
 * execute helper with a WebAuthHttpUrlChainCall, then reads four string fields from the answer
 * into a VkEsiaSignature.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.execute
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.auth.api.chain.WebAuthHttpUrlChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkEsiaSignature
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Получение параметров, необходимых для авторизации через ЕСИА (Госуслуги).
 */
class AuthGetEsiaSignature(oauthHost: String, clientId: Int, clientSecret: String): ApiCommand<VkEsiaSignature>() {

    /**
     * The host is inserted verbatim, so oauthHost must not carry a scheme or a trailing slash.
     */
    private val authUrl = "https://$oauthHost/get_esia_signature"

    private val clientParams = mapOf(
        "client_id" to clientId.toString(),
        "client_secret" to clientSecret
    )

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun onExecute(manager: VKApiManager): VkEsiaSignature {
        // No access token is passed as the secret here, whereas BaseAuthCommand passes
        // getAccessToken() and the config app id.
        val postParams = QueryStringGenerator.buildNotSignedQueryString(
            params = clientParams,
            version = manager.config.version,
            secret = null,
            appId = 0
        )

        val call = HttpUrlPostCall(
            url = authUrl,
            timeoutMs = SuperappApiCore.debugConfig().authTimeout,
            retryCount = SuperappApiCore.debugConfig().authRetryCount,
            body = postParams.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
        )

        val answer = execute(
            manager = manager,
            call = call,
            chainCall = WebAuthHttpUrlChainCall(
                manager = manager,
                url = call,
                refererUrl = ""
            )
        )

        // getValue throws NoSuchElementException for a missing key, and the cast throws for a
        // non-String value, so a partial answer fails the command instead of yielding empty
        // fields.
        return VkEsiaSignature(
            timestamp = answer.allParams.getValue("timestamp") as String,
            scope = answer.allParams.getValue("scope") as String,
            state = answer.allParams.getValue("state") as String,
            secret = answer.allParams.getValue("secret") as String
        )
    }
}
