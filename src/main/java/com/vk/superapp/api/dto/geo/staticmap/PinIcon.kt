/*
 * Pin icon whose text form joins color and image with an underscore.
 */
package com.vk.superapp.api.dto.geo.staticmap

data class PinIcon(
    val color: String,
    val image: String
) {

    override fun toString(): String = "${color}_${image}"
}
