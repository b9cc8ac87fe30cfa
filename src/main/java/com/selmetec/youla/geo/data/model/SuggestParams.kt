/*
 * Holds the typed text and the location for a place suggestion request.
 */
package com.selmetec.youla.geo.data.model

import com.selmetec.youla.location.Location

class SuggestParams(
    val text: String,
    val location: Location
)
