/*
 * Streams orientation readings to the JS bridge as device motion events. Each start request must
 * find a context, an orientation sensor and a refresh rate of 20 to 1000 ms when one is given.
 * Only then does SensorObserver subscribe. Because the base class holds a single subscription, a
 * second start replaces the first stream, and stop ends whichever one is active.
 */
package com.vk.superapp.common.js.bridge.impl.domain.sensors

import android.content.Context
import com.vk.core.sensor.extensions.Vector3D
import com.vk.core.sensor.extensions.hasOrientationSensor
import com.vk.core.sensor.extensions.observeOrientation
import com.vk.superapp.base.js.bridge.ClientErrorFactory
import com.vk.superapp.common.js.bridge.api.events.DeviceMotionStart
import com.vk.superapp.common.js.bridge.impl.domain.ErrorEventSender
import com.vk.superapp.common.js.bridge.impl.domain.SuccessEventSender
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.core.Flowable

internal class JsDeviceMotionObserver(
    private val successSender: SuccessEventSender,
    private val errorSender: ErrorEventSender,
    private val contextProvider: () -> Context?
) : SensorObserver() {

    fun startObserving(params: DeviceMotionStart.Parameters?) {
        ThreadUtils.runUiThread {
            startDeviceMotion(params)
        }
    }

    fun stopObserving(requestId: String?) {
        ThreadUtils.runUiThread {
            stopDeviceMotion(requestId)
        }
    }

    private fun createOrientationFlow(context: Context, refreshRate: Int): Flowable<Vector3D> {
        return context.observeOrientation(refreshRate)
    }

    private fun startDeviceMotion(params: DeviceMotionStart.Parameters?) {
        // This is kept outside the try block so that every error path, including the catch, can
        // echo the caller's id.
        val requestId = params?.requestId
        try {
            val context = contextProvider.invoke()
            // This throws an IllegalStateException when the provider returns null, and the catch
            // turns it into an invalid params error with this text as its description.
            checkNotNull(context) { "The bridge has no context" }
            if (!context.hasOrientationSensor()) {
                errorSender.sendDeviceMotionStartError(ClientErrorFactory.createReasonUnsupportedPlatform(requestId))
                return
            }
            // With no rate given, the value passed on is null and the base class uses 1000 ms. A
            // given rate of 2000 is rejected, and no subscription is created or replaced.
            val refreshRate = params?.refreshRate?.toInt()
            if (refreshRate != null && !isValidRefreshRate(refreshRate)) {
                errorSender.sendDeviceMotionStartError(ClientErrorFactory.createReasonInvalidParamsError(requestId))
                return
            }
            // The callback captures requestId, so every later reading is tagged with the id of the
            // start request that opened the stream.
            startObservingInternal(context, refreshRate, ::createOrientationFlow, {
                notifyDeviceMotionChanged(requestId, it)
            })
            successSender.sendDeviceMotionStartSuccess(requestId)
        } catch (e: Throwable) {
            errorSender.sendDeviceMotionStartError(
                ClientErrorFactory.createReasonInvalidParamsError(
                    requestId = requestId,
                    description = e.message
                )
            )
        }
    }

    private fun stopDeviceMotion(requestId: String?) {
        try {
            stopObservingInternal()
            successSender.sendDeviceMotionStopSuccess(requestId)
        } catch (e: Throwable) {
            errorSender.sendDeviceMotionStopError(
                ClientErrorFactory.createReasonInvalidParamsError(
                    requestId = requestId,
                    description = e.message
                )
            )
        }
    }

    /**
     * The three components of the orientation vector are sent in x, y, z order as alpha, beta and
     * gamma.
     */
    private fun notifyDeviceMotionChanged(requestId: String?, data: Vector3D) {
        successSender.sendDeviceMotionChanged(
            alpha = data.x,
            beta = data.y,
            gamma = data.z,
            requestId = requestId
        )
    }
}
