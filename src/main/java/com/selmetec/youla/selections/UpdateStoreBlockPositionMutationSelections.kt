/*
 * Describes the response shape of the store block position mutation: store, then
 * updateBlockPosition, then a result read through StoreBlocksResultSelections once __typename is
 * known. Lists are built innermost first, since object properties initialize in declaration order
 * and each outer list reads the one above it.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StoreBlocksResultSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreBlocksResult
import com.selmetec.youla.type.StoreMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object UpdateStoreBlockPositionMutationSelections {
  /**
   * __typename is always read so the reader can match it against the possible types. StoreBlocks,
   * ValidationError and InvalidStoreData all route into the same shared field set, and any other
   * typename reads only __typename.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "StoreBlocksResult",
        possibleTypes = listOf("StoreBlocks", "ValidationError", "InvalidStoreData")
    )
    .selections(StoreBlocksResultSelections.__root)
    .build()
  )

  /**
   * The four arguments, blockId, nextBlockId, pageId and storeId, are each bound to the operation
   * variable of the same name. A mismatch between these strings and the operation's variable names
   * would leave the argument unresolved. The result field is nullable.
   */
  private val updateBlockPositionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "updateBlockPosition",
        type = StoreBlocksResult.type
    )
    .arguments(
        listOf(
          CompiledArgument.Builder(StoreMutations.__updateBlockPosition_blockId)
          .value(CompiledVariable("blockId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updateBlockPosition_nextBlockId)
          .value(CompiledVariable("nextBlockId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updateBlockPosition_pageId)
          .value(CompiledVariable("pageId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updateBlockPosition_storeId)
          .value(CompiledVariable("storeId"))
          .build()
        )
    )
    .selections(resultSelections)
    .build()
  )

  /**
   * This store field only wraps updateBlockPosition; it is nullable, so a null store skips
   * everything below it.
   */
  private val storeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "store",
        type = StoreMutations.type
    )
    .selections(updateBlockPositionSelections)
    .build()
  )

  val __root: List<CompiledSelection> = storeSelections
}
