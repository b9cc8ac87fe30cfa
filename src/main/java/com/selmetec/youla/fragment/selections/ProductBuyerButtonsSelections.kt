/*
 * Selections for the buyer buttons fragment: a required id, a required list of non-null button
 * groups, which may be empty, an optional tooltip text and a required description.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButtonGroup
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductBuyerButtonsSelections {
  /**
   * __typename decides which fragment applies to a group: BlockGroupSingleButton takes the single
   * button selections and BlockGroupDoubleButton the double ones, while any other type gets only
   * __typename. Those nested __root lists belong to other objects and are read when this list is
   * built.
   */
  private val buttonGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockGroupSingleButton",
      possibleTypes = listOf("BlockGroupSingleButton")
    ).selections(ProductGroupSingleButtonSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockGroupDoubleButton",
      possibleTypes = listOf("BlockGroupDoubleButton")
    ).selections(ProductGroupDoubleButtonSelections.__root).build()
  )

  /**
   * The buyer's button groups, with an optional tooltip and a description.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "buttonGroups",
      type = BlockButtonGroup.type.notNull().list().notNull()
    ).selections(buttonGroups).build(),
    CompiledField.Builder(
      name = "tooltipText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
