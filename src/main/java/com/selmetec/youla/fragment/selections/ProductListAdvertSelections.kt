package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLID
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object ProductListAdvertSelections {
  /**
   * Selects only the id. This fragment exposes nothing else of the advert.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
