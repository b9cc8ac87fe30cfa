/*
 * Short name for a Vector3D paired with a Long timestamp.
 */
package com.vk.core.sensor.extensions

typealias TimestampedVector3D = TimestampedValue<Vector3D>
