/*
 * Input for a product-list block; productIds is omitted from the request while Absent.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class StoreBlockProductListInput(
  val title: String,
  val listType: String,
  val productIds: Optional<List<String>?> = Optional.Absent
)
