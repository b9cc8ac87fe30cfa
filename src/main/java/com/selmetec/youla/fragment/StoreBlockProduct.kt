/*
 * Holds openable and visible flags and a product whose type name, optional description and
 * feed-product fragment come together.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockProduct(
  val isOpenable: Boolean,
  val isVisible: Boolean,
  val product: Product
) : Fragment.Data {
  data class Product(
    val `__typename`: String,
    val description: String?,
    val feedProduct: com.selmetec.youla.fragment.FeedProduct
  )
}
