package com.vk.superapp.api.dto.geo.staticmap

/**
 * The look of a static map; [value] is what the request sends as "style".
 */
enum class MapStyle(val value: String) {
    MAPSME("mapsme")
}
