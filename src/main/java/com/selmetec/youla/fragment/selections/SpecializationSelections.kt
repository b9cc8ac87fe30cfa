/*
 * Selects a specialization's id and title. The id here is a non-null Int rather than a String or
 * ID like the other ids in this package, so readers get a number.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object SpecializationSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
