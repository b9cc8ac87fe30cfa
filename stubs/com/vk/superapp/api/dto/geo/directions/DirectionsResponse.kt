// Stand-in for the maker's SuperApp SDK geo directions answer (com.vk.superapp.api.dto.geo.directions.DirectionsResponse): nothing in the tree reads
// its contents, so the answer is kept whole.
package com.vk.superapp.api.dto.geo.directions

import com.google.gson.JsonObject

data class DirectionsResponse(
    val trip: JsonObject? = null,
)
