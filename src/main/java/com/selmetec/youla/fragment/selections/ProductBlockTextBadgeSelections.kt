/*
 * Selection set of the text badge fragment: a required style enum and an optional title. __root
 * hands out the same list each time, built once when the object initializes.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockBadgeStyle
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductBlockTextBadgeSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "style", type = BlockBadgeStyle.type.notNull()).build(),
      CompiledField.Builder(name = "title", type = GraphQLString.type).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
