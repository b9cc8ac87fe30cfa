/*
 * Describes a fragment that selects two lists of strings, clickUrls and showUrls.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PixelSelections {
  /**
   * Each list may itself be null, because list() is not followed by notNull(). When a list is
   * present, its elements are non-null strings.
   */
  private val clickShowUrlSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "clickUrls",
          type = GraphQLString.type.notNull().list()
      ).build(),
      CompiledField.Builder(
          name = "showUrls",
          type = GraphQLString.type.notNull().list()
      ).build()
  )

  val __root: List<CompiledSelection> = clickShowUrlSelections
}
