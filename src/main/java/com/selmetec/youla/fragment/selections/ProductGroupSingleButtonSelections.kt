/*
 * Lists the Apollo compiled selections for a block with one required button, whose fields come
 * from ProductBlockButtonSelections.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductGroupSingleButtonSelections {
  /**
   * `__typename` is selected so a response can be checked against BlockActionButton, the
   * fragment's only possible type, before the button fields are read.
   */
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
      name = "button",
      type = BlockButton.type.notNull()
    ).selections(buttonSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
