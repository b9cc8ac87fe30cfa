/*
 * Holds the list of geo items that the screen draws for one state.
 */
package com.selmetec.youla.tariff.presentation.screen.geo

class GeoState(
    val items: List<GeoItem>
)
