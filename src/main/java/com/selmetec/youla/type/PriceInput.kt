/*
 * GraphQL input with optional from and to bounds; Absent omits a bound, while Present(null) sends
 * null.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class PriceInput(
  val from: Optional<Double?> = Optional.Absent,
  val to: Optional<Double?> = Optional.Absent,
)
