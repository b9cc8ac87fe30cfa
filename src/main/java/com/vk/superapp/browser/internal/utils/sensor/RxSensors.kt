/*
 * Turns Android sensor callbacks into RxJava Flowables and offers checks for whether a sensor
 * exists. The single private builder registers a SensorEventListener when a subscriber arrives and
 * unregisters it on cancel. It drops events whose type differs or that carry fewer than three
 * values, and maps the rest through a caller-supplied constructor. Orientation is derived by
 * combining the accelerometer and magnetometer streams into a rotation matrix.
 */
package com.vk.superapp.browser.internal.utils.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Shared zero-length array used when an event has no values, so the mapper yields null and nothing
 * is emitted.
 */
private val EMPTY_VALUES = FloatArray(0)

private fun <T : Any> Context.observeSensorValues(
    delay: Int,
    sensorType: Int,
    mapper: (x: Float, y: Float, z: Float) -> T
): Flowable<T> {
    // Any event with fewer than three values maps to null and is dropped instead of throwing an
    // index error.
    val valuesMapper: (FloatArray) -> T? = { values ->
        if (values.size >= 3) mapper(values[0], values[1], values[2]) else null
    }

    // The safe cast gives null when no SensorManager is available, and the caller then gets a
    // Flowable that completes at once.
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    return if (sensorManager != null) {
        Flowable.create<T>({ emitter ->
            val listener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    if (event?.sensor?.type == sensorType) {
                        val entity = valuesMapper(event.values ?: EMPTY_VALUES)
                        if (entity != null) emitter.onNext(entity)
                    }
                }

                override fun onAccuracyChanged(event: Sensor?, accuracy: Int) {
                    // Not used
                }
            }
            // Registration is skipped when the subscriber cancelled before this body ran.
            if (!emitter.isCancelled) {
                sensorManager.registerListener(
                    listener,
                    sensorManager.getDefaultSensor(sensorType),
                    delay
                )
            }
            // The listener is unregistered when the subscription is cancelled or disposed.
            emitter.setDisposable(Disposable.fromAction { sensorManager.unregisterListener(listener) })
        }, BackpressureStrategy.MISSING)
            .throttleLatest(delay.toLong(), TimeUnit.MICROSECONDS)
    } else Flowable.empty()
}

/**
 * True only when a SensorManager exists and it reports a default sensor of this type.
 */
private fun Context.hasSensor(sensorType: Int): Boolean {
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    return sensorManager?.getDefaultSensor(sensorType) != null
}

fun Context.hasAccelerometerSensor(): Boolean = hasSensor(Sensor.TYPE_ACCELEROMETER)

fun Context.hasGyroscopeSensor(): Boolean = hasSensor(Sensor.TYPE_GYROSCOPE)

/**
 * Orientation needs both sensors because observeOrientation combines accelerometer and
 * magnetometer streams.
 */
fun Context.hasOrientationSensor(): Boolean =
    hasSensor(Sensor.TYPE_ACCELEROMETER) && hasSensor(Sensor.TYPE_MAGNETIC_FIELD)

/**
 * @param delay one of [SensorManager.SENSOR_DELAY_NORMAL],
 * [SensorManager.SENSOR_DELAY_UI], [SensorManager.SENSOR_DELAY_GAME], or
 * [SensorManager.SENSOR_DELAY_FASTEST] or the desired delay between events in microseconds.
 */
internal fun Context.observeAcceleration(delay: Int = SensorManager.SENSOR_DELAY_NORMAL) =
    observeSensorValues(delay, Sensor.TYPE_ACCELEROMETER, ::Acceleration)

internal fun Context.observeAngularVelocity(delay: Int = SensorManager.SENSOR_DELAY_NORMAL) =
    observeSensorValues(delay, Sensor.TYPE_GYROSCOPE, ::AngularVelocity)

internal fun Context.observeGeomagneticFieldStrength(delay: Int = SensorManager.SENSOR_DELAY_NORMAL) =
    observeSensorValues(delay, Sensor.TYPE_MAGNETIC_FIELD, ::GeomagneticFieldStrength)

/**
 * @param delay one of [SensorManager.SENSOR_DELAY_NORMAL],
 * [SensorManager.SENSOR_DELAY_UI], [SensorManager.SENSOR_DELAY_GAME], or
 * [SensorManager.SENSOR_DELAY_FASTEST] or the desired delay between events in microseconds.
 */
internal fun Context.observeOrientation(delay: Int = SensorManager.SENSOR_DELAY_NORMAL): Flowable<Orientation> {
    // These buffers are allocated once per call and overwritten on every combined emission.
    val rotationMatrix = FloatArray(9)
    val orientation = FloatArray(3)
    // combineLatest waits until both streams have emitted once, then recomputes whenever either
    // stream emits.
    return Flowable.combineLatest(
        observeAcceleration(delay),
        observeGeomagneticFieldStrength(delay),
        { acceleration, geomagneticFieldStrength ->
            SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                acceleration.toArray(),
                geomagneticFieldStrength.toArray()
            )
            // getOrientation writes azimuth, pitch and roll in radians into the reused array.
            SensorManager.getOrientation(
                rotationMatrix,
                orientation
            )
            // The values are copied into a new object, so the shared array is never handed
            // downstream.
            Orientation(orientation[0], orientation[1], orientation[2])
        })
        .throttleLatest(delay.toLong(), TimeUnit.MICROSECONDS)
}
