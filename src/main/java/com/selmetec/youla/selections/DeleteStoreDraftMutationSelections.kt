/*
 * Describes the response of the store deleteDrafts mutation. The path runs from "store" to
 * "deleteDrafts", which takes the storeId variable, to a StoreHandleResult. That result is read
 * through "__typename" and the shared StoreHandleResultSelections fragment.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StoreHandleResultSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreHandleResult
import com.selmetec.youla.type.StoreMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

internal object DeleteStoreDraftMutationSelections {
  /**
   * The fragment matches StoreHandleSuccess or InvalidStoreData. "__typename" tells the parser
   * which of the two arrived before the shared fields are read.
   */
  private val __StoreHandleResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreHandleResult",
      possibleTypes = listOf("StoreHandleSuccess", "InvalidStoreData")
    ).selections(StoreHandleResultSelections.__root)
    .build()
  )

  /**
   * deleteDrafts is nullable, and storeId is its only argument.
   */
  private val __deleteDrafts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteDrafts",
      type = StoreHandleResult.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(StoreMutations.__deleteDrafts_storeId).value(CompiledVariable("storeId")).build()
    ))
    .selections(__StoreHandleResult)
    .build()
  )

  private val __store: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "store",
      type = StoreMutations.type
    )
    .selections(__deleteDrafts)
    .build()
  )

  val __root: List<CompiledSelection> = __store
}
