/*
 * Describes the response shape of a mutation that closes an info block. The `infoblockClose` field
 * takes the `input` variable and returns only a non-null `success` flag, which `__root` exposes.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.InfoblockCloseResult
import com.selmetec.youla.type.Mutation
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object InfoBlockCloseMutationSelections {
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The argument is bound to the whole `input` variable, so which block to close is decided by the
   * object passed at execution.
   */
  private val infoblockCloseSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("infoblockClose", InfoblockCloseResult.type.notNull())
      .arguments(
        listOf(
          CompiledArgument.Builder(Mutation.__infoblockClose_input).value(CompiledVariable("input")).build()
        )
      )
      .selections(
        selections = successSelections
      )
      .build()
  )

  val __root: List<CompiledSelection> = infoblockCloseSelections
}
