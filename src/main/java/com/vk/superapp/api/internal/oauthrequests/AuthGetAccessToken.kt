/*
 * Exchanges an OAuth authorization code and its PKCE verifier for a sign-in. It posts a form
 * straight to the host's access_token endpoint with its own OkHttp client, not through the
 * manager's API call path. onExecute builds the form fields and hands them to the companion's
 * postForAuthResult, which turns the JSON reply into an AuthResult.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.exceptions.AuthException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Exchanges an OAuth [authCode] (with its PKCE [codeVerifier]) for an access token.
 */
class AuthGetAccessToken(
    oauthHost: String,
    private val clientId: Int,
    private val codeVerifier: String,
    private val authCode: String,
    private val redirectUrl: String?,
) : ApiCommand<AuthResult>() {

    private val url = "https://$oauthHost/access_token"

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun onExecute(manager: VKApiManager): AuthResult {
        // These four fields are always sent. redirect_uri and device_id are added only when they
        // are non-empty, so a blank value is left out rather than sent empty.
        val params = mutableMapOf(
            "grant_type" to "authorization_code",
            "client_id" to clientId.toString(),
            "code" to authCode,
            "code_verifier" to codeVerifier,
        )
        if (!redirectUrl.isNullOrEmpty()) params["redirect_uri"] = redirectUrl
        if (manager.config.deviceId.value.isNotEmpty()) params["device_id"] = manager.config.deviceId.value

        return postForAuthResult(url, params)
    }

    private companion object {
        /**
         * One client is shared by every instance and built on the first request; callTimeout
         * limits the whole call, reading the body included, to 10 seconds.
         */
        private val client by lazy {
            OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
        }

        /** Posts the form and reads the sign-in from the JSON answer; an answer without token or user id fails. */
        @Throws(IOException::class)
        fun postForAuthResult(url: String, params: Map<String, String>): AuthResult {
            val form = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
            // execute blocks the calling thread, and use closes the response. A missing body gives
            // empty text, which fails parsing below. The HTTP status is not checked, so any reply
            // is judged only by its JSON.
            val text = client.newCall(Request.Builder().url(url).post(form).build()).execute().use { it.body?.string().orEmpty() }
            val json = runCatching { JSONObject(text) }.getOrNull() ?: throw AuthException.UnknownException()
            val accessToken = json.optString("access_token")
            val userId = json.optLong("user_id")
            // optString gives "" and optLong gives 0 for a missing key, so {"access_token":"x"}
            // without user_id fails here.
            if (accessToken.isEmpty() || userId == 0L) throw AuthException.UnknownException()
            // An empty secret or trusted_hash becomes null; a missing expires_in becomes 0.
            return AuthResult(
                accessToken = accessToken,
                secret = json.optString("secret").ifEmpty { null },
                uid = com.vk.dto.common.id.UserId(userId),
                expiresIn = json.optInt("expires_in"),
                trustedHash = json.optString("trusted_hash").ifEmpty { null },
            )
        }
    }
}
