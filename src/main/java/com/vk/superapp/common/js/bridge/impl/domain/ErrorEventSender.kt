/*
 * Reports failures of the common web-app bridge methods back to the page. Each sender wraps an
 * error in that method's own Error payload, marks it CLIENT_ERROR or API_ERROR with a request id,
 * and passes it to bridge.sendEventFailed under that method's name. The bridge is the only field,
 * so the senders share no state and can be called in any order. Three methods (conversion hit,
 * custom message and retargeting pixel) take a raw Throwable, ask ApiExceptionMapper whether it is
 * a client exception, and route it to the matching client or API sender.
 */
package com.vk.superapp.common.js.bridge.impl.domain

import com.vk.superapp.base.js.bridge.ApiExceptionMapper
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.js.bridge.Responses.ApiError
import com.vk.superapp.js.bridge.Responses.ClientError
import com.vk.superapp.common.js.bridge.api.JsCommonMethods
import com.vk.superapp.common.js.bridge.api.events.AccelerometerStart
import com.vk.superapp.common.js.bridge.api.events.AccelerometerStop
import com.vk.superapp.common.js.bridge.api.events.Alert
import com.vk.superapp.common.js.bridge.api.events.ConversionHit
import com.vk.superapp.common.js.bridge.api.events.CustomMessage
import com.vk.superapp.common.js.bridge.api.events.DeviceMotionStart
import com.vk.superapp.common.js.bridge.api.events.DeviceMotionStop
import com.vk.superapp.common.js.bridge.api.events.GetUserInfo
import com.vk.superapp.common.js.bridge.api.events.GyroscopeStart
import com.vk.superapp.common.js.bridge.api.events.GyroscopeStop
import com.vk.superapp.common.js.bridge.api.events.IsPasskeyAvailable
import com.vk.superapp.common.js.bridge.api.events.OpenApp
import com.vk.superapp.common.js.bridge.api.events.OpenCodeReader
import com.vk.superapp.common.js.bridge.api.events.OpenReportForm
import com.vk.superapp.common.js.bridge.api.events.RetargetingPixel
import com.vk.superapp.common.js.bridge.api.events.Scroll
import com.vk.superapp.common.js.bridge.api.events.SetLocation
import com.vk.superapp.common.js.bridge.api.events.Share
import com.vk.superapp.common.js.bridge.api.events.ShowSlidesSheet
import com.vk.superapp.common.js.bridge.api.events.StorageGetKeys

/**
 * Every send method ends in one sendEventFailed call on this bridge, either directly or through
 * the sender it routes to.
 */
class ErrorEventSender(private val bridge: BaseJsBridge) {

    /**
     * A null clientError still sends a failure, with both requestId and clientError set to null in
     * the payload.
     */
    fun sendAccelerometerStartError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppAccelerometerStart(),
            data = AccelerometerStart.Error(
                data = AccelerometerStart.Error.Data(
                    type = AccelerometerStart.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Same shape as the start sender, but it is reported under the accelerometer stop method name;
     * the type is always CLIENT_ERROR.
     */
    fun sendAccelerometerStopError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppAccelerometerStop(),
            data = AccelerometerStop.Error(
                data = AccelerometerStop.Error.Data(
                    type = AccelerometerStop.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Only a client-error sender exists for Alert here. The explicit type argument fixes
     * sendEventFailed's payload type to Alert.Error, matching the data passed.
     */
    fun sendAlertClientError(clientError: ClientError?) {
        bridge.sendEventFailed<Alert.Error>(
            method = JsCommonMethods.methodVKWebAppAlert(),
            data = Alert.Error(
                data = Alert.Error.Data(
                    type = Alert.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError,
                ),
            )
        )
    }

    /**
     * Serves both outside callers and the client branch of sendConversionHitError; the request id
     * is read from the error itself, not passed separately.
     */
    fun sendConversionHitClientError(clientError: ClientError?) {
        bridge.sendEventFailed<ConversionHit.Error>(
            method = JsCommonMethods.methodVKWebAppConversionHit(),
            data = ConversionHit.Error(
                data = ConversionHit.Error.Data(
                    type = ConversionHit.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError,
                ),
            )
        )
    }

    /**
     * Worked route: a throwable that the mapper classifies as a client exception becomes a
     * ClientError built with this requestId and goes out as CLIENT_ERROR. Any other throwable
     * becomes an ApiError, and the requestId travels beside it into the private API sender.
     */
    fun sendConversionHitError(throwable: Throwable, requestId: String) {
        // The classification check must come first, because mapToClientError and mapToApiError
        // each expect their own kind of throwable.
        return if (ApiExceptionMapper.isClientException(throwable)) {
            sendConversionHitClientError(
                ApiExceptionMapper.mapToClientError(throwable, requestId)
            )
        } else {
            // Calls the private sender, so API failures for conversion hits can only be reported
            // through this router.
            sendConversionHitApiError(
                apiError = ApiExceptionMapper.mapToApiError(throwable),
                requestId = requestId
            )
        }
    }

    /**
     * Here the requestId is a separate argument rather than being read from the error. Either
     * argument may be null and is placed into the payload as given.
     */
    fun sendCustomMessageApiError(apiError: ApiError?, requestId: String?) {
        bridge.sendEventFailed<CustomMessage.Error>(
            method = JsCommonMethods.methodVKWebAppCustomMessage(),
            data = CustomMessage.Error(
                error = CustomMessage.Error.Data(
                    type = CustomMessage.Error.Data.Type.API_ERROR,
                    requestId = requestId,
                    apiError = apiError
                ),
            )
        )
    }

    /**
     * The client sender for custom messages; the nested payload goes into the constructor's error
     * parameter, not data.
     */
    fun sendCustomMessageClientError(clientError: ClientError?) {
        bridge.sendEventFailed<CustomMessage.Error>(
            method = JsCommonMethods.methodVKWebAppCustomMessage(),
            data = CustomMessage.Error(
                error = CustomMessage.Error.Data(
                    type = CustomMessage.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError,
                ),
            )
        )
    }

    /**
     * Same routing as sendConversionHitError. The API branch passes its arguments by position, so
     * their order must stay apiError first, requestId second.
     */
    fun sendCustomMessageError(throwable: Throwable, requestId: String) {
        return if (ApiExceptionMapper.isClientException(throwable)) {
            sendCustomMessageClientError(
                ApiExceptionMapper.mapToClientError(throwable, requestId)
            )
        } else {
            sendCustomMessageApiError(
                ApiExceptionMapper.mapToApiError(throwable), requestId
            )
        }
    }

    /**
     * Device-motion start failures are only ever reported as CLIENT_ERROR.
     */
    fun sendDeviceMotionStartError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppDeviceMotionStart(),
            data = DeviceMotionStart.Error(
                data = DeviceMotionStart.Error.Data(
                    type = DeviceMotionStart.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Stop counterpart of the device-motion start sender, under the stop method name.
     */
    fun sendDeviceMotionStopError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppDeviceMotionStop(),
            data = DeviceMotionStop.Error(
                data = DeviceMotionStop.Error.Data(
                    type = DeviceMotionStop.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Unlike the conversion-hit and custom-message pairs, GetUserInfo has no Throwable router
     * here, so the caller chooses between this API sender and the client one.
     */
    fun sendGetUserInfoApiError(apiError: ApiError?, requestId: String?) {
        bridge.sendEventFailed<GetUserInfo.Error>(
            method = JsCommonMethods.methodVKWebAppGetUserInfo(),
            data = GetUserInfo.Error(
                error = GetUserInfo.Error.Data(
                    type = GetUserInfo.Error.Data.Type.API_ERROR,
                    requestId = requestId,
                    apiError = apiError
                ),
            )
        )
    }

    /**
     * Client variant of GetUserInfo; its request id comes from clientError and is null when the
     * error is null.
     */
    fun sendGetUserInfoClientError(clientError: ClientError?) {
        bridge.sendEventFailed<GetUserInfo.Error>(
            method = JsCommonMethods.methodVKWebAppGetUserInfo(),
            data = GetUserInfo.Error(
                error = GetUserInfo.Error.Data(
                    type = GetUserInfo.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError,
                ),
            )
        )
    }

    /**
     * Gyroscope start failures are only reported as CLIENT_ERROR, with the request id taken from
     * the error.
     */
    fun sendGyroscopeStartError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppGyroscopeStart(),
            data = GyroscopeStart.Error(
                data = GyroscopeStart.Error.Data(
                    type = GyroscopeStart.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Stop counterpart of the gyroscope start sender, under the gyroscope stop method name.
     */
    fun sendGyroscopeStopError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppGyroscopeStop(),
            data = GyroscopeStop.Error(
                data = GyroscopeStop.Error.Data(
                    type = GyroscopeStop.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Passkey availability failures are only reported as client errors; a null error yields null
     * id and error fields.
     */
    fun sendIsPasskeyAvailableClientError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppIsPasskeyAvailable(),
            data = IsPasskeyAvailable.Error(
                data = IsPasskeyAvailable.Error.Data(
                    type = IsPasskeyAvailable.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Public API sender for OpenApp. As with GetUserInfo, there is no router here, and both
     * arguments may be null.
     */
    fun sendOpenAppApiError(apiError: ApiError?, requestId: String?) {
        bridge.sendEventFailed<OpenApp.Error>(
            method = JsCommonMethods.methodVKWebAppOpenApp(),
            data = OpenApp.Error(
                data = OpenApp.Error.Data(
                    type = OpenApp.Error.Data.Type.API_ERROR,
                    requestId = requestId,
                    apiError = apiError,
                ),
            )
        )
    }

    /**
     * Client counterpart for OpenApp; the payload type is fixed by the explicit type argument.
     */
    fun sendOpenAppClientError(clientError: ClientError?) {
        bridge.sendEventFailed<OpenApp.Error>(
            method = JsCommonMethods.methodVKWebAppOpenApp(),
            data = OpenApp.Error(
                data = OpenApp.Error.Data(
                    type = OpenApp.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError,
                ),
            )
        )
    }

    /**
     * Code-reader failures are only reported as CLIENT_ERROR.
     */
    fun sendOpenCodeReaderError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppOpenCodeReader(),
            data = OpenCodeReader.Error(
                data = OpenCodeReader.Error.Data(
                    type = OpenCodeReader.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Takes a non-null ClientError, so the request id is read directly and the payload always
     * carries an error object.
     */
    fun sendOpenReportFormError(clientError: ClientError) {
        bridge.sendEventFailed<OpenReportForm.Error>(
            method = JsCommonMethods.methodVKWebAppOpenReportForm(),
            data = OpenReportForm.Error(
                error = OpenReportForm.Error.Data(
                    type = OpenReportForm.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                ),
            ),
        )
    }

    /**
     * Reached both directly and from the client branch of sendRetargetingPixelError.
     */
    fun sendRetargetingPixelClientError(clientError: ClientError?) {
        bridge.sendEventFailed<RetargetingPixel.Error>(
            method = JsCommonMethods.methodVKWebAppRetargetingPixel(),
            data = RetargetingPixel.Error(
                error = RetargetingPixel.Error.Data(
                    type = RetargetingPixel.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError,
                ),
            )
        )
    }

    /**
     * Same routing as the other two Throwable senders: client exceptions keep this requestId
     * inside the mapped ClientError, and all other exceptions go to the private API sender with
     * the requestId passed alongside.
     */
    fun sendRetargetingPixelError(throwable: Throwable, requestId: String) {
        return if (ApiExceptionMapper.isClientException(throwable)) {
            sendRetargetingPixelClientError(
                ApiExceptionMapper.mapToClientError(throwable, requestId)
            )
        } else {
            sendRetargetingPixelApiError(
                apiError = ApiExceptionMapper.mapToApiError(throwable), requestId = requestId
            )
        }
    }

    /**
     * Scroll failures are only reported as CLIENT_ERROR; a null error leaves both the id and the
     * error empty.
     */
    fun sendScrollClientError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppScroll(),
            data = Scroll.Error(
                error = Scroll.Error.Data(
                    type = Scroll.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError
                ),
            )
        )
    }

    /**
     * The non-null parameter guarantees a request id source. Callers holding a nullable error must
     * resolve it before calling.
     */
    fun sendSetLocationError(clientError: ClientError) {
        bridge.sendEventFailed<SetLocation.Error>(
            method = JsCommonMethods.methodVKWebAppSetLocation(),
            data = SetLocation.Error(
                data = SetLocation.Error.Data(
                    type = SetLocation.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                ),
            )
        )
    }

    /**
     * Also non-null, like the report-form and location senders, so the payload always carries the
     * error's request id.
     */
    fun sendShareError(clientError: ClientError) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppShare(),
            data = Share.Error(
                error = Share.Error.Data(
                    type = Share.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                ),
            )
        )
    }

    /**
     * Non-null client error only; the nested payload goes into the error parameter of
     * ShowSlidesSheet.Error.
     */
    fun sendShowSlidesSheetError(clientError: ClientError) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppShowSlidesSheet(),
            data = ShowSlidesSheet.Error(
                error = ShowSlidesSheet.Error.Data(
                    type = ShowSlidesSheet.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError.requestId,
                    clientError = clientError
                ),
            )
        )
    }

    /**
     * Storage key listing failures are only reported as client errors; a null error still sends a
     * failure.
     */
    fun sendStorageGetKeysError(clientError: ClientError?) {
        bridge.sendEventFailed(
            method = JsCommonMethods.methodVKWebAppStorageGetKeys(),
            data = StorageGetKeys.Error(
                error = StorageGetKeys.Error.Data(
                    type = StorageGetKeys.Error.Data.Type.CLIENT_ERROR,
                    requestId = clientError?.requestId,
                    clientError = clientError,
                ),
            )
        )
    }

    /**
     * Private and reached only from sendConversionHitError, which is why both parameters are
     * non-null, unlike the public API senders.
     */
    private fun sendConversionHitApiError(apiError: ApiError, requestId: String) {
        bridge.sendEventFailed<ConversionHit.Error>(
            method = JsCommonMethods.methodVKWebAppConversionHit(),
            data = ConversionHit.Error(
                data = ConversionHit.Error.Data(
                    type = ConversionHit.Error.Data.Type.API_ERROR,
                    requestId = requestId,
                    apiError = apiError
                ),
            )
        )
    }

    /**
     * Private API sender for retargeting pixel, reached only through sendRetargetingPixelError
     * with a mapped ApiError and that call's requestId.
     */
    private fun sendRetargetingPixelApiError(apiError: ApiError, requestId: String) {
        bridge.sendEventFailed<RetargetingPixel.Error>(
            method = JsCommonMethods.methodVKWebAppRetargetingPixel(),
            data = RetargetingPixel.Error(
                error = RetargetingPixel.Error.Data(
                    type = RetargetingPixel.Error.Data.Type.API_ERROR,
                    requestId = requestId,
                    apiError = apiError,
                ),
            )
        )
    }
}
