/*
 * Builds the success replies and sensor-reading events that the native side sends back to a web
 * app over a BaseJsBridge. Each method picks one JsCommonMethods event, wraps its arguments in
 * that event's Response type and passes both to the bridge in a single call, so no state is kept
 * beyond the bridge itself. Accelerometer, gyroscope and device motion readings go through
 * sendEventDataInstantly, while replies to one-off requests, including starting and stopping those
 * same sensors, go through sendEventSuccess. Most replies carry requestId twice, inside Data and
 * on the outer Response, so the web side can match a reply to its call.
 */
package com.vk.superapp.common.js.bridge.impl.domain

import com.google.gson.JsonElement
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.CustomTypeAdapter
import com.vk.superapp.common.js.bridge.api.JsCommonMethods
import com.vk.superapp.common.js.bridge.api.events.AccelerometerChanged
import com.vk.superapp.common.js.bridge.api.events.AccelerometerStart
import com.vk.superapp.common.js.bridge.api.events.AccelerometerStop
import com.vk.superapp.common.js.bridge.api.events.Alert
import com.vk.superapp.common.js.bridge.api.events.ConversionHit
import com.vk.superapp.common.js.bridge.api.events.CustomMessage
import com.vk.superapp.common.js.bridge.api.events.DeviceMotionChanged
import com.vk.superapp.common.js.bridge.api.events.DeviceMotionStart
import com.vk.superapp.common.js.bridge.api.events.DeviceMotionStop
import com.vk.superapp.common.js.bridge.api.events.GetUserInfo
import com.vk.superapp.common.js.bridge.api.events.GyroscopeChanged
import com.vk.superapp.common.js.bridge.api.events.GyroscopeStart
import com.vk.superapp.common.js.bridge.api.events.GyroscopeStop
import com.vk.superapp.common.js.bridge.api.events.IsPasskeyAvailable
import com.vk.superapp.common.js.bridge.api.events.OpenApp
import com.vk.superapp.common.js.bridge.api.events.OpenCodeReader
import com.vk.superapp.common.js.bridge.api.events.OpenReportForm
import com.vk.superapp.common.js.bridge.api.events.RetargetingPixel
import com.vk.superapp.common.js.bridge.api.events.SetLocation
import com.vk.superapp.common.js.bridge.api.events.Share
import com.vk.superapp.common.js.bridge.api.events.ShowSlidesSheet
import com.vk.superapp.common.js.bridge.api.events.StorageGetKeys
import com.vk.superapp.common.js.bridge.impl.GetUserSerializer

/**
 * Every method is an expression body and returns whatever the bridge call returns. Sensor readings
 * are reshaped before sending: an accelerometer reading (1, 2, 3) goes out as x=-1, y=-3, z=-2,
 * while a gyroscope reading (1, 2, 3) goes out as x=1, y=3, z=2, swapped with no sign change.
 */
class SuccessEventSender(private val bridge: BaseJsBridge) {

    // Axes are inverted, with y and z swapped, before being sent to the web side.
    fun sendAccelerometerChanged(x: Float, y: Float, z: Float, requestId: String?) =
        bridge.sendEventDataInstantly(
            event = JsCommonMethods.methodVKWebAppAccelerometerChanged(),
            data = AccelerometerChanged.Response(
                data = AccelerometerChanged.Response.Data(x = -x, y = -z, z = -y, requestId = requestId),
                requestId = requestId,
            )
        )

    /**
     * The result is always true. No method in this class reports a failed start.
     */
    fun sendAccelerometerStartSuccess(requestId: String?) =
        bridge.sendEventSuccess(
            event = JsCommonMethods.methodVKWebAppAccelerometerStart(),
            data = AccelerometerStart.Response(
                data = AccelerometerStart.Response.Data(result = true, requestId = requestId),
                requestId = requestId
            )
        )

    /**
     * Mirrors the start reply: result is fixed to true and requestId is repeated in Data and
     * Response.
     */
    fun sendAccelerometerStopSuccess(requestId: String?) =
        bridge.sendEventSuccess(
            event = JsCommonMethods.methodVKWebAppAccelerometerStop(),
            data = AccelerometerStop.Response(
                data = AccelerometerStop.Response.Data(result = true, requestId = requestId),
                requestId = requestId
            ),
        )

    /**
     * The handler JSON is forwarded unchanged as the whole data payload. Unlike most replies here,
     * requestId therefore appears only on the outer Response.
     */
    fun sendAlertSuccess(handler: JsonElement, requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppAlert(),
        data = Alert.Response(data = handler, requestId = requestId)
    )

    /**
     * The result is passed through as given. A false value is still sent through sendEventSuccess,
     * not as an error.
     */
    fun sendConversionHitSuccess(result: Boolean, requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppConversionHit(),
        data = ConversionHit.Response(
            data = ConversionHit.Response.Data(result = result, requestId = requestId),
            requestId = requestId
        ),
    )

    /**
     * The outer Response names its field request_id rather than the requestId used by the sensor
     * replies. The value is the same one that goes into Data.
     */
    fun sendCustomMessageSuccess(result: String, requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppCustomMessage(),
        data = CustomMessage.Response(
            data = CustomMessage.Response.Data(result = result, requestId = requestId),
            request_id = requestId
        ),
    )

    /**
     * Only beta is negated, and alpha and gamma pass through untouched. For example, (10, 20, 30)
     * is sent as alpha=10, beta=-20, gamma=30.
     */
    fun sendDeviceMotionChanged(alpha: Float, beta: Float, gamma: Float, requestId: String?) =
        bridge.sendEventDataInstantly(
            event = JsCommonMethods.methodVKWebAppDeviceMotionChanged(),
            data = DeviceMotionChanged.Response(
                data = DeviceMotionChanged.Response.Data(
                    alpha = alpha,
                    beta = -beta,
                    gamma = gamma,
                    requestId = requestId
                ),
                requestId = requestId
            )
        )

    /**
     * The Data flag is called success here but result in the stop reply below. The outer field is
     * request_id, so the start and stop replies differ in property names.
     */
    fun sendDeviceMotionStartSuccess(requestId: String?) =
        bridge.sendEventSuccess(
            event = JsCommonMethods.methodVKWebAppDeviceMotionStart(),
            data = DeviceMotionStart.Response(
                data = DeviceMotionStart.Response.Data(success = true, requestId = requestId),
                request_id = requestId
            )
        )

    /**
     * The result is fixed to true, and requestId goes into both Data and the outer Response.
     */
    fun sendDeviceMotionStopSuccess(requestId: String?) =
        bridge.sendEventSuccess(
            event = JsCommonMethods.methodVKWebAppDeviceMotionStop(),
            data = DeviceMotionStop.Response(
                data = DeviceMotionStop.Response.Data(result = true, requestId = requestId),
                requestId = requestId
            )
        )

    /**
     * Here requestId is non-null. The CustomTypeAdapter makes the bridge serialize
     * GetUserInfo.Response.Data with GetUserSerializer, so a change to that Data class may need a
     * matching change in the serializer.
     */
    fun sendGetUserInfoSuccess(data: GetUserInfo.Response.Data, requestId: String) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppGetUserInfo(),
        data = GetUserInfo.Response(data = data, request_id = requestId),
        adapter = CustomTypeAdapter(
            type = GetUserInfo.Response.Data::class.java,
            serializer = GetUserSerializer
        )
    )

    // y and z are swapped before being sent to the web side.
    fun sendGyroscopeChanged(x: Float, y: Float, z: Float, requestId: String?) = bridge.sendEventDataInstantly(
        event = JsCommonMethods.methodVKWebAppGyroscopeChanged(),
        data = GyroscopeChanged.Response(
            data = GyroscopeChanged.Response.Data(x = x, y = z, z = y, requestId = requestId),
            requestId = requestId
        )
    )

    /**
     * The result is fixed to true, and requestId is repeated in Data and Response.
     */
    fun sendGyroscopeStartSuccess(requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppGyroscopeStart(),
        data = GyroscopeStart.Response(
            data = GyroscopeStart.Response.Data(result = true, requestId = requestId),
            requestId = requestId
        ),
    )

    /**
     * Same shape as the gyroscope start reply, with the result fixed to true.
     */
    fun sendGyroscopeStopSuccess(requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppGyroscopeStop(),
        data = GyroscopeStop.Response(
            data = GyroscopeStop.Response.Data(result = true, requestId = requestId),
            requestId = requestId
        ),
    )

    /**
     * The available flag is sent under the Data property isAvailable. A false value still goes out
     * as a success reply.
     */
    fun sendIsPasskeyAvailableSuccess(available: Boolean, requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppIsPasskeyAvailable(),
        data = IsPasskeyAvailable.Response(
            data = IsPasskeyAvailable.Response.Data(isAvailable = available, requestId = requestId),
            requestId = requestId
        ),
    )

    /**
     * Data is the ResultValue variant wrapping a Result whose result is true. It carries no
     * requestId; only the outer Response does.
     */
    fun sendOpenAppSuccess(requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppOpenApp(),
        data = OpenApp.Response(
            data = OpenApp.Response.Data.ResultValue(result = OpenApp.Response.Result(result = true)),
            requestId = requestId
        )
    )

    /**
     * The scanned text is sent unchanged as codeData, with requestId in both Data and Response.
     */
    fun sendOpenCodeReaderSuccess(qrString: String, requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppOpenCodeReader(),
        data = OpenCodeReader.Response(
            data = OpenCodeReader.Response.Data(
                codeData = qrString,
                requestId = requestId
            ),
            requestId = requestId
        )
    )

    /**
     * Here requestId is non-null and success is fixed to true.
     */
    fun sendOpenReportFormSuccess(requestId: String) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppOpenReportForm(),
        data = OpenReportForm.Response(
            data = OpenReportForm.Response.Data(success = true, requestId = requestId),
            request_id = requestId
        )
    )

    /**
     * Data is built positionally, result first and then requestId, so this call depends on the
     * order of the Data constructor's parameters.
     */
    fun sendRetargetingPixelSuccess(result: Boolean, requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppRetargetingPixel(),
        data = RetargetingPixel.Response(
            data = RetargetingPixel.Response.Data(result, requestId),
            request_id = requestId
        )
    )

    /**
     * The caller builds the whole Response, including any request id. This method only chooses the
     * event.
     */
    fun sendSetLocationSuccess(response: SetLocation.Response) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppSetLocation(),
        data = response
    )

    /**
     * Both postId and storyId default to null, so a caller may pass either, both or neither. The
     * non-null requestId comes after those defaulted parameters, so it must be passed by name
     * whenever they are skipped.
     */
    fun sendShareSuccess(
        type: String,
        postId: Int? = null,
        storyId: Int? = null,
        requestId: String
    ) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppShare(),
        data = Share.Response(
            data = Share.Response.Data(
                type = type,
                postId = postId,
                storyId = storyId,
                requestId = requestId
            ),
            request_id = requestId
        )
    )

    /**
     * Success is fixed to true, and action is passed through as the caller chose. Because
     * slideIndex has a default, requestId must be named whenever slideIndex is left out.
     */
    fun sendShowSlidesSheetSuccess(
        action: ShowSlidesSheet.Response.Data.Action,
        slideIndex: Int? = null,
        requestId: String?
    ) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppShowSlidesSheet(),
        data = ShowSlidesSheet.Response(
            data = ShowSlidesSheet.Response.Data(
                success = true,
                action = action,
                slideIndex = slideIndex,
                requestId = requestId
            ),
            request_id = requestId
        )
    )

    /**
     * The key list is passed through as is. An empty list still goes out as a success reply with
     * an empty keys value.
     */
    fun sendStorageGetKeysSuccess(keys: List<String>, requestId: String?) = bridge.sendEventSuccess(
        event = JsCommonMethods.methodVKWebAppStorageGetKeys(),
        data = StorageGetKeys.Response(
            data = StorageGetKeys.Response.Data(keys = keys, requestId = requestId),
            request_id = requestId
        )
    )
}
