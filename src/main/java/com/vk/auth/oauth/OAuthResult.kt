package com.vk.auth.oauth

import com.vk.silentauth.SilentAuthInfo

/**
 * Class that describes all possible results of OAuth Sign In  Flow
 */
public sealed class OAuthResult {

    public class SuccessAuthCode(
        val authCode: String,
        val codeVerifier: String?,
        val clientId: String,
        val redirectUrl: String,
        val nonce: String? = null
    ) : OAuthResult()

    /**
     * Use this when you have access token data ready instead of auth code.
     * [accessToken] - token from your vk app id
     * [clientId] - vk app id
     */
    public class SuccessAccessToken(
        val accessToken: String,
        val clientId: String,
    ) : OAuthResult()

    /**
     * message defaults to null; parseOAuthError never passes null, falling back to
     * MESSAGE_UNKNOWN_ERROR.
     */
    public class Error(public val message: String? = null) : OAuthResult()

    public class SuccessSilentInfo(public val user: SilentAuthInfo, public val superAppToken: String?) : OAuthResult()

    public object ForceClosure : OAuthResult()

    /**
     * Data classes compare by sid and login, so equal statuses are equal; Cancel is a singleton.
     */
    public data class HandleRedirectAction(public val status: RedirectStatus) : OAuthResult() {

        public sealed interface RedirectStatus {
            public object Cancel : RedirectStatus
            public data class AnotherAccount(val sid: String) : RedirectStatus
            public data class AnotherWay(val login: String, val sid: String) : RedirectStatus
            public data class Restore(val sid: String) : RedirectStatus

            public companion object {
                /**
                 * Matching is case-sensitive, and unknown types fall back to Cancel, same as
                 * "CANCEL". Only ANOTHER_WAY uses login.
                 */
                public fun fromString(type: String, login: String, sid: String): RedirectStatus {
                    return when (type) {
                        "ANOTHER_WAY" -> AnotherWay(login, sid)
                        "ANOTHER_ACCOUNT" -> AnotherAccount(sid)
                        "RESTORE" -> Restore(sid)
                        "CANCEL" -> Cancel
                        else -> Cancel
                    }
                }
            }
        }
    }
}
