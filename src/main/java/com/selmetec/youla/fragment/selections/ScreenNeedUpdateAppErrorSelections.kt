/*
 * Selects the title and message, both non-null strings, for the need-update-app screen error.
 * __root returns the private list, which is built once, when the object is first accessed.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ScreenNeedUpdateAppErrorSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "message", type = GraphQLString.type.notNull()).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
