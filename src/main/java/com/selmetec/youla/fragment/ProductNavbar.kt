/*
 * Holds a product navigation bar's title, card price, optional menu of titled actions, favorite
 * flag and share text and URL.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductNavbar(
  val title: String,
  val cardPrice: CardPrice,
  val menu: Menu?,
  val isFavorite: Boolean?,
  val shareUrl: String?,
  val shareText: String?
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val productBlockAction: ProductBlockAction
  )

  /**
   * The inner field's type is fully qualified because this nested class has the same simple name.
   */
  data class CardPrice(
    val __typename: String,
    val cardPrice: com.selmetec.youla.fragment.CardPrice
  )

  data class Item(
    val title: String,
    val action: Action
  )

  data class Menu(
    val items: List<Item>
  )
}
