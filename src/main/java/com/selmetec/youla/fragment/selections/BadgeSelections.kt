/*
 * Selects a badge's title, colorBackground and colorText as plain strings, every one of them
 * nullable, so a response may leave any of them null.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

public object BadgeSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "colorBackground", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "colorText", type = GraphQLString.type).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
