/*
 * Describes the response shape of the store block update mutation: store, then updateBlock, then a
 * type-checked result whose fields come from StoreBlockResultSelections. Lists are declared
 * innermost first because object properties initialize top to bottom and each outer list embeds
 * the one declared above it.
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

object UpdateStoreBlockMutationSelections {
  /**
   * A single fragment covers every possible result type, block kinds and ValidationError or
   * InvalidStoreData alike. The shared StoreBlockResultSelections then decides per type what is
   * read, and __typename must be present for that choice, for example StoreBlockText versus
   * ValidationError.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "StoreBlockResult",
        possibleTypes = listOf("StoreBlockContacts", "StoreBlockText", "StoreBlockProductList",
            "StoreBlockProduct", "StoreBlockGalleryText", "ValidationError", "InvalidStoreData")
    )
    .selections(StoreBlockResultSelections.__root)
    .build()
  )

  /**
   * Each of the five arguments is bound by name to an operation variable, so renaming a variable
   * in the operation means changing the matching string here. The field type is nullable, so a
   * null result is accepted.
   */
  private val updateBlockSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "updateBlock",
        type = StoreBlockResult.type
    )
    .arguments(
        listOf(
          CompiledArgument.Builder(StoreMutations.__updateBlock_blockId)
          .value(CompiledVariable("blockId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updateBlock_data)
          .value(CompiledVariable("data"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updateBlock_pageId)
          .value(CompiledVariable("pageId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updateBlock_storeId)
          .value(CompiledVariable("storeId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updateBlock_type)
          .value(CompiledVariable("type"))
          .build()
        )
    )
    .selections(resultSelections)
    .build()
  )

  /**
   * This is the same nullable store entry field used by the other store mutations here; only the
   * nested selection differs.
   */
  private val storeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "store",
        type = StoreMutations.type
    )
    .selections(updateBlockSelections)
    .build()
  )

  val __root: List<CompiledSelection> = storeSelections
}
