/*
 * Describes the response of the store createPage mutation: "store", then "createPage" taking the
 * storeId and title variables, then a StorePageResult. That result is read through "__typename"
 * and the shared StorePageResultSelections fragment.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StorePageResultSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreMutations
import com.selmetec.youla.type.StorePageResult
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

internal object CreateStorePageMutationSelections {
  /**
   * The fragment matches StorePage on success or the ValidationError or InvalidStoreData error
   * types. "__typename" tells the parser which one arrived.
   */
  private val __StorePageResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StorePageResult",
      possibleTypes = listOf("StorePage", "ValidationError", "InvalidStoreData")
    ).selections(StorePageResultSelections.__root)
    .build()
  )

  /**
   * createPage is nullable. Its two arguments are bound to the operation variables storeId and
   * title.
   */
  private val __createPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createPage",
      type = StorePageResult.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(StoreMutations.__createPage_storeId).value(CompiledVariable("storeId")).build(),
      CompiledArgument.Builder(StoreMutations.__createPage_title).value(CompiledVariable("title")).build()
    ))
    .selections(__StorePageResult)
    .build()
  )

  private val __store: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "store",
      type = StoreMutations.type
    )
    .selections(__createPage)
    .build()
  )

  val __root: List<CompiledSelection> = __store
}
