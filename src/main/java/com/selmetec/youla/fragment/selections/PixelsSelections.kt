/*
 * Holds the selections of a fragment with two string lists named click and show, exposed through
 * __root.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PixelsSelections {
  /**
   * Same nullability as in PixelSelections: the lists are nullable, but their elements are not.
   */
  private val clickShowSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "click",
          type = GraphQLString.type.notNull().list()
      ).build(),
      CompiledField.Builder(
          name = "show",
          type = GraphQLString.type.notNull().list()
      ).build()
  )

  val __root: List<CompiledSelection> = clickShowSelections
}
