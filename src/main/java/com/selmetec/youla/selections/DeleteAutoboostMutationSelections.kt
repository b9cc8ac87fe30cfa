/*
 * Describes the response of the autoBoostSingle delete mutation. The root field "autoBoostSingle"
 * holds "delete", which takes the productID variable and returns a non-null Boolean scalar, so
 * there is nothing deeper to select.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.AutoBoostSingleMutations
import com.selmetec.youla.type.GraphQLBoolean
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

internal object DeleteAutoboostMutationSelections {
  /**
   * Being a scalar, "delete" has no .selections() call. The argument is bound to the variable
   * named "productID", spelled exactly as here.
   */
  private val __delete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "delete",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(AutoBoostSingleMutations.__delete_productID).value(CompiledVariable("productID")).build()
    ))
    .build()
  )

  private val __autoBoostSingle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "autoBoostSingle",
      type = AutoBoostSingleMutations.type
    )
    .selections(__delete)
    .build()
  )

  val __root: List<CompiledSelection> = __autoBoostSingle
}
