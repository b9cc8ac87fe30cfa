/*
 * Reports successful auth bridge calls back to the web app: each method fills the response payload
 * for one JS method and passes it, with that method's name, to the bridge's sendEventSuccess.
 * Every response carries the requestId twice, inside its data and on the response wrapper, so the
 * caller's id is echoed at both levels. Calls that only confirm an action send a fixed result of
 * true. The token, hash, availability and provider methods instead carry the values the caller
 * gives. The sender holds no state besides the bridge.
 */
package com.vk.superapp.auth.js.bridge.impl.domain

import com.vk.superapp.api.dto.auth.appcredentials.VkAuthAppCredentials
import com.vk.superapp.auth.js.bridge.api.JsAuthMethods
import com.vk.superapp.auth.js.bridge.api.events.AuthPauseRequests
import com.vk.superapp.auth.js.bridge.api.events.AuthRestore
import com.vk.superapp.auth.js.bridge.api.events.AuthResumeRequests
import com.vk.superapp.auth.js.bridge.api.events.GetAuthToken
import com.vk.superapp.auth.js.bridge.api.events.GetRestoreHash
import com.vk.superapp.auth.js.bridge.api.events.GetSilentToken
import com.vk.superapp.auth.js.bridge.api.events.IsMultiaccountAvailable
import com.vk.superapp.auth.js.bridge.api.events.OAuthDeactivate
import com.vk.superapp.auth.js.bridge.api.events.OpenMultiaccountSwitcher
import com.vk.superapp.auth.js.bridge.api.events.VerifyUserServicesInfo
import com.vk.superapp.base.js.bridge.BaseJsBridge

class SuccessEventSender(
    private val bridge: BaseJsBridge,
) {

    /**
     * result is fixed at true, because failures of the same call go through ErrorEventSender; a
     * null requestId is sent as null at both levels.
     */
    fun sendAuthPauseRequestsSuccess(requestId: String?) {
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppAuthPauseRequests(),
            data = AuthPauseRequests.Response(
                data = AuthPauseRequests.Response.Data(
                    result = true,
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

    /**
     * Restore confirmation uses the same fixed-true shape as pause and resume.
     */
    fun sendAuthRestoreSuccess(requestId: String?) {
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppAuthRestore(),
            data = AuthRestore.Response(
                data = AuthRestore.Response.Data(
                    result = true,
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

    /**
     * Mirrors the pause confirmation under the resume method name.
     */
    fun sendAuthResumeRequestsSuccess(requestId: String?) {
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppAuthResumeRequests(),
            data = AuthResumeRequests.Response(
                data = AuthResumeRequests.Response.Data(
                    result = true,
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

    /**
     * The expiry is forwarded as given under expires and may be null; the optional local token is
     * sent alongside the main access token, with result fixed at true.
     */
    fun sendGetAuthTokenSuccess(
        scope: String,
        accessToken: String,
        accessTokenExpiresAt: Long?,
        localAccessToken: String?,
        requestId: String?
    ) {
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppGetAuthToken(),
            data = GetAuthToken.Response(
                data = GetAuthToken.Response.Data(
                    accessToken = accessToken,
                    localAccessToken = localAccessToken,
                    scope = scope,
                    expires = accessTokenExpiresAt,
                    result = true,
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

    /**
     * The restore hash is placed in the payload's authHash field.
     */
    fun sendGetRestoreHashSuccess(restoreHash: String, requestId: String?) {
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppGetRestoreHash(),
            data = GetRestoreHash.Response(
                data = GetRestoreHash.Response.Data(
                    authHash = restoreHash,
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

    fun sendGetSilentTokenSuccess(
        credentials: List<VkAuthAppCredentials>,
        requestId: String?
    ) {
        // Each credential becomes one Tokens entry in list order, with ttlSeconds sent as expires;
        // an empty list produces an empty tokens list and still reports success. For example, two
        // credentials yield two entries, the first carrying the first credential's token, names,
        // photos and phone.
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppGetSilentToken(),
            data = GetSilentToken.Response(
                data = GetSilentToken.Response.Data(
                    tokens = credentials.map {
                        GetSilentToken.Response.Data.Tokens(
                            accessToken = it.token,
                            expires = it.ttlSeconds,
                            firstName = it.firstName,
                            lastName = it.lastName,
                            uuid = it.uuid,
                            photo50 = it.photo50,
                            photo100 = it.photo100,
                            photo200 = it.photo200,
                            phone = it.phone
                        )
                    },
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

    /**
     * The availability flag is passed through as is, so false is a successful answer rather than
     * an error.
     */
    fun sendIsMultiAccountAvailableSuccess(isAvailable: Boolean, requestId: String?) {
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppIsMultiaccountAvailable(),
            data = IsMultiaccountAvailable.Response(
                data = IsMultiaccountAvailable.Response.Data(
                    isAvailable = isAvailable,
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

    /**
     * Deactivation is confirmed with a fixed result of true.
     */
    fun sendOAuthDeactivateSuccess(requestId: String?) {
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppOAuthDeactivate(),
            data = OAuthDeactivate.Response(
                data = OAuthDeactivate.Response.Data(
                    result = true,
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

    /**
     * The switcher success carries no data besides result true and the echoed requestId.
     */
    fun sendOpenMultiAccountSwitcherSuccess(requestId: String?) {
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppOpenMultiaccountSwitcher(),
            data = OpenMultiaccountSwitcher.Response(
                data = OpenMultiaccountSwitcher.Response.Data(
                    result = true,
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

    fun sendVerifyUserServicesInfoSuccess(
        supportedProviders: List<VerifyUserServicesInfo.Response.Data.SupportedOauthVerificationProviders>,
        requestId: String?
    ) {
        // Providers are sent in the caller's order without filtering; an empty list is still
        // reported as a success.
        bridge.sendEventSuccess(
            event = JsAuthMethods.methodVKWebAppVerifyUserServicesInfo(),
            data = VerifyUserServicesInfo.Response(
                data = VerifyUserServicesInfo.Response.Data(
                    supportedOauthVerificationProviders = supportedProviders,
                    requestId = requestId
                ),
                requestId = requestId,
            )
        )
    }

}
