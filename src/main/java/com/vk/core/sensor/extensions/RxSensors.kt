/*
 * Context extensions that check for sensors and expose their readings as RxJava Flowables. Every
 * observe function ends in observeSensorData, which registers a SensorListener on a handler over
 * one shared HandlerThread. A mapper turns each event into a value or drops it, and disposal
 * unregisters the listener and releases the thread. Orientation combines accelerometer and
 * magnetometer streams and converts them to angles.
 */
package com.vk.core.sensor.extensions

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Handler
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * Created on first subscription and kept afterwards; every sensor stream here delivers callbacks
 * on its one thread.
 */
private val sharedThreadProvider = lazy {
    HandlerThreadProvider("vk-rx-sensor-thread")
}

fun Context.hasAccelerometerSensor(): Boolean =
    hasSensor(Sensor.TYPE_ACCELEROMETER)

fun Context.hasGameRotationSensor(): Boolean =
    hasSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)

fun Context.hasGravitySensor(): Boolean =
    hasSensor(Sensor.TYPE_GRAVITY)

fun Context.hasGyroscopeSensor(): Boolean =
    hasSensor(Sensor.TYPE_GYROSCOPE)

fun Context.hasLinearAccelerometerSensor(): Boolean =
    hasSensor(Sensor.TYPE_LINEAR_ACCELERATION)

/**
 * Orientation is derived from both the accelerometer and the magnetometer, so both must be
 * present.
 */
fun Context.hasOrientationSensor(): Boolean =
    hasSensor(Sensor.TYPE_ACCELEROMETER) && hasSensor(Sensor.TYPE_MAGNETIC_FIELD)

fun Context.observeAcceleration(delay: Int = SensorManager.SENSOR_DELAY_NORMAL): Flowable<Vector3D> {
    return observeVector(delay, Sensor.TYPE_ACCELEROMETER, ::Vector3D)
}

fun Context.observeAngularVelocity(delay: Int = SensorManager.SENSOR_DELAY_NORMAL): Flowable<Vector3D> {
    return observeVector(delay, Sensor.TYPE_GYROSCOPE, ::Vector3D)
}

fun Context.observeGameRotationVector(
    delay: Int = SensorManager.SENSOR_DELAY_NORMAL
): Flowable<FloatArray> {
    // Without this sensor the stream completes immediately instead of registering a listener.
    return if (hasGameRotationSensor()) {
        observeRawGameRotation(delay)
    } else {
        Flowable.empty()
    }
}

fun Context.observeGeomagneticFieldStrength(
    delay: Int = SensorManager.SENSOR_DELAY_NORMAL
): Flowable<Vector3D> {
    return observeVector(delay, Sensor.TYPE_MAGNETIC_FIELD, ::Vector3D)
}

fun Context.observeGravity(delay: Int = SensorManager.SENSOR_DELAY_NORMAL): Flowable<Vector3D> {
    return observeVector(delay, Sensor.TYPE_GRAVITY, ::Vector3D)
}

fun Context.observeOrientation(delay: Int = SensorManager.SENSOR_DELAY_NORMAL): Flowable<Vector3D> {
    // Allocated once per call and overwritten by computeOrientation on every combined emission.
    val rotationMatrix = FloatArray(9)
    val orientation = FloatArray(3)

    // combineLatest emits only after both streams have produced a value, then again on each new
    // reading from either one.
    return Flowable.combineLatest(
        observeAcceleration(delay),
        observeGeomagneticFieldStrength(delay),
        BiFunction<Vector3D, Vector3D, Vector3D> { acceleration, geomagneticFieldStrength ->
            computeOrientation(
                rotationMatrix,
                orientation,
                acceleration,
                geomagneticFieldStrength
            )
        }
    ).throttleLatest(delay.toLong(), TimeUnit.MICROSECONDS)
}

fun Context.observeTimestampedAcceleration(
    delay: Int = SensorManager.SENSOR_DELAY_NORMAL
): Flowable<TimestampedValue<Vector3D>> {
    return observeTimestampedVector(delay, Sensor.TYPE_ACCELEROMETER)
}

fun Context.observeTimestampedLinearAcceleration(
    delay: Int = SensorManager.SENSOR_DELAY_NORMAL
): Flowable<TimestampedValue<Vector3D>> {
    return observeTimestampedVector(delay, Sensor.TYPE_LINEAR_ACCELERATION)
}

private fun Context.hasSensor(type: Int): Boolean {
    // A missing sensor service counts as no sensor.
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        ?: return false
    return sensorManager.getDefaultSensor(type) != null
}

private fun computeOrientation(
    rotationMatrix: FloatArray,
    orientation: FloatArray,
    acceleration: Vector3D,
    geomagneticFieldStrength: Vector3D
): Vector3D {
    // The inclination matrix is not needed, so null is passed.
    SensorManager.getRotationMatrix(
        rotationMatrix,
        null,
        acceleration.toArray(),
        geomagneticFieldStrength.toArray()
    )

    // getOrientation fills azimuth, pitch and roll in radians, in that order, which become x, y
    // and z.
    SensorManager.getOrientation(rotationMatrix, orientation)

    return Vector3D(
        orientation[0],
        orientation[1],
        orientation[2]
    )
}

private fun <D : Any> Context.observeSensorData(
    delay: Int,
    sensorType: Int,
    mapper: (SensorEvent) -> D?
): Flowable<D> {
    // Without a sensor service the stream completes at once.
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        ?: return Flowable.empty()

    // No buffering at the source; throttleLatest passes at most the latest item per window, with
    // delay read as microseconds.
    return Flowable
        .create<D>({ emitter ->
            val listener = SensorListener(sensorType, mapper, emitter)

            // Skips registration if the subscriber cancelled before this block ran.
            if (!emitter.isCancelled) {
                // Callbacks arrive on the shared handler thread, so the mapper and onNext run off
                // the caller's thread.
                sensorManager.registerListener(
                    listener,
                    sensorManager.getDefaultSensor(sensorType),
                    delay,
                    Handler(sharedThreadProvider.value.provide().looper)
                )
            }

            // On cancel or dispose, unregisters the listener and gives up this subscription's
            // reference to the shared thread.
            emitter.setDisposable(Disposable.fromAction {
                sensorManager.unregisterListener(listener)
                sharedThreadProvider.value.release()
            })
        }, BackpressureStrategy.MISSING)
        .throttleLatest(delay.toLong(), TimeUnit.MICROSECONDS)
}

/**
 * Returns null for events with fewer than three values; the listener then drops them instead of
 * emitting.
 */
private fun toVector3D(function: (x: Float, y: Float, z: Float) -> Vector3D, sensorEvent: SensorEvent): Vector3D? {
    val values = sensorEvent.getSensorValues() ?: return null
    return if (values.size < 3) {
        null
    } else {
        function.invoke(values[0], values[1], values[2])
    }
}

/**
 * Keeps the event's own timestamp alongside the first three values; shorter arrays yield null and
 * are dropped.
 */
private fun toTimestampedVector(sensorEvent: SensorEvent): TimestampedValue<Vector3D>? {
    val values = sensorEvent.getSensorValues() ?: return null

    if (values.size < 3) {
        return null
    }

    return TimestampedValue(
        sensorEvent.timestamp,
        Vector3D(values[0], values[1], values[2])
    )
}

private fun Context.observeRawGameRotation(delay: Int): Flowable<FloatArray> {
    return observeSensorData(delay, Sensor.TYPE_GAME_ROTATION_VECTOR) {
        it.getSensorValues()
    }
}

/**
 * values is a platform field, so it is treated as possibly null.
 */
private fun SensorEvent.getSensorValues(): FloatArray? {
    return values ?: return null
}

private fun Context.observeTimestampedVector(delay: Int, sensorType: Int): Flowable<TimestampedValue<Vector3D>> {
    return observeSensorData(delay, sensorType) { sensorEvent ->
        toTimestampedVector(sensorEvent)
    }
}

private fun Context.observeVector(
    delay: Int,
    sensorType: Int,
    function: (x: Float, y: Float, z: Float) -> Vector3D
): Flowable<Vector3D> {
    return observeSensorData(delay, sensorType) {
        toVector3D(function, it)
    }
}
