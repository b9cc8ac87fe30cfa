/*
 * Bridges one device motion sensor to a web page: a start call checks that the sensor exists,
 * reads an optional refresh rate, subscribes to a sensor stream and reports success or failure for
 * the start method. Each sensor value is turned into JSON by the per-sensor mapper and pushed to
 * the page as the delegate's event. A stop call or release disposes the single shared
 * subscription. All public entry points hop to the UI thread, so the subscription field is only
 * read and written there. The companion factories configure one delegate each for the
 * accelerometer, orientation and gyroscope.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import androidx.annotation.AnyThread
import com.vk.core.extensions.getIntOrNull
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.core.sensor.extensions.Vector3D
import com.vk.superapp.browser.utils.sensor.hasAccelerometerSensor
import com.vk.superapp.browser.utils.sensor.hasGyroscopeSensor
import com.vk.superapp.browser.utils.sensor.hasOrientationSensor
import com.vk.superapp.browser.utils.sensor.observeAcceleration
import com.vk.superapp.browser.utils.sensor.observeAngularVelocity
import com.vk.superapp.browser.utils.sensor.observeOrientation
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

@AnyThread
internal class JsSensorDelegate<D> private constructor(
    private val bridge: JsVkBrowserCoreBridge,
    private val startMethod: JsApiMethodType,
    private val stopMethod: JsApiMethodType,
    private val event: JsApiEvent,
    private val availabilityCheck: Context.() -> Boolean,
    private val sensorFlowFactory: Context.(delay: Int) -> Flowable<D>,
    private val eventMapper: (D) -> JSONObject,
) {

    /**
     * Holds at most one live sensor subscription; null when nothing is observed or after stop or
     * release.
     */
    private var refreshSubscription: Disposable? = null

    private fun startSubscription(context: Context, refreshRate: Int) {
        // The refresh rate is multiplied by 1000 before being used as the delay, so the default
        // 1000 becomes 1000000 and the minimum 20 becomes 20000.
        refreshSubscription = context.sensorFlowFactory(refreshRate * 1000)
            .distinctUntilChanged()
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { emitEvent(it) }
            .subscribe(::onSensorValue, ::onSensorError).also {
                // This runs before the assignment, so it disposes the previous subscription; a
                // repeated start replaces the old stream instead of leaving two running.
                refreshSubscription?.dispose()
            }
    }

    /**
     * Called from doOnNext on the main thread, so every distinct value reaches the page without
     * waiting for any acknowledgement.
     */
    private fun emitEvent(value: D) {
        val json = eventMapper.invoke(value)
        bridge.sendEventInstantly(event, json)
    }

    private fun onSensorValue(value: Any?) {
        // Values are already sent in doOnNext
    }

    private fun onSensorError(error: Throwable) {
        // Sensor errors end the stream and are reported to the page as a failed start
        bridge.sendEventFailed(startMethod, error)
    }

    /**
     * Disposes quietly without sending any event to the page, unlike stopObserving.
     */
    fun release() {
        ThreadUtils.runUiThread {
            refreshSubscription?.dispose()
            refreshSubscription = null
        }
    }

    fun startObserving(params: String?) {
        ThreadUtils.runUiThread {
            try {
                // A missing context throws IllegalStateException, which the catch below reports as
                // a failed start.
                val context = bridge.context ?: error("The bridge has no context")
                if (!context.availabilityCheck()) {
                    bridge.sendEventFailed(startMethod, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
                    return@runUiThread
                }
                // A null params string leaves refreshRate null, so the 1000 default applies;
                // malformed JSON throws and is reported by the catch.
                val refreshRate = params?.let { JSONObject(it) }?.getIntOrNull("refresh_rate")
                // For example, 10 or 1500 fail with INVALID_PARAMS, while 20 and 1000 are
                // accepted.
                if (refreshRate != null && !isValidRefreshRate(refreshRate)) {
                    bridge.sendEventFailed(startMethod, VkAppsErrors.Client.INVALID_PARAMS)
                    return@runUiThread
                }
                startSubscription(context, refreshRate ?: 1000)
                // Success is sent only after the subscription is built; if building the stream
                // throws, the catch sends a failure instead.
                bridge.sendEventSuccess(startMethod, BaseWebBridge.createSuccessData())
            } catch (e: Throwable) {
                bridge.sendEventFailed(startMethod, e)
            }
        }
    }

    fun stopObserving() {
        ThreadUtils.runUiThread {
            try {
                refreshSubscription?.dispose()
                refreshSubscription = null
                // Success is reported even when no subscription was active.
                bridge.sendEventSuccess(stopMethod, BaseWebBridge.createSuccessData())
            } catch (e: Throwable) {
                bridge.sendEventFailed(stopMethod, e)
            }
        }
    }

    companion object {

        /**
         * Returns a sensor delegate which works with [Vector3D] model.
         * x, y and z are sent as "x", "y" and "z".
         */
        fun ofAccelerometer(bridge: JsVkBrowserCoreBridge) = JsSensorDelegate(
            bridge = bridge,
            startMethod = JsApiMethodType.ACCELEROMETER_START,
            stopMethod = JsApiMethodType.ACCELEROMETER_STOP,
            event = JsApiEvent.ACCELEROMETER_CHANGED,
            availabilityCheck = Context::hasAccelerometerSensor,
            sensorFlowFactory = Context::observeAcceleration,
            eventMapper = {
                JSONObject()
                    .put("x", it.x)
                    .put("y", it.y)
                    .put("z", it.z)
            }
        )

        /**
         * Returns a sensor delegate which works with [Vector3D] model.
         * x, y and z are sent as "alpha", "beta" and "gamma".
         */
        fun ofDeviceMotion(bridge: JsVkBrowserCoreBridge) = JsSensorDelegate(
            bridge = bridge,
            startMethod = JsApiMethodType.DEVICE_MOTION_START,
            stopMethod = JsApiMethodType.DEVICE_MOTION_STOP,
            event = JsApiEvent.DEVICE_MOTION_CHANGED,
            availabilityCheck = Context::hasOrientationSensor,
            sensorFlowFactory = Context::observeOrientation,
            eventMapper = {
                JSONObject()
                    .put("alpha", it.x)
                    .put("beta", it.y)
                    .put("gamma", it.z)
            }
        )

        /**
         * Returns a sensor delegate which works with [Vector3D] model.
         * x, y and z of the angular velocity are sent as "x", "y" and "z".
         */
        fun ofGyroscope(bridge: JsVkBrowserCoreBridge) = JsSensorDelegate(
            bridge = bridge,
            startMethod = JsApiMethodType.GYROSCOPE_START,
            stopMethod = JsApiMethodType.GYROSCOPE_STOP,
            event = JsApiEvent.GYROSCOPE_CHANGED,
            availabilityCheck = Context::hasGyroscopeSensor,
            sensorFlowFactory = Context::observeAngularVelocity,
            eventMapper = {
                JSONObject()
                    .put("x", it.x)
                    .put("y", it.y)
                    .put("z", it.z)
            }
        )

        /**
         * Both bounds are inclusive.
         */
        private fun isValidRefreshRate(refreshRate: Int): Boolean {
            return refreshRate in 20..1000
        }
    }
}
