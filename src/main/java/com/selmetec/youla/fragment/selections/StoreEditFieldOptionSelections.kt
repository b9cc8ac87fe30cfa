/*
 * Lists the two non-null string fields, name and value, selected from a store field option.
 * StoreEditFieldSelections nests this list inside its StoreFieldOption fragment.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreEditFieldOptionSelections {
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
