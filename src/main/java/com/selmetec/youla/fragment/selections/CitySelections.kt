/*
 * Selects a city's two required strings, city and cityName, as a flat selection list with no
 * nested objects; __root returns that same list on every read.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object CitySelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "city", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "cityName", type = GraphQLString.type.notNull()).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
