/*
 * Sensor feed contract: set a listener, start with an interval, later stop.
 */
package com.vk.id.captcha.sensor

import com.vk.id.captcha.sensor.data.SensorReading

internal interface SensorSource<T : SensorReading> {

    companion object Defaults

    fun start(interval: Int)

    fun stop()

    fun setListener(listener: (T) -> Unit)
}
