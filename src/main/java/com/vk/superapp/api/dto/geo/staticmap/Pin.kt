/*
 * Map pin whose text form is latitude,longitude, then the icon text.
 */
package com.vk.superapp.api.dto.geo.staticmap

import com.vk.superapp.api.dto.geo.Position

data class Pin(
    val position: Position,
    val icon: PinIcon
) {

    override fun toString(): String = "${position.latitude},${position.longitude},${icon}"
}
