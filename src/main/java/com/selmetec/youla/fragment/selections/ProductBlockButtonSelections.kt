/*
 * Selects a product block button through __typename and a single inline fragment. Only a
 * BlockActionButton reads the style, title and action fields of
 * ProductBlockActionButtonSelections.__root, and any other type yields just __typename.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductBlockButtonSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockActionButton",
      possibleTypes = listOf("BlockActionButton")
    ).selections(ProductBlockActionButtonSelections.__root).build()
  )
}
