/*
 * Describes the response shape of the store page update mutation: store, then updatePage with
 * pageId, storeId and title bound from variables, then a result read through
 * StorePageResultSelections. Lists are declared innermost first because object properties
 * initialize top to bottom.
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

object UpdateStorePageMutationSelections {
  /**
   * __typename selects the branch. StorePage, ValidationError and InvalidStoreData all fall under
   * the StorePageResult fragment, so one field set handles both the page and the error outcomes.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "StorePageResult",
        possibleTypes = listOf("StorePage", "ValidationError", "InvalidStoreData")
    )
    .selections(StorePageResultSelections.__root)
    .build()
  )

  /**
   * Each of the three arguments resolves from the same-named operation variable. updatePage is
   * nullable, so a null result is read as null rather than failing.
   */
  private val updatePageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "updatePage",
        type = StorePageResult.type
    )
    .arguments(
        listOf(
          CompiledArgument.Builder(StoreMutations.__updatePage_pageId)
          .value(CompiledVariable("pageId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updatePage_storeId)
          .value(CompiledVariable("storeId"))
          .build(),
          CompiledArgument.Builder(StoreMutations.__updatePage_title)
          .value(CompiledVariable("title"))
          .build()
        )
    )
    .selections(resultSelections)
    .build()
  )

  /**
   * This nullable store wrapper carries only updatePage.
   */
  private val storeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "store",
        type = StoreMutations.type
    )
    .selections(updatePageSelections)
    .build()
  )

  val __root: List<CompiledSelection> = storeSelections
}
