/*
 * Holds a product's id and title, a required card price and an optional button, each nested part
 * pairing its __typename with a fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductTitleWithPrice(
  val id: String,
  val button: Button?,
  val productCardPrice: ProductCardPrice,
  val title: String
) : Fragment.Data {

  data class Button(
    val __typename: String,
    val productBlockButton: ProductBlockButton
  )

  data class ProductCardPrice(
    val __typename: String,
    val cardPrice: CardPrice
  )
}
