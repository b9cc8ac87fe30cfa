/*
 * Receives compass state and rotates its arrow and background by a given bearing.
 */
package ru.brisarex.geo.mapssdk.compass

interface CompassViewDelegate {
    fun setState(state: CompassViewState)
    fun rotateArrowToBackground()
    fun rotateBackground(bearing: Float)
    fun rotateArrow(bearing: Float)
}
