// Stand-in for the VK SuperApp SDK's com.vk.superapp.browser.utils.sensor.TimestampedSensorMapper (the maker's own SDK): turns a sensor
// event into its three axis values stamped with the event's time; like observeSensorValues, events with fewer than three values are dropped.
package com.vk.superapp.browser.utils.sensor

import android.hardware.SensorEvent
import com.vk.core.sensor.extensions.TimestampedValue
import com.vk.core.sensor.extensions.Vector3D

object TimestampedSensorMapper {

    val timestampedValueMapper: (SensorEvent) -> TimestampedValue<Vector3D>? = { event ->
        val values = event.values
        if (values != null && values.size >= 3) {
            TimestampedValue(event.timestamp, Vector3D(values[0], values[1], values[2]))
        } else {
            null
        }
    }
}
