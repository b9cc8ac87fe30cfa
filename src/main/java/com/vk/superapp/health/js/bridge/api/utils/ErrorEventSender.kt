/*
 * Reports client errors from the health features back to the web app over the JS bridge. There is
 * one sender method per health bridge method. Each one wraps the given ClientError in that
 * method's own Error payload, sets the type to CLIENT_ERROR, and calls bridge.sendEventFailed with
 * the matching method name. Only the GetSteps sender carries a request id. It puts the id both
 * inside the payload and in the sendEventFailed call.
 */
package com.vk.superapp.health.js.bridge.api.utils

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.health.js.bridge.api.JsHealthMethods
import com.vk.superapp.health.js.bridge.api.events.AskWorkoutsPermissions
import com.vk.superapp.health.js.bridge.api.events.GetHealthConnectInfo
import com.vk.superapp.health.js.bridge.api.events.GetSteps
import com.vk.superapp.health.js.bridge.api.events.GetStepsPermissions
import com.vk.superapp.health.js.bridge.api.events.GetWorkouts
import com.vk.superapp.health.js.bridge.api.events.GetWorkoutsPermissions
import com.vk.superapp.health.js.bridge.api.events.StartSteps
import com.vk.superapp.health.js.bridge.api.events.StopSteps
import com.vk.superapp.health.js.bridge.api.events.StopStepsPermissions

/**
 * Keeps no state of its own besides the bridge, and each call sends exactly one failure event
 * right away.
 */
internal class ErrorEventSender(private val bridge: BaseJsBridge) {
    /**
     * Failure for reading workout permissions. Asking for them is reported separately by
     * sendAskWorkoutPermissionError, under its own method name and payload type.
     */
    fun sendGetWorkoutPermissionError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            method = JsHealthMethods.methodVKWebAppGetWorkoutsPermissions(),
            data = GetWorkoutsPermissions.Error(
                data = GetWorkoutsPermissions.Error.Data(
                    type = GetWorkoutsPermissions.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError
                )
            ),
        )
    }

    /**
     * Failure for GetHealthConnectInfo. The caller's clientError goes into the payload as given,
     * with nothing added or changed here.
     */
    fun sendGetHealthConnectInfoError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            method = JsHealthMethods.methodVKWebAppGetHealthConnectInfo(),
            data = GetHealthConnectInfo.Error(
                data = GetHealthConnectInfo.Error.Data(
                    type = GetHealthConnectInfo.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Failure for the request that asks for workout permissions, as opposed to reading their state
     * in sendGetWorkoutPermissionError.
     */
    fun sendAskWorkoutPermissionError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            method = JsHealthMethods.methodVKWebAppAskWorkoutsPermissions(),
            data = AskWorkoutsPermissions.Error(
                data = AskWorkoutsPermissions.Error.Data(
                    type = AskWorkoutsPermissions.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Failure for GetWorkouts, the workout data read itself rather than either of its permission
     * calls.
     */
    fun sendGetWorkoutError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            method = JsHealthMethods.methodVKWebAppGetWorkouts(),
            data = GetWorkouts.Error(
                data = GetWorkouts.Error.Data(
                    type = GetWorkouts.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError
                )
            ),
        )
    }

    /**
     * Failure for reading steps permissions. This is distinct from sendStopStepsPermissionError,
     * which reports under the StopStepsPermissions method.
     */
    fun sendGetStepsPermissionError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            method = JsHealthMethods.methodVKWebAppGetStepsPermissions(),
            data = GetStepsPermissions.Error(
                data = GetStepsPermissions.Error.Data(
                    type = GetStepsPermissions.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError
                )
            ),
        )
    }

    /**
     * Failure for StartSteps. No request id is sent here, unlike in sendGetStepsError.
     */
    fun sendStartStepsError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            method = JsHealthMethods.methodVKWebAppStartSteps(),
            data = StartSteps.Error(
                data = StartSteps.Error.Data(
                    type = StartSteps.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError
                )
            )
        )
    }

    /**
     * Failure for StopSteps. It mirrors sendStartStepsError, using its own method name and payload
     * type.
     */
    fun sendStopStepsError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            method = JsHealthMethods.methodVKWebAppStopSteps(),
            data = StopSteps.Error(
                data = StopSteps.Error.Data(
                    type = StopSteps.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError
                )
            ),
        )
    }

    fun sendStopStepsPermissionError(clientError: Responses.ClientError) {
        bridge.sendEventFailed(
            method = JsHealthMethods.methodVKWebAppStopStepsPermissions(),
            data = StopStepsPermissions.Error(
                data = StopStepsPermissions.Error.Data(
                    type = StopStepsPermissions.Error.Data.Type.CLIENT_ERROR,
                    clientError = clientError
                )
            ),
        )
    }

    /**
     * The only sender with a request id. The id defaults to null and is passed both into the
     * payload Data and to sendEventFailed. For example, requestId "abc" appears in both places,
     * and a null id is passed to both as it is.
     */
    fun sendGetStepsError(clientError: Responses.ClientError, requestId: String? = null) {
        bridge.sendEventFailed(
            method = JsHealthMethods.methodVKWebAppGetSteps(),
            data = GetSteps.Error(
                data = GetSteps.Error.Data(
                    type = GetSteps.Error.Data.Type.CLIENT_ERROR,
                    requestId = requestId,
                    clientError = clientError
                )
            ),
            requestId = requestId
        )
    }
}
