/*
 * Optional analytics identifiers for a product screen request; Absent fields are omitted.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class ProductScreenRequestAnalytics(
  val similarQueryId: Optional<String?> = Optional.Absent,
  val searchId: Optional<String?> = Optional.Absent
)
