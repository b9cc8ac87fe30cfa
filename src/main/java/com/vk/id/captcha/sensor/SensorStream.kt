/*
 * Adapts one Android sensor type to SensorSource. The default sensor of that type is looked up
 * through SensorManager, and start registers for its events on the shared sensor thread. Each
 * matching event's values pass through transform to the current listener, and stop unregisters and
 * releases the thread.
 */
package com.vk.id.captcha.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import com.vk.id.captcha.sensor.data.SensorReading

internal class SensorStream<T : SensorReading>
private constructor(
    context: Context,
    private val threadHolder: RefCountedThread = sensorThread,
    private val sensorType: Int,
    private val transform: (FloatArray) -> T,
) : SensorEventListener, SensorSource<T> {

    companion object {
        fun <T : SensorReading> create(
            context: Context,
            sensorType: Int,
            transform: (FloatArray) -> T,
        ) = SensorStream(context, sensorType = sensorType, transform = transform)
    }

    private var listener: (T) -> Unit = { }
    /**
     * This is null when the service is unavailable; sensor is then null too, so start and stop
     * never touch the thread.
     */
    private val sensorManager: SensorManager? =
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val sensor = sensorManager?.getDefaultSensor(sensorType)

    /**
     * The interval is in milliseconds and registerListener takes microseconds, so 20 ms becomes
     * 20000. Each call acquires one thread reference.
     */
    override fun start(intervalMs: Int) {
        sensor
            ?.also { s ->
                sensorManager?.registerListener(
                    this,
                    s,
                    intervalMs * 1000,
                    Handler(threadHolder.acquire().looper),
                )
            }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Null events and events from other sensor types are ignored.
        if (event?.sensor?.type == sensorType) {
            listener(transform(event.values))
        }
    }

    /**
     * Release runs only when a sensor exists, matching start, which acquires only in that case.
     */
    override fun stop() {
        sensorManager?.unregisterListener(this)
        // Releases the shared sensor thread
        if (sensor != null) threadHolder.release()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun setListener(listener: (T) -> Unit) { this.listener = listener }
}
