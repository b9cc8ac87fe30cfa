/*
 * Describes the selection tree for a mutation that calls store.publishDrafts with the storeId
 * variable and reads its StoreHandleResult. Lists go from innermost to outermost, and each refers
 * only to lists declared above it. __root exposes the store field at the top.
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

public object PublishStoreDraftMutationSelections {
  /**
   * The fragment uses the abstract type StoreHandleResult as its condition, so both listed
   * concrete types, StoreHandleSuccess and InvalidStoreData, take
   * StoreHandleResultSelections.__root. __typename tells which of the two came back.
   */
  private val __storeHandleResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreHandleResult",
      possibleTypes = listOf("StoreHandleSuccess", "InvalidStoreData")
    ).selections(
      StoreHandleResultSelections.__root
    ).build()
  )

  /**
   * publishDrafts has no notNull wrapper, so this description allows a null value for it.
   */
  private val __publishDraftsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "publishDrafts",
      type = StoreHandleResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(StoreMutations.__publishDrafts_storeId).value(CompiledVariable("storeId"))
      .build()
    )).selections(__storeHandleResultSelections
    ).build()
  )

  private val __storeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "store",
      type = StoreMutations.type
    ).selections(__publishDraftsSelections
    ).build()
  )

  public val __root: List<CompiledSelection> = __storeSelections
}
