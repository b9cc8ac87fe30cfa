/*
 * Selects paging data for a store product list: a count, an end cursor and a next-page flag, all
 * non-null. Since endCursor is non-null, every response carries a string cursor, and hasNextPage
 * tells whether another page exists.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreBlockProductListPageInfoSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "count", type = GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "endCursor", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "hasNextPage", type = GraphQLBoolean.type.notNull()).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
