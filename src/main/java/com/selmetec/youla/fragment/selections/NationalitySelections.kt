/*
 * Defines the selection set for a nationality fragment with a required int id, a required string
 * name and a required int order.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object NationalitySelections {
  /**
   * None of these fields can be null in parsed data, since each type is wrapped in notNull().
   */
  private val idNameOrderSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "order",
          type = GraphQLInt.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = idNameOrderSelections
}
