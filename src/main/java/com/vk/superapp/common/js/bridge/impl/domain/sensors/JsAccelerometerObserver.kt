/*
 * Streams accelerometer readings to the JS bridge. A start request is checked for a context, for
 * the sensor and for a valid refresh rate before it is handed to SensorObserver. Each reading then
 * goes out as an x, y, z changed event, and every outcome is reported through the success or error
 * sender, tagged with the request id.
 */
package com.vk.superapp.common.js.bridge.impl.domain.sensors

import android.content.Context
import com.vk.core.sensor.extensions.Vector3D
import com.vk.core.sensor.extensions.hasAccelerometerSensor
import com.vk.core.sensor.extensions.observeAcceleration
import com.vk.superapp.base.js.bridge.ClientErrorFactory
import com.vk.superapp.common.js.bridge.api.events.AccelerometerStart
import com.vk.superapp.common.js.bridge.impl.domain.ErrorEventSender
import com.vk.superapp.common.js.bridge.impl.domain.SuccessEventSender
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.core.Flowable

internal class JsAccelerometerObserver(
    private val successSender: SuccessEventSender,
    private val errorSender: ErrorEventSender,
    private val contextProvider: () -> Context?
) : SensorObserver() {

    /**
     * Start and stop only schedule their work through ThreadUtils.runUiThread, so the code that
     * touches the shared disposable always runs through that one helper.
     */
    fun startObserving(params: AccelerometerStart.Parameters?) {
        ThreadUtils.runUiThread {
            startAccelerometer(params)
        }
    }

    fun stopObserving(requestId: String?) {
        ThreadUtils.runUiThread {
            stopAccelerometer(requestId)
        }
    }

    private fun createAccelerationFlow(context: Context, refreshRate: Int): Flowable<Vector3D> {
        return context.observeAcceleration(refreshRate)
    }

    private fun startAccelerometer(params: AccelerometerStart.Parameters?) {
        // This is read before the try block so that the catch can still tag its error with the id,
        // and it is null when params is null.
        val requestId = params?.requestId
        try {
            val context = contextProvider.invoke()
            // A null context throws here and reaches the catch below, which reports it as an
            // invalid params error carrying this message.
            checkNotNull(context) { "The bridge has no context" }
            if (!context.hasAccelerometerSensor()) {
                errorSender.sendAccelerometerStartError(ClientErrorFactory.createReasonUnsupportedPlatform(requestId))
                return
            }
            // A missing rate stays null and later defaults to 1000 ms. A rate of 16 fails the 20
            // to 1000 check and returns without touching any stream that is already running.
            val refreshRate = params?.refreshRate?.toInt()
            if (refreshRate != null && !isValidRefreshRate(refreshRate)) {
                errorSender.sendAccelerometerStartError(ClientErrorFactory.createReasonInvalidParamsError(requestId))
                return
            }
            startObservingInternal(context, refreshRate, ::createAccelerationFlow, {
                notifyAccelerometerChanged(requestId, it)
            })
            // This is sent only after the subscription exists, so if building it throws, the catch
            // reports an error instead.
            successSender.sendAccelerometerStartSuccess(requestId)
        } catch (e: Throwable) {
            errorSender.sendAccelerometerStartError(
                ClientErrorFactory.createReasonInvalidParamsError(
                    requestId = requestId,
                    description = e.message
                )
            )
        }
    }

    private fun stopAccelerometer(requestId: String?) {
        try {
            stopObservingInternal()
            successSender.sendAccelerometerStopSuccess(requestId)
        } catch (e: Throwable) {
            errorSender.sendAccelerometerStopError(
                ClientErrorFactory.createReasonInvalidParamsError(
                    requestId = requestId,
                    description = e.message
                )
            )
        }
    }

    private fun notifyAccelerometerChanged(requestId: String?, data: Vector3D) {
        successSender.sendAccelerometerChanged(
            x = data.x,
            y = data.y,
            z = data.z,
            requestId = requestId
        )
    }
}
