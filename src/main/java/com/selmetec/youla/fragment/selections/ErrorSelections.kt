/*
 * Holds the compiled selection set of a fragment with one non-null string field, message,
 * published through __root.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ErrorSelections {
  private val messageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Declared after messageSelections so that the list is already set when this reads it.
   */
  val __root: List<CompiledSelection> = messageSelections
}
