package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object ProductGroupSingleButtonSelections {
  /**
   * The shared button fragment applies only when __typename is BlockActionButton.
   */
  private val buttonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockButton",
      possibleTypes = listOf("BlockActionButton")
    ).selections(ProductBlockButtonSelections.__root).build()
  )

  /**
   * Unlike the footer and moderation buttons, this button is non-null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "button",
      type = CompiledGraphQL._notNull(BlockButton.type)
    ).selections(buttonSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
