/*
 * Builds the selection set for a product analytics fragment: a flat list of scalar fields, with no
 * nested objects or type conditions. The status flags are booleans, while the mode and promotion
 * fields are ints.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ProductAnalyticsSelections {
  /**
   * engine is the only nullable field. Every other entry is wrapped in notNull(), so a response
   * must supply a value for each of them.
   */
  private val analyticsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "engine",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "promotionType",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isArchived",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isBlocked",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isDeleted",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isExpiring",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isSold",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "archiveMode",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "blockMode",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "soldMode",
          type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * Exposes the ten fields in declaration order. It must stay below analyticsSelections, because
   * object properties initialize top to bottom.
   */
  val __root: List<CompiledSelection> = analyticsSelections
}
