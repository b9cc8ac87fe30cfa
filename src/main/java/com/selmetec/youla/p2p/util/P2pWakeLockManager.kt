/*
 * Turns the screen off while something is near the proximity sensor. The registered listener
 * acquires a proximity wake lock on near readings when the caller's check allows it, and releases
 * the lock on far readings. Unregistering also releases it. The wakeLockReleased flag keeps
 * acquire and release paired, so repeated near or far events do not stack.
 */
package com.selmetec.youla.p2p.util

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import javax.inject.Inject
import kotlin.math.min

class P2pWakeLockManager @Inject constructor(
    private val sensorManager: SensorManager,
    private val powerManager: PowerManager
) {

    private val proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

    private var sensorListener: SensorEventListener? = null // Not safe, use only on main thread.

    private val wakeLock =
        powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "youla:p2p")

    private var wakeLockReleased = true // We need only to decrease wakeLock counter, if needed.

    @SuppressLint("WakelockTimeout")
    private fun acquireWakeLock() {
        if (wakeLockReleased) {
            wakeLockReleased = false
            wakeLock.acquire()
        }
    }

    private fun releaseWakeLock() {
        // Also checks isHeld, so a lock the system no longer holds is not released again.
        if (wakeLockReleased) return
        wakeLockReleased = true
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    fun registerProximityListener(needToDisableScreen: () -> Boolean) {
        if (sensorListener != null) {
            // Registering again replaces the old listener, so only one listener stays attached.
            unregisterProximityListener()
        }
        sensorListener = object : SensorEventListener {
            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type != Sensor.TYPE_PROXIMITY) {
                    return
                }
                // Near means a reading below the sensor range capped at 3. A sensor with range 5
                // uses 3; one with range 1 uses 1, so a reading of 0 is near and 1 is far.
                if (event.values[0] < min(event.sensor.maximumRange, 3f)) {
                    if (needToDisableScreen()) acquireWakeLock()
                } else {
                    releaseWakeLock()
                }
            }
        }.also { listener ->
            sensorManager.registerListener(
                listener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    fun unregisterProximityListener() {
        sensorListener?.run {
            sensorManager.unregisterListener(this)
            sensorListener = null
        }
        releaseWakeLock()
    }
}
