// Stand-in for com.takusemba:multisnaprecyclerview 2.x (OnSnapListener), which no registry serves; the served 1.3.3 is built on the Support Library.
package com.takusemba.multisnaprecyclerview

/**
 * Told the adapter position of the item a fling or drag settled on.
 */
fun interface OnSnapListener {
    fun snapped(position: Int)
}
