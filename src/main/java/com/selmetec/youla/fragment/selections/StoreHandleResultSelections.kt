/*
 * Describes a store handling result that resolves to one of two types. __typename is read first,
 * then an inline fragment for each type picks the fields to read.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreHandleResultSelections {
  /**
   * On success, only the non-null id string is selected.
   */
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The InvalidStoreData branch reuses InvalidStoreDataSelections.__root, so its fields change
   * whenever that object does. A __typename matching neither fragment leaves just the type name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreHandleSuccess",
      possibleTypes = listOf("StoreHandleSuccess")
    )
        .selections(successSelections)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "InvalidStoreData",
      possibleTypes = listOf("InvalidStoreData")
    )
        .selections(InvalidStoreDataSelections.__root)
        .build()
  )
}
