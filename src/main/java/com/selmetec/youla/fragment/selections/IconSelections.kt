/*
 * Describes a fragment with one nullable url object of type CategoryIconURL, from which only the
 * nullable android string is selected.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.CategoryIconURL
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

object IconSelections {
  /**
   * Nested under url. Its field is nullable, so an icon may carry a url object with no android
   * value.
   */
  private val androidSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "android",
          type = GraphQLString.type
      ).build()
  )

  private val iconUrlSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = CategoryIconURL.type
      )
          .selections(androidSelections)
          .build()
  )

  val __root: List<CompiledSelection> = iconUrlSelections
}
