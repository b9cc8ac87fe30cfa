/*
 * Holds static map options with defaults: zoom 0, 512 by 512 size, no pins, MAPSME style.
 */
package com.vk.superapp.api.dto.geo.staticmap

import androidx.annotation.IntRange

data class StaticMapExtra(
    @IntRange(from = 0, to = 17)
    val zoom: Int = 0,
    @IntRange(from = 32, to = 1024)
    val width: Int = 512,
    @IntRange(from = 32, to = 1024)
    val height: Int = 512,
    val pins: List<Pin> = listOf(),
    val style: MapStyle = MapStyle.MAPSME
) {

    /**
     * Mixes every property with the multiply-by-31 scheme, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = zoom.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + pins.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }
}
