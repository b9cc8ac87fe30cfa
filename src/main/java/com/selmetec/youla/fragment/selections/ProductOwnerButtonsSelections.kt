/*
 * Declares an owner-buttons fragment: an id and a required list of buttons. Each button takes its
 * fields from ProductBlockButtonSelections when its __typename is BlockActionButton.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object ProductOwnerButtonsSelections {
  private val buttonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
          typeCondition = "BlockButton",
          possibleTypes = listOf("BlockActionButton")
        )
        .selections(ProductBlockButtonSelections.__root)
        .build()
  )

  /**
   * The buttons field is [BlockButton!]!, so neither the list nor any element may be null, though
   * the list may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "buttons",
          type = BlockButton.type.notNull().list().notNull()
        )
        .selections(buttonSelections)
        .build()
  )
}
