/*
 * Holds a button block's product, whose optional item pairs a type name with a StoreBlockProduct
 * fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockButtonProduct(
  val id: String,
  val title: String,
  val item: Item?
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val storeBlockProduct: StoreBlockProduct
  )
}
