/*
 * Describes the response of the store deletePage mutation. "store" holds "deletePage", which takes
 * the pageId and storeId variables and returns a nullable Boolean scalar.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.StoreMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

internal object DeleteStorePageMutationSelections {
  /**
   * As a scalar result, deletePage has no sub-selections. A null value parses without error, since
   * the type is not marked notNull.
   */
  private val __deletePage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deletePage",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(StoreMutations.__deletePage_pageId).value(CompiledVariable("pageId")).build(),
      CompiledArgument.Builder(StoreMutations.__deletePage_storeId).value(CompiledVariable("storeId")).build()
    ))
    .build()
  )

  private val __store: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "store",
      type = StoreMutations.type
    )
    .selections(__deletePage)
    .build()
  )

  val __root: List<CompiledSelection> = __store
}
