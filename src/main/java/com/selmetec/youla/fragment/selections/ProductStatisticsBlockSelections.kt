/*
 * Selects the statistics block as an id plus three non-null integer counters in one flat Apollo
 * selection list with no fragments. The counters are GraphQL Int values, which the GraphQL spec
 * limits to signed 32-bit range.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductStatisticsBlockSelections {

  /**
   * The owner's statistics block: views in all, views today and favorites.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "views",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewsToday",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "favorites",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
