/*
 * One suggestion entry: id, display texts, and the provider it came from.
 */
package com.selmetec.youla.geo.data.model

data class Prediction(
    val id: String,
    val description: String,
    val primaryText: String,
    val secondaryText: String,
    val source: GeoProvider
)
