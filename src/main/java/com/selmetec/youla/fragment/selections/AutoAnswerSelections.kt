/*
 * Lists the fields an auto-answer fragment selects, every one of them non-null, for Apollo to
 * parse and cache responses; no field has a nested selection, so a single flat list covers the
 * whole fragment.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.AutoAnswerType
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Weekday
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object AutoAnswerSelections {
  /**
   * categoryIds, weekdays and types are each a required list of required elements, so an empty
   * list is allowed but a null list or a null element is not.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
      CompiledField.Builder(name = "categoryIds",
          type = GraphQLInt.type.notNull().list().notNull()).build(),
      CompiledField.Builder(name = "weekdays", type = Weekday.type.notNull().list().notNull()).build(),
      CompiledField.Builder(name = "types", type =
          AutoAnswerType.type.notNull().list().notNull()).build(),
      CompiledField.Builder(name = "message", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "startTime", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "endTime", type = GraphQLString.type.notNull()).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
