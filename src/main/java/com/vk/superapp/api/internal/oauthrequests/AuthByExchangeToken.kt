/*
 * Signs a user in by posting an exchange token to the OAuth host's `auth_by_exchange_token`
 * endpoint. `onExecute` builds the form from the client id, user id, token, initiator and app
 * language. It adds the session and device ids only when they are present, then hands the form to
 * `postForAuthResult`. That helper sends the form through its own lazily built OkHttp client and
 * reads the JSON answer into an `AuthResult`. An unreadable answer, or one without a token or user
 * id, ends in `AuthException.UnknownException`.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.auth.api.models.AuthResult
import com.vk.core.util.LangUtils
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.exceptions.AuthException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Signs [userId] in with an [exchangeToken]; [initiator] says which flow asks for it, [sid] is the
 * libverify session when there is one.
 */
class AuthByExchangeToken(
    oauthHost: String,
    private val userId: UserId,
    private val exchangeToken: String,
    private val clientId: Int,
    private val initiator: Initiator,
    private val sid: String? = null,
) : ApiCommand<AuthResult>() {

    enum class Initiator(val value: String) {
        ADD_EDU_PROFILE("add_edu_profile")
    }

    /**
     * The URL is built once per command from the given host.
     */
    private val url = "https://$oauthHost/auth_by_exchange_token"

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun onExecute(manager: VKApiManager): AuthResult {
        val params = mutableMapOf(
            "client_id" to clientId.toString(),
            "user_id" to userId.value.toString(),
            "exchange_token" to exchangeToken,
            "initiator" to initiator.value,
            "lang" to LangUtils.getAppLanguage(),
        )
        // `sid` is left out when it is null or empty.
        if (!sid.isNullOrEmpty()) params["sid"] = sid
        // `device_id` is sent only when the manager's config has a non-empty one.
        if (manager.config.deviceId.value.isNotEmpty()) params["device_id"] = manager.config.deviceId.value

        return postForAuthResult(url, params)
    }

    private companion object {
        /**
         * A single client is shared by all commands and built on first use. Each call is capped at
         * 10 seconds in total.
         */
        private val client by lazy {
            OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
        }

        /** Posts the form and reads the sign-in from the JSON answer; an answer without token or user id fails. */
        @Throws(IOException::class)
        fun postForAuthResult(url: String, params: Map<String, String>): AuthResult {
            val form = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
            // This blocks until the answer arrives, and `use` closes the response. A missing body
            // becomes an empty string, which then fails the JSON parse below.
            val text = client.newCall(Request.Builder().url(url).post(form).build()).execute().use { it.body?.string().orEmpty() }
            // Any text that is not a JSON object, such as an empty body, ends in
            // `UnknownException`.
            val json = runCatching { JSONObject(text) }.getOrNull() ?: throw AuthException.UnknownException()
            val accessToken = json.optString("access_token")
            val userId = json.optLong("user_id")
            // `optLong` gives 0 for a missing `user_id`. For example, `{"error":"invalid"}` has
            // neither a token nor a user id and fails here.
            if (accessToken.isEmpty() || userId == 0L) throw AuthException.UnknownException()
            // An empty `secret` or `trusted_hash` becomes null, and a missing `expires_in` becomes
            // 0.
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
