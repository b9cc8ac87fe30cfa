package ru.brisarex.geo.data

/**
 * How the camera path bends when it flies to a new place: curve is the zoom-out factor of the flight.
 */
sealed class CameraCurve(val curve: Float) {
    class Standard : CameraCurve(1.42f)
    class Linear : CameraCurve(1f)
    class Custom(curve: Float) : CameraCurve(curve)
}
