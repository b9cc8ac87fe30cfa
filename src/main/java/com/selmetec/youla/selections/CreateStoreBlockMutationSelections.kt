/*
 * Describes the response of the store createBlock mutation: "store", then "createBlock" with four
 * variable-bound arguments, then a polymorphic result. The result carries "__typename" plus a
 * fragment on StoreBlockResult, so the parser learns the concrete type before it applies the
 * shared StoreBlockResultSelections.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StoreBlockResultSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreBlockResult
import com.selmetec.youla.type.StoreMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

internal object CreateStoreBlockMutationSelections {
  /**
   * "__typename" lets the parser tell the concrete type. The fragment applies to seven possible
   * types: five block kinds and the ValidationError and InvalidStoreData error types. A typename
   * outside this list does not match the fragment.
   */
  private val __StoreBlockResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockResult",
      possibleTypes = listOf("StoreBlockContacts", "StoreBlockText", "StoreBlockProductList", "StoreBlockProduct", "StoreBlockGalleryText", "ValidationError", "InvalidStoreData")
    ).selections(StoreBlockResultSelections.__root)
    .build()
  )

  /**
   * The result type is nullable. The arguments data, pageId, storeId and type are each bound to
   * the operation variable of the same name.
   */
  private val __createBlock: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createBlock",
      type = StoreBlockResult.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(StoreMutations.__createBlock_data).value(CompiledVariable("data")).build(),
      CompiledArgument.Builder(StoreMutations.__createBlock_pageId).value(CompiledVariable("pageId")).build(),
      CompiledArgument.Builder(StoreMutations.__createBlock_storeId).value(CompiledVariable("storeId")).build(),
      CompiledArgument.Builder(StoreMutations.__createBlock_type).value(CompiledVariable("type")).build()
    ))
    .selections(__StoreBlockResult)
    .build()
  )

  private val __store: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "store",
      type = StoreMutations.type
    )
    .selections(__createBlock)
    .build()
  )

  /**
   * An alias of __store, so the root and the "store" level are the same list.
   */
  val __root: List<CompiledSelection> = __store
}
