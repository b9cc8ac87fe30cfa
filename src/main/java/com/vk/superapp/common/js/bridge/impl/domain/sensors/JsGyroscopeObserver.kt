/*
 * Streams gyroscope angular velocity to the JS bridge. Start validates the context, the presence
 * of the sensor and the optional refresh rate, then asks SensorObserver to subscribe and send each
 * reading as a changed event. Stop disposes the shared subscription. Both results go back to the
 * bridge as success or error events keyed by the request id, and a throwable raised during start
 * or stop is reported as an error event.
 */
package com.vk.superapp.common.js.bridge.impl.domain.sensors

import android.content.Context
import com.vk.core.sensor.extensions.Vector3D
import com.vk.core.sensor.extensions.hasGyroscopeSensor
import com.vk.core.sensor.extensions.observeAngularVelocity
import com.vk.superapp.base.js.bridge.ClientErrorFactory
import com.vk.superapp.common.js.bridge.api.events.GyroscopeStart
import com.vk.superapp.common.js.bridge.impl.domain.ErrorEventSender
import com.vk.superapp.common.js.bridge.impl.domain.SuccessEventSender
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.core.Flowable

internal class JsGyroscopeObserver(
    private val successSender: SuccessEventSender,
    private val errorSender: ErrorEventSender,
    private val contextProvider: () -> Context?
) : SensorObserver() {

    fun startObserving(params: GyroscopeStart.Parameters?) {
        ThreadUtils.runUiThread {
            startGyroscope(params)
        }
    }

    fun stopObserving(requestId: String?) {
        ThreadUtils.runUiThread {
            stopGyroscope(requestId)
        }
    }

    private fun createAngularVelocityFlow(context: Context, refreshRate: Int): Flowable<Vector3D> {
        return context.observeAngularVelocity(refreshRate)
    }

    private fun startGyroscope(params: GyroscopeStart.Parameters?) {
        // This is captured before the try block so the catch can still attach it, and it is null
        // when no params were sent.
        val requestId = params?.requestId
        try {
            val context = contextProvider.invoke()
            checkNotNull(context) { "The bridge has no context" }
            // If the device has no gyroscope, an unsupported platform error is sent and no
            // subscription is created.
            if (!context.hasGyroscopeSensor()) {
                errorSender.sendGyroscopeStartError(
                    ClientErrorFactory.createReasonUnsupportedPlatform(
                        requestId
                    )
                )
                return
            }
            // When a rate is present it must fall between 20 and 1000 ms, so 1000 passes and 1001
            // fails. A null rate skips the check and uses the 1000 ms default.
            val refreshRate = params?.refreshRate?.toInt()
            if (refreshRate != null && !isValidRefreshRate(refreshRate)) {
                errorSender.sendGyroscopeStartError(
                    ClientErrorFactory.createReasonInvalidParamsError(
                        requestId
                    )
                )
                return
            }
            startObservingInternal(context, refreshRate, ::createAngularVelocityFlow, {
                notifyGyroscopeChanged(requestId, it)
            })
            // This is reached only after startObservingInternal returns without throwing.
            successSender.sendGyroscopeStartSuccess(requestId)
        } catch (e: Throwable) {
            errorSender.sendGyroscopeStartError(
                ClientErrorFactory.createReasonInvalidParamsError(
                    requestId = requestId,
                    description = e.message
                )
            )
        }
    }

    /**
     * Stop reports success even when no stream was active, because stopObservingInternal treats a
     * null disposable as already stopped.
     */
    private fun stopGyroscope(requestId: String?) {
        try {
            stopObservingInternal()
            successSender.sendGyroscopeStopSuccess(requestId)
        } catch (e: Throwable) {
            errorSender.sendGyroscopeStopError(
                ClientErrorFactory.createReasonInvalidParamsError(
                    requestId = requestId,
                    description = e.message
                )
            )
        }
    }

    /**
     * The vector components are passed through unchanged as x, y and z.
     */
    private fun notifyGyroscopeChanged(requestId: String?, data: Vector3D) {
        successSender.sendGyroscopeChanged(
            x = data.x,
            y = data.y,
            z = data.z,
            requestId = requestId
        )
    }
}
