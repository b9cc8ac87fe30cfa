/*
 * Holds GraphQL input values: text is required, while every Optional field defaults to Absent and
 * is then left out of the request.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class SuggestionsParams(
  val text: String,
  val categoryId: Optional<Int?> = Optional.Absent,
  val subcategoryId: Optional<Int?> = Optional.Absent,
  val storeId: Optional<String?> = Optional.Absent,
  val limitFiltered: Optional<Int?> = Optional.Absent,
  val limitTotal: Optional<Int?> = Optional.Absent
)
