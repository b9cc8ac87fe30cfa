/*
 * Immutable x and y pair in doubles; data class gives value equality.
 */
package ru.brisarex.geo.data

data class ScreenLocation(val x: Double, val y: Double)
