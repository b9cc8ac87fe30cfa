/*
 * Reports failed auth bridge calls back to the web app: each method builds the error payload for
 * one JS method and hands it, with that method's name, to the bridge's sendEventFailed. Most
 * methods take an already built client error, mark the payload CLIENT_ERROR and copy its requestId
 * up into the payload, so a null client error yields a null requestId. The silent token
 * credentials path instead takes a raw Throwable and chooses between an auth error and a mapped
 * client error itself. The sender keeps no state beyond the bridge it writes to.
 */
package com.vk.superapp.auth.js.bridge.impl.domain

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.auth.js.bridge.api.JsAuthMethods
import com.vk.superapp.auth.js.bridge.api.events.AuthByExchangeToken
import com.vk.superapp.auth.js.bridge.api.events.AuthPauseRequests
import com.vk.superapp.auth.js.bridge.api.events.AuthRestore
import com.vk.superapp.auth.js.bridge.api.events.AuthResumeRequests
import com.vk.superapp.auth.js.bridge.api.events.GetAuthToken
import com.vk.superapp.auth.js.bridge.api.events.GetRestoreHash
import com.vk.superapp.auth.js.bridge.api.events.GetSilentToken
import com.vk.superapp.auth.js.bridge.api.events.IsMultiaccountAvailable
import com.vk.superapp.auth.js.bridge.api.events.OAuthActivate
import com.vk.superapp.auth.js.bridge.api.events.OAuthDeactivate
import com.vk.superapp.auth.js.bridge.api.events.OpenMultiaccountSwitcher
import com.vk.superapp.auth.js.bridge.api.events.SaveCredentials
import com.vk.superapp.auth.js.bridge.api.events.VerifyUserByService
import com.vk.superapp.base.js.bridge.ApiExceptionMapper
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.core.errors.VkAppsErrors

/**
 * The bridge is the only dependency, and each method makes exactly one sendEventFailed call.
 */
class ErrorEventSender(
    private val bridge: BaseJsBridge,
) {

    /**
     * The caller picks the error type, and either error object may be null; requestId comes only
     * from clientError, so a failure that carries only an auth error is sent with a null
     * requestId.
     */
    fun sendAppGetAuthTokenError(
        type: GetAuthToken.Error.Data.Type,
        authError: Responses.AuthError?,
        clientError: Responses.ClientError?
    ) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppGetAuthToken(),
            data = GetAuthToken.Error(
                data = GetAuthToken.Error.Data(
                    type = type,
                    requestId = clientError?.requestId,
                    authError = authError,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * requestId is passed separately because the Throwable carries none of its own.
     */
    fun sendAppGetSilentTokenCredentialsError(error: Throwable, requestId: String?) {
        val data = when {
            // code 15: access denied
            error is VKApiExecutionException && error.code == 15 -> {
                GetSilentToken.Error.Data(
                    type = GetSilentToken.Error.Data.Type.AUTH_ERROR,
                    requestId = requestId,
                    authError = Responses.AuthError(
                        errorData = Responses.AuthError.ErrorData(
                            VkAppsErrors.Client.ACCESS_DENIED.description,
                            null,
                            error.errorMsg
                        )
                    )
                )
            }
            else -> {
                // Any other failure, including API errors with other codes, is mapped by
                // ApiExceptionMapper into a CLIENT_ERROR. A null requestId is replaced by an empty
                // string for the mapper, and the payload's own requestId is not set here. For
                // example, an API error with code 6 and requestId "r1" takes this branch, and the
                // mapper receives "r1".
                GetSilentToken.Error.Data(
                    type = GetSilentToken.Error.Data.Type.CLIENT_ERROR,
                    clientError = ApiExceptionMapper.mapToClientError(error, requestId ?: "")
                )
            }
        }
        // Both branches report under the GetSilentToken method name, so the web app tells them
        // apart only by the payload's type.
        bridge.sendEventFailed(JsAuthMethods.methodVKWebAppGetSilentToken(), GetSilentToken.Error(data = data))
    }

    /**
     * Unlike the credentials variant, this one receives an already mapped client error and always
     * reports CLIENT_ERROR.
     */
    fun sendAppGetSilentTokenError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppGetSilentToken(),
            data = GetSilentToken.Error(
                data = GetSilentToken.Error.Data(
                    type = GetSilentToken.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError,
                )
            )
        )
    }

    /**
     * Verification failures are reported only as client errors, with requestId lifted from the
     * client error.
     */
    fun sendAppVerifyUserByServiceError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppVerifyUserByService(),
            data = VerifyUserByService.Error(
                data = VerifyUserByService.Error.Data(
                    type = VerifyUserByService.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    /**
     * Same shape as the other client-error senders, tagged with the AuthByExchangeToken method
     * name.
     */
    fun sendAuthByExchangeTokenError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppAuthByExchangeToken(),
            data = AuthByExchangeToken.Error(
                data = AuthByExchangeToken.Error.Data(
                    type = AuthByExchangeToken.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    /**
     * Pause and resume report under their own method names; a null client error still sends an
     * event, with both clientError and requestId null.
     */
    fun sendAuthPauseRequestsError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppAuthPauseRequests(),
            data = AuthPauseRequests.Error(
                data = AuthPauseRequests.Error.Data(
                    type = AuthPauseRequests.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    fun sendAuthResumeRequestsError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppAuthResumeRequests(),
            data = AuthResumeRequests.Error(
                data = AuthResumeRequests.Error.Data(
                    type = AuthResumeRequests.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    fun sendGetRestoreHashError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppGetRestoreHash(),
            data = GetRestoreHash.Error(
                data = GetRestoreHash.Error.Data(
                    type = GetRestoreHash.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    /**
     * Reports a failed multiaccount availability check, passing the client error through
     * unchanged.
     */
    fun sendIsMultiaccountAvailableError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppIsMultiaccountAvailable(),
            data = IsMultiaccountAvailable.Error(
                data = IsMultiaccountAvailable.Error.Data(
                    type = IsMultiaccountAvailable.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    fun sendOAuthActivateError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppOAuthActivate(),
            data = OAuthActivate.Error(
                data = OAuthActivate.Error.Data(
                    type = OAuthActivate.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    fun sendOAuthDeactivateError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppOAuthDeactivate(),
            data = OAuthDeactivate.Error(
                data = OAuthDeactivate.Error.Data(
                    type = OAuthDeactivate.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    /**
     * Switcher failures go out under the OpenMultiaccountSwitcher method name with the client
     * error as given.
     */
    fun sendOpenMultiaccountSwitcherError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppOpenMultiaccountSwitcher(),
            data = OpenMultiaccountSwitcher.Error(
                data = OpenMultiaccountSwitcher.Error.Data(
                    type = OpenMultiaccountSwitcher.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    /**
     * Despite its name, this reports under the AuthRestore method with the CLIENT_ERROR type.
     */
    fun sendRestoreInternalError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppAuthRestore(),
            data = AuthRestore.Error(
                data = AuthRestore.Error.Data(
                    type = AuthRestore.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError?.requestId
                )
            )
        )
    }

    /**
     * This is the only sender that requires a non-null client error, so it reads requestId
     * directly without a safe call.
     */
    fun sendSaveCredentials(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            method = JsAuthMethods.methodVKWebAppSaveCredentials(),
            data = SaveCredentials.Error(
                data = SaveCredentials.Error.Data(
                    type = SaveCredentials.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError,
                    requestId = clientError.requestId
                )
            )
        )
    }

}
