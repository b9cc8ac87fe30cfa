/*
 * Holds a product footer price fragment; CardPrice and Button pair a nested object's __typename
 * with a fragment parsed from that same object.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductPriceWidgetDescriptionType
import com.apollographql.apollo.api.Fragment

data class ProductFooterPrice(
  val cardPrice: CardPrice,
  val bonuses: kotlin.String?,
  val description: kotlin.String,
  val descriptionType: ProductPriceWidgetDescriptionType?,
  val button: Button?
) : Fragment.Data {
  data class Button(
    val __typename: kotlin.String,
    val productBlockButton: ProductBlockButton
  )

  data class CardPrice(
    val __typename: kotlin.String,
    val cardPrice: com.selmetec.youla.fragment.CardPrice
  )
}
