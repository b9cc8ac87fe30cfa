/*
 * Selects only a block image's url, a required string, as a flat selection list.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object BlockImageSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "url", type = GraphQLString.type.notNull()).build()
  )

  /**
   * Returns the same list instance on every read.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
