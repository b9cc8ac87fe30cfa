package com.vk.superapp.browser.utils.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.rxjava3.disposables.Disposable as DisposableFactory
import com.vk.core.sensor.extensions.TimestampedValue
import com.vk.core.sensor.extensions.Vector3D
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * RxJava extensions for Android sensors.
 */

/**
 * Check for sensor to exist
 */
private fun Context.hasSensor(type: Int): Boolean {
    // A missing sensor service counts as no sensor.
    return (this.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.getDefaultSensor(type) != null
}

/**
 * Observe the first three values of sensor by [type], mapped via [vectorCreator]
 */
private fun Context.observeSensorValues(
    sensorDelay: Int,
    type: Int,
    vectorCreator: (Float, Float, Float) -> Vector3D,
): Flowable<Vector3D> {
    return observeVectors(sensorDelay, type) { sensorEvent ->
        val values = sensorEvent.values
        // Events with fewer than three values are dropped rather than emitted as partial vectors.
        if (values != null && values.size >= 3) {
            vectorCreator.invoke(values[0], values[1], values[2])
        } else {
            null
        }
    }
}

/**
 * Register sensor event listener for [Flowable] callback sink's [FlowableEmitter] and unregister it on disposal
 */
private fun <D : Any> SensorManager.registerEventListenerUntilUnsubscribe(
    sensorType: Int,
    sensorDelay: Int,
    vectorFactory: (SensorEvent) -> D?,
    sink: FlowableEmitter<D>,
) = object : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    override fun onSensorChanged(event: SensorEvent?) {
        // Events from other sensor types are ignored. A null from vectorFactory emits nothing.
        if (event?.sensor != null && event.sensor.type == sensorType) {
            vectorFactory(event)?.let { sink.onNext(it) }
        }
    }
}.run {
    // Registration is skipped if the subscriber already cancelled. The disposable is set either
    // way, so cancelling always unregisters the listener.
    if (!sink.isCancelled) registerListener(this, getDefaultSensor(sensorType), sensorDelay)
    sink.setDisposable(DisposableFactory.fromAction { this@registerEventListenerUntilUnsubscribe.unregisterListener(this) })
}

/**
 * Observe vector results of sensor [sensorType] with given interval in microseconds [sensorDelay] via [vectorFactory]
 * @return vector wrapper of retrieved sensor values
 */
private fun <D : Any> Context.observeVectors(
    sensorDelay: Int,
    sensorType: Int,
    vectorFactory: (SensorEvent) -> D?,
): Flowable<D> =
    (getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.let {
        // MISSING backpressure does no buffering; the throttle below bounds the rate instead. The
        // same sensorDelay is read as microseconds, e.g. 20000 gives at most one item per 20 ms.
        // Without a sensor service the stream completes empty.
        Flowable.create<D>({ sink ->
            it.registerEventListenerUntilUnsubscribe(sensorType,
                sensorDelay,
                vectorFactory,
                sink)

        }, BackpressureStrategy.MISSING)
            .throttleLatest(sensorDelay.toLong(), TimeUnit.MICROSECONDS)
    } ?: Flowable.empty()

/**
 * Observe gravity forces around sensor
 * @return stream of [Vector3D] values wrapped
 * @see SensorEvent
 * @see Sensor.TYPE_GRAVITY
 */
fun Context.observeGravity(
    sensorDelay: Int = SensorManager.SENSOR_DELAY_NORMAL,
): Flowable<Vector3D> =
    observeSensorValues(sensorDelay, Sensor.TYPE_GRAVITY, ::Vector3D)

/**
 * Observe orientation of sensor in the same format as for [android.hardware.SensorManager.getOrientation]
 * @return stream with orientation vector samples in format: [azimuth, pitch, roll]
 * @see SensorEvent
 * @see SensorManager.getOrientation
 */
fun Context.observeOrientation(
    sensorDelay: Int = SensorManager.SENSOR_DELAY_NORMAL,
): Flowable<Vector3D> {
    // These buffers are allocated once per call and reused by every combination. Each emission
    // copies the results into a new Vector3D.
    val retrieveRotationMatrix = FloatArray(9)
    val orientations = FloatArray(3)
    // Emits nothing until both accelerometer and magnetic field have produced a value, then emits
    // on every update of either.
    return Flowable.combineLatest(observeAcceleration(sensorDelay),
        observeGeomagneticFieldStrength(sensorDelay),
        BiFunction<Vector3D, Vector3D, Vector3D> { acceleration, geomagnetic ->
            retrieveRotationMatrix.apply {
                // The inclination matrix is not needed, so null is passed.
                SensorManager.getRotationMatrix(this,
                    null,
                    acceleration.toArray(),
                    geomagnetic.toArray())
                // Fills orientations with azimuth, pitch and roll in radians.
                SensorManager.getOrientation(retrieveRotationMatrix, orientations)
            }
            Vector3D(orientations[0], orientations[1], orientations[2])
        }).throttleLatest(sensorDelay.toLong(), TimeUnit.MICROSECONDS)
}

/**
 * Observe acceleration of sensor
 * @see SensorEvent
 * @see Sensor.TYPE_ACCELEROMETER
 */
fun Context.observeAcceleration(
    sensorDelay: Int = SensorManager.SENSOR_DELAY_NORMAL,
): Flowable<Vector3D> =
    observeSensorValues(sensorDelay,
        Sensor.TYPE_ACCELEROMETER,
        ::Vector3D)


/**
 * Observe angular velocity (rad/s) around sensors axises
 * @see SensorEvent
 * @see Sensor.TYPE_GYROSCOPE
 */
fun Context.observeAngularVelocity(
    sensorDelay: Int = SensorManager.SENSOR_DELAY_NORMAL,
): Flowable<Vector3D> =
    observeSensorValues(sensorDelay,
        Sensor.TYPE_GYROSCOPE,
        ::Vector3D)

/**
 * Observe geomagnetic strength of the Earth's magnetic field
 * @see Sensor.TYPE_MAGNETIC_FIELD
 */
fun Context.observeGeomagneticFieldStrength(
    sensorDelay: Int = SensorManager.SENSOR_DELAY_NORMAL,
): Flowable<Vector3D> =
    observeSensorValues(sensorDelay,
        Sensor.TYPE_MAGNETIC_FIELD,
        ::Vector3D)

/**
 * Observe accelerometer timestamped samples
 * @see Sensor.TYPE_ACCELEROMETER
 */
fun Context.observeTimestampedAcceleration(
    sensorDelay: Int = SensorManager.SENSOR_DELAY_NORMAL,
): Flowable<TimestampedValue<Vector3D>> =
    observeVectors(sensorDelay,
        Sensor.TYPE_ACCELEROMETER,
        TimestampedSensorMapper.timestampedValueMapper)

/**
 * Observe linear acceleration timestamped samples
 * @see Sensor.TYPE_LINEAR_ACCELERATION
 */
fun Context.observeTimestampedLinearAcceleration(
    sensorDelay: Int = SensorManager.SENSOR_DELAY_NORMAL,
): Flowable<TimestampedValue<Vector3D>> =
    observeVectors(sensorDelay,
        Sensor.TYPE_LINEAR_ACCELERATION,
        TimestampedSensorMapper.timestampedValueMapper)

/**
 * Check if sensors have gyroscope sensor on board
 * @see Sensor.TYPE_GYROSCOPE
 */
fun Context.hasGyroscopeSensor(): Boolean {
    return hasSensor(Sensor.TYPE_GYROSCOPE)
}

/**
 * Check if sensors have accelerometer sensor on board
 * @see Sensor.TYPE_ACCELEROMETER
 */
fun Context.hasAccelerometerSensor(): Boolean {
    return hasSensor(Sensor.TYPE_ACCELEROMETER)
}

/**
 * Check if sensors have gravity sensor on board
 * @see Sensor.TYPE_GRAVITY
 */
fun Context.hasGravitySensor(): Boolean {
    return hasSensor(Sensor.TYPE_GRAVITY)
}

/**
 * Check if sensors have linear acceleration sensor on board
 * @see Sensor.TYPE_LINEAR_ACCELERATION
 */
fun Context.hasLinearAccelerometerSensor(): Boolean {
    return hasSensor(Sensor.TYPE_LINEAR_ACCELERATION)
}

/**
 * Check if sensor can used for calculating orientation
 */
fun Context.hasOrientationSensor(): Boolean {
    // Orientation is derived from the accelerometer and magnetic field only, matching
    // observeOrientation.
    return hasAccelerometerSensor() && hasSensor(Sensor.TYPE_MAGNETIC_FIELD)
}
