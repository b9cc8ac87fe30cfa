/*
 * Holds one parsed store block with a single product: required id and type, optional preview texts
 * and lists, and wrappers pairing each nested object's __typename with the fragment parsed from
 * it.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockSingleProduct(
  val id: String,
  val type: String,
  val previewTitle: String?,
  val previewDescription: String?,
  val item: Item?,
  val errosNullable: List<ErrosNullable>?,
  val actions: List<String>?,
  val warnings: List<Warning>?
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val storeBlockProduct: StoreBlockProduct
  )

  data class ErrosNullable(
    val __typename: String,
    val storeEditFieldError: StoreEditFieldError
  )

  data class Warning(
    val __typename: String,
    val storeBlockWarning: StoreBlockWarning
  )
}
