/*
 * Holds a three-axis reading as a Vector3, constructible only inside this module.
 */
package ru.brisarex.geo.data

class MagnetometerEvent internal constructor(x: Float, y: Float, z: Float) : Vector3(x, y, z) {

	companion object {
		val EMPTY = MagnetometerEvent(0f, 0f, 0f)
	}

}
