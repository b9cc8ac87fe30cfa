/*
 * Bridges SensorManager callbacks into a FlowableEmitter: events from the expected sensor type are
 * mapped and emitted, while null events, other sensor types and null mapper results are dropped.
 */
package com.vk.core.sensor.extensions

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import io.reactivex.rxjava3.core.FlowableEmitter

internal class SensorListener<D : Any>(
    private val sensorType: Int,
    private val mapper: (SensorEvent) -> D?,
    private val emitter: FlowableEmitter<D>
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor != null && event.sensor.type == sensorType) {
            mapper.invoke(event)?.let(emitter::onNext)
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // empty
    }
}
