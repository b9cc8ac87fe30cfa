/*
 * An immutable pair of minimum distance and minimum time, both zero by default.
 */
package ru.brisarex.geo.data

data class LMSettings(
    val minDistance: Int = 0,
    val minTime: Int = 0
)
