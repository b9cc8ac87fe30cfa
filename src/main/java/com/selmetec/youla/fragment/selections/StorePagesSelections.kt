/*
 * Selects the pages field as a nullable list of non-null pages. Each page is read through a
 * StorePage fragment whose body is StorePageSelections.__root.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StorePage
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StorePagesSelections {
  /**
   * Selects __typename plus the single StorePage fragment. Its body is shared with the single-page
   * result.
   */
  private val pageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StorePage",
      possibleTypes = listOf("StorePage")
    )
        .selections(StorePageSelections.__root)
        .build()
  )

  /**
   * pages is the only field. Its type allows a null value or an empty list, but not a null item.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pages",
      type = StorePage.type.notNull().list()
    )
        .selections(pageSelections)
        .build()
  )
}
