/*
 * Holds the arguments for an OAuth token request and turns its optional fields into string request
 * parameters through toMap. Instances come only from the two factory functions. createForVkUi
 * fills the app-authorization fields, while createForWat keeps just the token pair and an optional
 * webview refresh token.
 */
package com.vk.superapp.api.states

import com.vk.api.sdk.auth.VKAuthParams

/**
 * The constructor is private, so every instance has one of the two field combinations the
 * factories set.
 */
class VkGetOauthTokenArgs private constructor(
    val accessToken: String,
    val secret: String?,
    val clientId: Long?,
    val scope: String?,
    val redirectUrl: String?,
    val sourceUrl: String?,
    val display: String?,
    val responseType: String?,
    val groupId: Long?,
    val revoke: Boolean,
    val skipConsent: Boolean,
    val webViewRefreshToken: String?,
) {

    /**
     * Null fields are left out, ids are written as decimal text, and booleans appear as "1" only
     * when true; accessToken and secret never enter the map. For example,
     * createForWat(accessToken, secret, "r") gives just {webview_refresh_token=r}.
     */
    fun toMap(): Map<String, String> {
        val paramsMap = HashMap<String, String>(11)
        clientId?.let { paramsMap["client_id"] = it.toString() }
        scope?.let { paramsMap["scope"] = it }
        redirectUrl?.let { paramsMap["redirect_uri"] = it }
        sourceUrl?.let { paramsMap["source_url"] = it }
        display?.let { paramsMap["display"] = it }
        responseType?.let { paramsMap["response_type"] = it }
        // The single groupId is written under the plural key group_ids.
        groupId?.let { paramsMap["group_ids"] = it.toString() }
        if (revoke) paramsMap["revoke"] = "1"
        if (skipConsent) paramsMap["skip_consent"] = "1"
        webViewRefreshToken?.let { paramsMap["webview_refresh_token"] = it }
        return paramsMap
    }

    companion object {
        /**
         * Defaults are the SDK's redirect URL, display "android" and response type "token";
         * webViewRefreshToken is always null here.
         */
        fun createForVkUi(
            accessToken: String,
            secret: String?,
            clientId: Long,
            scope: String,
            redirectUrl: String = VKAuthParams.DEFAULT_REDIRECT_URL,
            sourceUrl: String?,
            display: String = "android",
            responseType: String = "token",
            groupId: Long? = null,
            revoke: Boolean = false,
            skipConsent: Boolean = false,
        ) = VkGetOauthTokenArgs(
            accessToken = accessToken,
            secret = secret,
            clientId = clientId,
            scope = scope,
            redirectUrl = redirectUrl,
            sourceUrl = sourceUrl,
            display = display,
            responseType = responseType,
            groupId = groupId,
            revoke = revoke,
            skipConsent = skipConsent,
            webViewRefreshToken = null
        )

        /**
         * All authorization fields stay null and both flags are false, so toMap yields either an
         * empty map or the refresh token alone.
         */
        fun createForWat(
            accessToken: String,
            secret: String?,
            webViewRefreshToken: String? = null,
        ) = VkGetOauthTokenArgs(
            accessToken = accessToken,
            secret = secret,
            clientId = null,
            scope = null,
            redirectUrl = null,
            sourceUrl = null,
            display = null,
            responseType = null,
            groupId = null,
            revoke = false,
            skipConsent = false,
            webViewRefreshToken = webViewRefreshToken
        )
    }
}
