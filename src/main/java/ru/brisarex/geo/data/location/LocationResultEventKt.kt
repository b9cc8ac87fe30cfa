/*
 * Fixes the JVM class name for these top-level constants, which give zero defaults for location
 * fields; a zero bearing is named invalid.
 */
@file:JvmName("LocationResultEventKt")

package ru.brisarex.geo.data.location

const val ZERO_LAT_LON = 0.0
const val ZERO_ALTITUDE = 0.0
const val ZERO_SPEED = 0.0F
const val INVALID_BEARING = 0F
const val ZERO_BEARING_ACCURACY = 0F
const val ZERO_SPEED_ACCURACY = 0F
const val ZERO_HORIZONTAL_ACCURACY = 0F
const val ZERO_VERTICAL_ACCURACY = 0F
const val ZERO_TIME = 0L
