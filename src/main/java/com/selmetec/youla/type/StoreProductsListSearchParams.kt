/*
 * Groups optional filters and a sort choice for listing store products.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent, which is distinct from Optional.Present(null), an
 * explicit null value.
 */
data class StoreProductsListSearchParams(
  val search: Optional<String?> = Optional.Absent,
  val categories: Optional<List<Int>?> = Optional.Absent,
  val subcategories: Optional<List<Int>?> = Optional.Absent,
  val sort: Optional<StoreProductListSort?> = Optional.Absent
)
