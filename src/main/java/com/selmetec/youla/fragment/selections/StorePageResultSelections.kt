/*
 * Describes a page result that resolves by __typename to one of three types. A full page is read
 * through StorePageSelections.__root; the InvalidStoreData and ValidationError error types are
 * read through their own selection objects.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StorePageResultSelections {
  /**
   * __typename precedes the fragments so a response can be matched to one of them. Each
   * possibleTypes list holds only its own type name, so no two fragments apply to the same object.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StorePage",
      possibleTypes = listOf("StorePage")
    )
        .selections(StorePageSelections.__root)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "InvalidStoreData",
      possibleTypes = listOf("InvalidStoreData")
    )
        .selections(InvalidStoreDataSelections.__root)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "ValidationError",
      possibleTypes = listOf("ValidationError")
    )
        .selections(ValidationErrorSelections.__root)
        .build()
  )
}
