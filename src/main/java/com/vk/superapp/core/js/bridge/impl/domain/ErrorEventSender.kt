/*
 * Reports failures of core bridge methods back to the web side. Each method builds the
 * event-specific Error payload for one bridge method, tags it as an API error or a client error,
 * and passes it with that method's name to bridge.sendEventFailed. The class holds only the bridge
 * and keeps no other state, so its methods can be called in any order. Client-error variants take
 * the request id from the ClientError itself, while API-error variants need it passed in
 * separately.
 */
package com.vk.superapp.core.js.bridge.impl.domain

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.core.js.bridge.api.JsCoreMethods
import com.vk.superapp.core.js.bridge.api.events.CallAPIMethod
import com.vk.superapp.core.js.bridge.api.events.Close
import com.vk.superapp.core.js.bridge.api.events.GetClientVersion
import com.vk.superapp.core.js.bridge.api.events.GetConfig
import com.vk.superapp.core.js.bridge.api.events.GetLaunchParams
import com.vk.superapp.core.js.bridge.api.events.Init
import com.vk.superapp.core.js.bridge.api.events.SendCustomEvent
import com.vk.superapp.core.js.bridge.api.events.SetViewSettings
import com.vk.superapp.core.js.bridge.api.events.StorageGet
import com.vk.superapp.core.js.bridge.api.events.StorageSet

internal class ErrorEventSender(private val bridge: BaseJsBridge) {
    /**
     * Sends an API error for CallAPIMethod. The requestId is passed separately because it is not
     * read from apiError; both may be null, which gives a payload with null fields but the
     * API_ERROR type.
     */
    fun sendCallAPIMethodApiError(apiError: Responses.ApiError?, requestId: String?) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppCallAPIMethod(),
            CallAPIMethod.Error(
                data = CallAPIMethod.Error.Data(
                    type = CallAPIMethod.Error.Data.Type.API_ERROR,
                    requestId = requestId,
                    apiError = apiError
                )
            )
        )
    }

    /**
     * Sends a client error for CallAPIMethod. With a null clientError, the payload carries a null
     * requestId and a null clientError but still has the CLIENT_ERROR type.
     */
    fun sendCallAPIMethodClientError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppCallAPIMethod(),
            CallAPIMethod.Error(
                data = CallAPIMethod.Error.Data(
                    type = CallAPIMethod.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Reports a Close failure. Because clientError is non-null here, its requestId is always
     * copied into the payload.
     */
    fun sendCloseError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppClose(),
            Close.Error(
                data = Close.Error.Data(
                    type = Close.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Reports a failure of the SendCustomEvent method, only as a client error; the request id
     * comes from clientError.
     */
    fun sendCustomEventError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppSendCustomEvent(),
            SendCustomEvent.Error(
                data = SendCustomEvent.Error.Data(
                    type = SendCustomEvent.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Reports a GetClientVersion failure in the same shape: CLIENT_ERROR type, with the request id
     * taken from the error.
     */
    fun sendGetClientVersionError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppGetClientVersion(),
            GetClientVersion.Error(
                data = GetClientVersion.Error.Data(
                    type = GetClientVersion.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Reports a GetConfig failure as CLIENT_ERROR, carrying the error's own request id.
     */
    fun sendGetConfigError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppGetConfig(),
            GetConfig.Error(
                data = GetConfig.Error.Data(
                    type = GetConfig.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * GetLaunchParams counterpart of the CallAPIMethod API-error path: the caller supplies
     * requestId, and either argument may be null.
     */
    fun sendGetLaunchParamsApiError(apiError: Responses.ApiError?, requestId: String?) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppGetLaunchParams(),
            GetLaunchParams.Error(
                data = GetLaunchParams.Error.Data(
                    type = GetLaunchParams.Error.Data.Type.API_ERROR,
                    requestId = requestId,
                    apiError = apiError
                )
            )
        )
    }

    /**
     * Sends a nullable client error for GetLaunchParams. A null argument leaves requestId null
     * through the safe call, while the type stays CLIENT_ERROR.
     */
    fun sendGetLaunchParamsClientError(clientError: Responses.ClientError?) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppGetLaunchParams(),
            GetLaunchParams.Error(
                data = GetLaunchParams.Error.Data(
                    type = GetLaunchParams.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Reports an Init failure with the CLIENT_ERROR type; the request id is read from the non-null
     * clientError.
     */
    fun sendInitError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppInit(),
            Init.Error(
                data = Init.Error.Data(
                    type = Init.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Reports a SetViewSettings failure, built the same way as the other senders that take a
     * non-null client error.
     */
    fun sendSetViewSettingsError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppSetViewSettings(),
            SetViewSettings.Error(
                data = SetViewSettings.Error.Data(
                    type = SetViewSettings.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Reports a StorageGet failure; this class offers only the client-error type for storage
     * reads.
     */
    fun sendStorageGetError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppStorageGet(),
            StorageGet.Error(
                data = StorageGet.Error.Data(
                    type = StorageGet.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Reports a StorageSet failure, mirroring sendStorageGetError but sent under the StorageSet
     * method name.
     */
    fun sendStorageSetError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            JsCoreMethods.methodVKWebAppStorageSet(),
            StorageSet.Error(
                data = StorageSet.Error.Data(
                    type = StorageSet.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                )
            )
        )
    }
}
