/*
 * Lists the Apollo compiled selections for a block holding two buttons. Each button is required,
 * and each is filled from ProductBlockButtonSelections through a BlockButton fragment.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductGroupDoubleButtonSelections {
  /**
   * This has the same shape as secondButtonSelections, but each field keeps its own list, so
   * changing one button's fields leaves the other untouched.
   */
  private val firstButtonSelections: List<CompiledSelection> = listOf(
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
   * The fragment's condition is BlockButton, but BlockActionButton is its only possible type, so
   * the button fields apply only when `__typename` is BlockActionButton.
   */
  private val secondButtonSelections: List<CompiledSelection> = listOf(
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
      name = "first",
      type = BlockButton.type.notNull()
    ).selections(firstButtonSelections).build(),
    CompiledField.Builder(
      name = "second",
      type = BlockButton.type.notNull()
    ).selections(secondButtonSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
