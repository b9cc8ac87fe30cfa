/*
 * Button view with a progress flag and active, not-active and free looks.
 */
package ru.brisarex.geo.mapssdk.currentlocation

interface MyLocationBtnDelegate {
    fun setInProgress(inProgress: Boolean)
    fun isInProgress(): Boolean
    fun setActive()
    fun setNotActive()
    fun setFree()
}
