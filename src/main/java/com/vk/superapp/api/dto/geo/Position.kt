/*
 * Holds a Float latitude and longitude, annotated to ±90 and ±180.
 */
package com.vk.superapp.api.dto.geo

import androidx.annotation.FloatRange

data class Position(
    @FloatRange(from = -90.0, to = 90.0) val latitude: Float,
    @FloatRange(from = -180.0, to = 180.0) val longitude: Float
)
