/*
 * Immutable suggestion holding an id, its display texts and the GeoProvider it came from; as a
 * data class it compares by value.
 */
package com.selmetec.youla.location.geo.api.domain

import com.selmetec.youla.location.common.domain.GeoProvider

data class Prediction(
    val id: String,
    val description: String,
    val primaryText: String,
    val secondaryText: String,
    val source: GeoProvider
)
