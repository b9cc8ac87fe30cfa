/*
 * Declares a fragment's selections of two required strings, title then message, which are the same
 * fields that EmptyProductsMetaSelections selects.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object MessageMetaSelections {
  private val titleMessageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Read only after titleMessageSelections has been set, because of declaration order.
   */
  val __root: List<CompiledSelection> = titleMessageSelections
}
