/*
 * Holds a product's parsed location: address, coordinates, an exact-address flag and optional
 * distance and notice texts.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductGeo(
  val id: String,
  val address: String,
  val showExactAddress: Boolean,
  val coordinates: Coordinates,
  val distanceText: String?,
  val noticeText: String?
) : Fragment.Data {
  data class Coordinates(
    val latitude: Double,
    val longitude: Double
  )
}
