/*
 * Describes, for the Apollo runtime, a fragment that selects two non-null strings, title and
 * message; the public __root only points at the private list.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object EmptyProductsMetaSelections {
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
   * Must stay below the list it reads, because object properties initialize in declaration order.
   */
  val __root: List<CompiledSelection> = titleMessageSelections
}
