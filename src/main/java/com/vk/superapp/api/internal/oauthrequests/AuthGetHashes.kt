/*
 * Fetches a nonce from the OAuth host's get_hashes endpoint. onExecute assembles form parameters
 * and encodes them as an unsigned URL-encoded body. It posts that body through the manager with a
 * WebAuthHttpUrlChainCall and wraps the returned nonce in VkAuthHashes.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.external.execute
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.auth.api.chain.WebAuthHttpUrlChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthHashes
import com.vk.auth.api.models.WebAuthAnswer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class AuthGetHashes(
    oauthHost: String,
    private val clientId: Int,
    private val clientSecret: String,
    private val anonymousToken: String?,
) : ApiCommand<VkAuthHashes>() {

    private val url = "https://$oauthHost/get_hashes"

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun onExecute(manager: VKApiManager): VkAuthHashes {
        val params = mutableMapOf<String, String>()

        // The two credential kinds never travel together: a non-null anonymousToken replaces
        // client_id and client_secret, so the request carries either the client pair or the token.
        if (anonymousToken == null) {
            params["client_id"] = clientId.toString()
            params["client_secret"] = clientSecret
        } else {
            params["anonymous_token"] = anonymousToken
        }

        // An empty device id is left out of the request rather than sent as an empty field.
        if (manager.config.deviceId.value.isNotEmpty()) {
            params["device_id"] = manager.config.deviceId.value
        }

        val body = QueryStringGenerator.buildNotSignedQueryString(
            apiParams = params,
            version = manager.config.version,
            null,
            0
        )

        val call = HttpUrlPostCall(
            url = url,
            timeoutMs = SuperappApiCore.debugConfig().authTimeout,
            retryCount = SuperappApiCore.debugConfig().authRetryCount,
            body = body.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
        )
        // The cast assumes the chain yields a WebAuthAnswer; any other result type throws
        // ClassCastException here.
        val answer = manager.execute(call, chain = WebAuthHttpUrlChainCall(
            manager = manager,
            call = call,
            ""
        )) as WebAuthAnswer
        // getValue throws NoSuchElementException when the answer has no nonce, so a missing field
        // fails the command instead of producing an empty hash.
        return VkAuthHashes(answer.allParams.getValue("nonce"))
    }

}
