/*
 * Supplies fixed base addresses for the API and tile endpoints through IUrlResolver, returning the
 * same compile-time constants on every read.
 */
package ru.pelraro.maps.sdk.internal

import ru.brisarex.geo.mapssdk.IUrlResolver

internal class MapsUrlResolver : IUrlResolver {
    companion object {
        const val tilesUrl: String = "https://tiles.maps.vk.com/mobile.html"
        const val apiUrl: String = "https://maps.vk.com"
    }

    override val apiBaseUrl: String
        get() = apiUrl

    override val tilesBaseUrl: String
        get() = tilesUrl
}
