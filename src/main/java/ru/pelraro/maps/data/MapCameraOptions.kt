/*
 * Optional camera settings; null fields stay unset, and the curve defaults to Standard.
 */
package ru.pelraro.maps.data

data class MapCameraOptions(
    val bearing: Float? = null,
    val zoom: Float? = null,
    val curve: CameraCurve = CameraCurve.Standard(),
    val paddingTop: Float? = null,
    val paddingBottom: Float? = null,
    val paddingStart: Float? = null,
    val paddingEnd: Float? = null,
)
