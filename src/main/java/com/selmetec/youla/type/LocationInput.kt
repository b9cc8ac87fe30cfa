/*
 * Location input where every field defaults to Absent, so callers can send any subset.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class LocationInput(
  val latitude: Optional<Double?> = Optional.Absent,
  val longitude: Optional<Double?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val distanceMax: Optional<Int?> = Optional.Absent
)
