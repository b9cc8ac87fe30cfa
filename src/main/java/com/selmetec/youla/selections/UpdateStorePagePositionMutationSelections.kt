/*
 * Describes the response shape of the store page position mutation: store, then updatePagePosition
 * with nextPageId, pageId and storeId bound from variables, then a result read through
 * StorePagesResultSelections. Inner lists are declared first because object properties initialize
 * in declaration order and each outer list embeds the one above it.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StorePagesResultSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreMutations
import com.selmetec.youla.type.StorePagesResult
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object UpdateStorePagePositionMutationSelections {
  /**
   * __typename is always read. When it is StorePages, ValidationError or InvalidStoreData, the
   * shared StorePagesResultSelections fields are read; any other value yields only the typename.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "StorePagesResult",
        possibleTypes = listOf("StorePages", "ValidationError", "InvalidStoreData")
    )
    .selections(StorePagesResultSelections.__root)
    .build()
  )

  /**
   * The arguments are listed in name order, each bound to the variable of the same name, so
   * nextPageId must exist as an operation variable just like pageId and storeId.
   */
  private val updatePagePositionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "updatePagePosition",
        type = StorePagesResult.type
    )
    .arguments(
        listOf(
          CompiledArgument.Builder(StoreMutations.__updatePagePosition_nextPageId)
          .value(CompiledVariable("nextPageId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updatePagePosition_pageId)
          .value(CompiledVariable("pageId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updatePagePosition_storeId)
          .value(CompiledVariable("storeId"))
          .build()
        )
    )
    .selections(resultSelections)
    .build()
  )

  /**
   * This nullable store wrapper carries only updatePagePosition.
   */
  private val storeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "store",
        type = StoreMutations.type
    )
    .selections(updatePagePositionSelections)
    .build()
  )

  val __root: List<CompiledSelection> = storeSelections
}
