/*
 * Gives the placement string to use for each next ad request.
 */
package com.selmetec.youla.nativead.placement

interface AdMobPlacementManager {
    fun getPlacement(): String
}
