/*
 * A point in screen coordinates with double x and y, compared by value.
 */
package ru.pelraro.maps.data

data class ScreenLocation(val x: Double, val y: Double)
