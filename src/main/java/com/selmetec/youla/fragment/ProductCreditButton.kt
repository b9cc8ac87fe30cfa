/*
 * Immutable record of an advert's ids, category numbers, price and an optional list of
 * three-string field entries, marked as fragment data.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductCreditButton(
  val id: String,
  val advertUrl: String,
  val categoryId: Int,
  val siteZoneId: Int?,
  val subcategoryId: Int,
  val price: Long,
  val productFields: List<ProductField>?
) : Fragment.Data {
  data class ProductField(
    val rbAlias: String,
    val value: String,
    val slug: String
  )
}
