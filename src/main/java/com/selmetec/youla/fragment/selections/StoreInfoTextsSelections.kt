/*
 * Selects a name/value pair of non-null strings from a store info text entry. It has the same
 * shape as the field option selection but is kept as its own list.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreInfoTextsSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
