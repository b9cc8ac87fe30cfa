/*
 * Describes a page-list result that resolves by __typename into one of three shapes. The page list
 * is read through StorePagesSelections.__root; the InvalidStoreData and ValidationError error
 * shapes use their own selection objects.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StorePagesResultSelections {
  /**
   * Mirrors StorePageResultSelections, with StorePages in place of StorePage. The two error
   * fragments reuse the same selection objects, so an error has the same fields in both results.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StorePages",
      possibleTypes = listOf("StorePages")
    )
        .selections(StorePagesSelections.__root)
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
