/*
 * Field selections Apollo uses to read the boost block fragment: a required id, title and icon
 * url, plus a required autoboost object whose subfields come from the autoboost list.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductAutoboostSingle
import com.selmetec.youla.type.Timestamp
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductBoostBlockSelections {
  /**
   * autoboost is declared above __root because object properties initialize in order and __root
   * reads it; isEnabled is required, while nextLaunchAtTs may be null.
   */
  private val autoboost: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nextLaunchAtTs",
      type = Timestamp.type
    ).build()
  )

  /**
   * The boost block with the state of the automatic boost.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "autoboost",
      type = ProductAutoboostSingle.type.notNull()
    ).selections(autoboost).build()
  )
}
