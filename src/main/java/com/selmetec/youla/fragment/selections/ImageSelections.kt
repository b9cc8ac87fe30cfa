/*
 * Gives the selection set for an image fragment: three required fields, with id as a string, num
 * as an int and url as a string.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ImageSelections {
  /**
   * FeedProductSelections nests this list, through __root, inside its images field for each Image
   * element.
   */
  private val idNumUrlSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "num",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = idNumUrlSelections
}
