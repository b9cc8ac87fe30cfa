/*
 * Date range input; if from or to is left Absent, that bound is omitted from the request.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class DateInput(
  val from: Optional<Int?> = Optional.Absent,
  val to: Optional<Int?> = Optional.Absent,
)
