/*
 * Collects optional search criteria for store products, such as text, location, publish and update
 * dates, price, sort, suggestions and attribute items.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

/**
 * All fields default to Optional.Absent, so callers set only the criteria they need; Present(null)
 * instead carries an explicit null.
 */
data class StoreProductsSearchParams(
  val search: Optional<String?> = Optional.Absent,
  val location: Optional<LocationInput?> = Optional.Absent,
  val datePublished: Optional<DateInput?> = Optional.Absent,
  val dateUpdated: Optional<DateInput?> = Optional.Absent,
  val price: Optional<PriceInput?> = Optional.Absent,
  val sort: Optional<Sort?> = Optional.Absent,
  val suggestedText: Optional<String?> = Optional.Absent,
  val suggestedSubcategory: Optional<Int?> = Optional.Absent,
  val attributes: Optional<List<AttributeItem>?> = Optional.Absent,
  val exb: Optional<String?> = Optional.Absent
)
