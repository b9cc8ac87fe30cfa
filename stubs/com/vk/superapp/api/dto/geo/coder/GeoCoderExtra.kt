// Stand-in for the maker's SuperApp SDK geocoder options (com.vk.superapp.api.dto.geo.coder.GeoCoderExtra): result count, language
// and the answer fields asked for.
package com.vk.superapp.api.dto.geo.coder

data class GeoCoderExtra(
    val limit: Int,
    val lang: String,
    val fields: List<Field> = emptyList(),
) {
    /** An answer field, by its name in the request. */
    data class Field(val value: String)
}
