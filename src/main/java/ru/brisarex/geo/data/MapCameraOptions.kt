/*
 * Bundles camera settings: every field except curve may be null, and curve defaults to
 * CameraCurve.Standard().
 */
package ru.brisarex.geo.data

data class MapCameraOptions(
		val bearing: Float? = null,
		val zoom: Float? = null,
		val curve: CameraCurve = CameraCurve.Standard(),
		val paddingTop: Float? = null, val paddingBottom: Float? = null, val paddingStart: Float? = null, val paddingEnd: Float? = null
)
