/*
 * Describes, as data for the Apollo runtime, the fields a product navbar fragment requests: a
 * title, a card price, an optional menu whose items each have a title and an action, a favourite
 * flag, and share URL and text. The public __root list is the entry point. Each private list is
 * the sub-selection of one object-typed field and is attached with selections(), so the tree nests
 * cardPrice, menu, items and action. The price and action fields take their inner fields from
 * other objects' __root lists through type-conditioned fragments.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockAction
import com.selmetec.youla.type.BlockMenu
import com.selmetec.youla.type.BlockMenuItem
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductCardPrice
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object ProductNavbarSelections {
  /**
   * Selecting __typename next to the fragment lets the runtime compare the concrete type with
   * possibleTypes. Here the type condition and the only possible type are the same, so every
   * cardPrice gets the CardPriceSelections fields.
   */
  private val cardPriceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
          typeCondition = "ProductCardPrice",
          possibleTypes = listOf("ProductCardPrice")
        )
        .selections(CardPriceSelections.__root)
        .build()
  )

  /**
   * The fragment applies only when __typename is one of the 20 listed action types. For example,
   * an action typed BlockOpenLinkAction receives the ProductBlockActionSelections fields, while a
   * type missing from the list keeps only __typename. A new server action type gets those fields
   * only once its name is added here.
   */
  private val actionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
          typeCondition = "BlockAction",
          possibleTypes = listOf("BlockAddProductDiscountAction", "BlockApplyForVacancyAction",
              "BlockArchiveProductAction", "BlockBuyProductAction", "BlockCallToSellerAction",
              "BlockChangeProductAction", "BlockComplainToProductAction",
              "BlockCreatePortfolioAction", "BlockDeleteProductAction",
              "BlockEditPortfolioAction", "BlockOpenLinkAction", "BlockPublishProductAction",
              "BlockRemoveProductDiscountAction", "BlockRespondToProposalAction",
              "BlockPromoteProductAction", "BlockShowOrderDetailsAction",
              "BlockSubscribeToSellerAction", "BlockWriteToModerationSupportAction",
              "BlockWriteToSellerAction", "BlockWriteToSupportAction")
        )
        .selections(ProductBlockActionSelections.__root)
        .build()
  )

  private val menuItemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "action",
          type = BlockAction.type.notNull()
        )
        .selections(actionSelections)
        .build()
  )

  /**
   * The items type reads as [BlockMenuItem!]!: the list and each element are non-null, though an
   * empty list is still valid. Because menu itself is nullable, this list is only walked when a
   * menu is present.
   */
  private val menuSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "items",
          type = BlockMenuItem.type.notNull().list().notNull()
        )
        .selections(menuItemSelections)
        .build()
  )

  /**
   * This is declared after the private lists it references because Kotlin initializes object
   * properties from top to bottom, so each nested list must already exist when this one is built.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "cardPrice",
          type = ProductCardPrice.type.notNull()
        )
        .selections(cardPriceSelections)
        .build(),
    CompiledField.Builder(
          name = "menu",
          type = BlockMenu.type
        )
        .selections(menuSelections)
        .build(),
    CompiledField.Builder(
          name = "isFavorite",
          type = GraphQLBoolean.type
        )
        .build(),
    CompiledField.Builder(
          name = "shareUrl",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "shareText",
          type = GraphQLString.type
        )
        .build(),
  )
}
