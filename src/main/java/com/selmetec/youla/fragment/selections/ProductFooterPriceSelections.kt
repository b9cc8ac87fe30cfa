/*
 * Lists, as Apollo compiled selections, the fields read for a product footer price block: a
 * required card price, an optional bonuses string and button, a required description and an
 * optional description type. Nested objects pair `__typename` with a fragment whose fields come
 * from another selection object's `__root`.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductCardPrice
import com.selmetec.youla.type.ProductPriceWidgetDescriptionType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductFooterPriceSelections {
  /**
   * This must stay above rootSelections, because object properties initialize in declaration
   * order. The fragment's only possible type equals the field's own type, so a non-null cardPrice
   * always gets the CardPriceSelections fields.
   */
  private val cardPriceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCardPrice",
      possibleTypes = listOf("ProductCardPrice")
    ).selections(CardPriceSelections.__root).build()
  )

  private val buttonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockButton",
      possibleTypes = listOf("BlockActionButton")
    ).selections(ProductBlockButtonSelections.__root).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cardPrice",
      type = ProductCardPrice.type.notNull()
    ).selections(cardPriceSelections).build(),
    CompiledField.Builder(
      name = "bonuses",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "descriptionType",
      type = ProductPriceWidgetDescriptionType.type
    ).build(),
    CompiledField.Builder(
      name = "button",
      type = BlockButton.type
    ).selections(buttonSelections).build()
  )

  /**
   * Returns the same stored list on every read, ready to nest in a parent selection.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
