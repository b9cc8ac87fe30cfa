/*
 * Wraps a Uri.Builder to build OAuth authorization URLs through chained calls. Each query call
 * appends to the same builder and returns this wrapper, until build produces the Uri.
 */
package com.vk.auth.oauth

import android.net.Uri
import com.vk.auth.oauth.secure.SecureData

@JvmInline
internal value class OAuthUri(private val builder: Uri.Builder) {
    fun build(): Uri = builder.build()

    /**
     * Each query method appends rather than replaces, so calling one twice adds a second parameter
     * with the same key.
     */
    fun queryClientId(clientId: String): OAuthUri = apply { builder.appendQueryParameter("client_id", clientId) }
    fun queryCodeChallenge(codeChallenge: String): OAuthUri = apply { builder.appendQueryParameter("code_challenge", codeChallenge) }
    fun queryCodeChallengeMethod(codeChallengeMethod: String): OAuthUri = apply { builder.appendQueryParameter("code_challenge_method", codeChallengeMethod) }
    fun queryNonce(nonce: String): OAuthUri = apply { builder.appendQueryParameter("nonce", nonce) }
    fun queryParameter(key: String, value: String): OAuthUri = apply { builder.appendQueryParameter(key, value) }
    fun queryRedirectUri(redirectUri: String): OAuthUri = apply { builder.appendQueryParameter("redirect_uri", redirectUri) }
    fun queryResponseType(responseType: String = "code"): OAuthUri = apply { builder.appendQueryParameter("response_type", responseType) }
    fun queryScope(scope: String): OAuthUri = apply { builder.appendQueryParameter("scope", scope) }

    /**
     * Appends state, then code_challenge, then code_challenge_method, all taken from secureData.
     */
    fun querySecureData(secureData: SecureData): OAuthUri {
        queryState(secureData.state)
        queryCodeChallenge(secureData.codeChallenge)
        return queryCodeChallengeMethod(secureData.codeChallengeMethod)
    }

    fun queryState(state: String): OAuthUri = apply { builder.appendQueryParameter("state", state) }

    companion object {
        /**
         * Any query already in url is kept, and new parameters follow it.
         */
        fun from(url: String): OAuthUri = OAuthUri(Uri.parse(url).buildUpon())
        /**
         * Fixes the scheme to https and treats path as already encoded, so it is not escaped
         * again.
         */
        fun from(host: String, path: String) = OAuthUri(
            Uri.Builder()
                .scheme("https")
                .authority(host)
                .encodedPath(path)
        )
    }
}
