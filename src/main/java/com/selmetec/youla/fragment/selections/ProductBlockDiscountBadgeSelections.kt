/*
 * Describes, for Apollo's response reading, what the discount badge fragment selects: only an
 * optional title string, held in one list built once.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

public object ProductBlockDiscountBadgeSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = GraphQLString.type).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
