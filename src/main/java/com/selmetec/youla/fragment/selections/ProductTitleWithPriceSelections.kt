/*
 * Describes the title-with-price block for Apollo: a non-null title and card price plus a nullable
 * button, with each object field narrowed by __typename to a shared fragment. The button and
 * productCardPrice lists are declared first because __root passes them to selections() while it is
 * being built.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductCardPrice
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductTitleWithPriceSelections {
  /**
   * The fragment's type condition is BlockButton, but its possible types list only
   * BlockActionButton. The button fields therefore apply only when __typename is
   * BlockActionButton; any other __typename gets nothing beyond the __typename itself.
   */
  private val button: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockButton",
      possibleTypes = listOf("BlockActionButton")
    ).selections(ProductBlockButtonSelections.__root).build()
  )

  /**
   * Same shape as the price list in ProductScreenSelections, reusing the card price fragment for
   * the non-null productCardPrice field.
   */
  private val productCardPrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCardPrice",
      possibleTypes = listOf("ProductCardPrice")
    ).selections(CardPriceSelections.__root).build()
  )

  /**
   * The title with the card price and an optional button.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "button",
      type = BlockButton.type
    ).selections(button).build(),
    CompiledField.Builder(
      name = "productCardPrice",
      type = ProductCardPrice.type.notNull()
    ).selections(productCardPrice).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
