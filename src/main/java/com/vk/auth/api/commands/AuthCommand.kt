/*
 * Builds and sends an OAuth token request. Constructor arguments and the manager config become
 * query parameters on the /token URL of the given base, and the auth state adds its own
 * parameters. The manager then executes the URL as an OAuthHttpUrlPostCall with a ten-second
 * timeout and three retries. A successful answer becomes an AuthResult through AuthCommandHelper;
 * otherwise the ban info or the error code decides which AuthException is thrown. Because params
 * is a map, a key added twice keeps only its last value.
 */
package com.vk.auth.api.commands

import android.net.Uri
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.exceptions.AuthException
import com.vk.auth.api.VKAuthApiManager
import com.vk.auth.api.call.OAuthHttpUrlPostCall
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.states.VkAuthState

class AuthCommand(
        private val authState: VkAuthState,
        oAuthBaseUrl: String,
        trustedHash: String?,
        clientId: Int,
        clientSecret: String?,
        libverifySupport: Boolean
) : ApiCommand<AuthResult>() {

    /**
     * mutableMapOf keeps insertion order, so parameters appear in the URL in the order their keys
     * were first added.
     */
    private val params = mutableMapOf<String, String>()
    private val baseUrl = "https://$oAuthBaseUrl/token"

    /**
     * Nothing in the shown code sets this to false, so onExecute always clears secretNeeded on the
     * answer.
     */
    private var secretNeeded = true

    init {
        addParam("client_id", clientId.toString())

        if (clientSecret != null) {
            addParam("client_secret", clientSecret)
        }

        addParam("scope", "all")

        if (libverifySupport) {
            addParam("libverify_support", "1")
        }

        // A null or blank hash is skipped, so an empty trusted_hash is never sent.
        if (!trustedHash.isNullOrBlank()) {
            addParam("trusted_hash", trustedHash)
        }
    }

    fun addParam(key: String, value: String): AuthCommand = apply {
        params[key] = value
    }

    override fun onExecute(manager: VKApiManager): AuthResult {
        val authApiManager = manager as VKAuthApiManager
        val config = manager.config
        val uri = Uri.parse(baseUrl).buildUpon()

        // These are written at execution time, overwriting any v or lang added earlier through
        // addParam.
        addParam("v", config.version)
        addParam("lang", config.lang)

        if (config.deviceId.value.isNotEmpty()) {
            addParam("device_id", config.deviceId.value)
        }

        params.forEach { entry ->
            uri.appendQueryParameter(entry.key, entry.value)
        }
        // The auth state appends its parameters after all of the stored ones.
        authState.fillUri(uri)

        val authAnswer = authApiManager.execute(OAuthHttpUrlPostCall(uri.build().toString(), AuthCommandHelper.AUTH_TIMEOUT, 3))

        if (secretNeeded) {
            authAnswer.secretNeeded = false
        }

        val authResult = AuthCommandHelper.toAuthResult(authAnswer, authState)
        if (authResult != null) return authResult

        val banInfo = authAnswer.banInfo
        // Ban info takes precedence over the error code. need_authcheck, invalid_client and any
        // unrecognised error all end in IncorrectLoginDataException.
        return when {
            banInfo != null -> throw AuthException.BannedUserException(banInfo)
            authAnswer.error == "invalid_request" -> throw AuthException.InvalidRequestException(authState, authAnswer)
            authAnswer.error == "need_authcheck" -> throw AuthException.IncorrectLoginDataException(authState, authAnswer)
            authAnswer.error == "invalid_client" -> throw AuthException.IncorrectLoginDataException(authState, authAnswer)
            authAnswer.error == "need_validation" -> throw AuthException.NeedValidationException(authState, authAnswer)
            else -> throw AuthException.IncorrectLoginDataException(authState, authAnswer)
        }
    }
}
