/*
 * Selections for the complaint block: a required id and a required list of non-null buttons, which
 * may be empty.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductComplaintSelections {
  /**
   * The type condition is the BlockButton interface, but its only possible type is
   * BlockActionButton, so only such buttons get the button fields; a button of any other type
   * carries just its __typename.
   */
  private val buttons: List<CompiledSelection> = listOf(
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
   * The complaint block and its buttons.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "buttons",
      type = BlockButton.type.notNull().list().notNull()
    ).selections(buttons).build()
  )
}
