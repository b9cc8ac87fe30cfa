/*
 * Turns the two kinds of auth answer into an AuthResult, returning null when an answer is not
 * usable, and holds the shared ten-second auth timeout in milliseconds. The AuthAnswer path copies
 * fields only when isSuccess is true. The WebAuthAnswer path reads string values from allParams
 * and parses numbers leniently.
 */
package com.vk.auth.api.commands

import com.vk.auth.api.models.AuthAnswer
import com.vk.auth.api.models.AuthResult
import com.vk.auth.api.models.WebAuthAnswer
import com.vk.superapp.api.states.VkAuthState
import java.util.concurrent.TimeUnit

object AuthCommandHelper {

    val AUTH_TIMEOUT = TimeUnit.SECONDS.toMillis(10)

    /**
     * Null or non-numeric text becomes 0, e.g. "abc" or "" gives 0, which callers treat as
     * missing.
     */
    private fun parseIntOrZero(num: String?): Int = try {
        num?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }

    fun toAuthResult(authAnswer: AuthAnswer, authState: VkAuthState?): AuthResult? = if (authAnswer.isSuccess) {
        // expireTime is expiresIn multiplied by 1000, e.g. 3600 becomes 3600000.
        AuthResult(
                accessToken = authAnswer.accessToken,
                secret = authAnswer.secret,
                userId = authAnswer.userId,
                httpsRequired = authAnswer.httpsRequired,
                expireTime = authAnswer.expiresIn * 1000,
                trustedHash = authAnswer.trustedHash,
                authCredentials = authState?.authCredentials,
                webviewAccessToken = authAnswer.webviewAccessToken,
                webviewRefreshToken = authAnswer.webviewRefreshToken,
                webviewExpired = authAnswer.webviewExpired
        )
    } else {
        null
    }

    fun toAuthResult(webAuthAnswer: WebAuthAnswer?): AuthResult? {
        if (webAuthAnswer == null) return null
        val accessToken = webAuthAnswer.accessToken
        // A null or blank token, or a user_id that is absent, non-numeric or zero, rejects the
        // answer with null.
        if (accessToken.isNullOrBlank()) return null
        val userId = parseIntOrZero(webAuthAnswer.allParams["user_id"])
        if (userId == 0) return null
        // An absent expires_in is accepted and gives expireTime 0; missing webview tokens become
        // empty strings.
        val expiresIn = parseIntOrZero(webAuthAnswer.allParams["expires_in"])
        val webviewAccessToken = webAuthAnswer.allParams["webview_access_token"] ?: ""
        val webviewRefreshToken = webAuthAnswer.allParams["webview_refresh_token"] ?: ""
        val webviewAccessTokenExpiresIn = parseIntOrZero(webAuthAnswer.allParams["webview_access_token_expires_in"])
        // The web flow supplies no secret, so secret is empty and the remaining AuthResult fields
        // keep their defaults.
        return AuthResult(
                accessToken = accessToken,
                secret = "",
                userId = userId,
                expireTime = expiresIn * 1000,
                webviewAccessToken = webviewAccessToken,
                webviewRefreshToken = webviewRefreshToken,
                webviewExpired = webviewAccessTokenExpiresIn
        )
    }

}
