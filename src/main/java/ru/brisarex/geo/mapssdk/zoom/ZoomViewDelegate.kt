package ru.brisarex.geo.mapssdk.zoom

/**
 * The zoom buttons' view.
 */
interface ZoomViewDelegate {

    fun disableMinus(disable: Boolean)

    fun disablePlus(disable: Boolean)
}
