/*
 * Selects only the user's non-null ID for Apollo. The __root getter returns the same private list
 * instance on every read instead of building a new one.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLID
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductUserSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
