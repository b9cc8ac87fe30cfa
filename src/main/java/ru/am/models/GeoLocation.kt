/*
 * Holds a serializable latitude and longitude pair, both defaulting to zero.
 */
package ru.am.models

import java.io.Serializable

data class GeoLocation(
    var lat: Double = 0.0,
    var lng: Double = 0.0
): Serializable
