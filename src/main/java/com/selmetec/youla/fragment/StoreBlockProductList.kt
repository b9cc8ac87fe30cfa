/*
 * Holds the data of the StoreBlockProductList fragment: block metadata and a listType, plus
 * optional lists. Each entry in items, errosNullable and warnings pairs its __typename with a
 * required embedded fragment.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.StoreBlockProductListType
import com.apollographql.apollo.api.Fragment

data class StoreBlockProductList(
  val id: String,
  val type: String,
  val previewTitle: String?,
  val previewDescription: String?,
  val title: String,
  val listType: StoreBlockProductListType,
  val items: List<Item>?,
  val errosNullable: List<ErrosNullable>?,
  val actions: List<String>?,
  val warnings: List<Warning>?,
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val storeBlockProduct: StoreBlockProduct,
  )

  data class ErrosNullable(
    val __typename: String,
    val storeEditFieldError: StoreEditFieldError,
  )

  data class Warning(
    val __typename: String,
    val storeBlockWarning: StoreBlockWarning,
  )
}
