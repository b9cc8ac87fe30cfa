/*
 * Describes the response shape of a mutation that enables edo for a wallet, as nested compiled
 * selections. The mutation-side `wallet` field holds an `edoEnable` call that takes the `data` and
 * `walletId` variables. The response reads only the returned wallet's `edo.isActive`, so callers
 * learn just the resulting active flag. Each private list wraps the one declared above it, up to
 * `__root`.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletEdo
import com.selmetec.youla.type.WalletEdoEnabledPayload
import com.selmetec.youla.type.WalletMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object EdoEnableMutationSelections {
  /**
   * Only this flag is selected, so any other edo state must be fetched separately.
   */
  private val isActiveSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("isActive", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * `edo` and the `wallet` above it are both non-null, so a payload missing either is a malformed
   * response, not an "inactive" one.
   */
  private val edoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("edo", WalletEdo.type.notNull())
      .selections(
        selections = isActiveSelections
      )
      .build()
  )

  private val walletSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("wallet", Wallet.type.notNull())
      .selections(
        selections = edoSelections
      )
      .build()
  )

  /**
   * Both arguments are bound to variables, `data` and `walletId`, which the operation must
   * declare; the payload itself is nullable.
   */
  private val edoEnableSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("edoEnable", WalletEdoEnabledPayload.type)
      .arguments(
        listOf(
          CompiledArgument.Builder(WalletMutations.__edoEnable_data).value(CompiledVariable("data")).build(),
          CompiledArgument.Builder(WalletMutations.__edoEnable_walletId).value(CompiledVariable("walletId")).build()
        )
      )
      .selections(
        selections = walletSelections
      )
      .build()
  )

  /**
   * Outer namespace field; it must be declared after `edoEnableSelections`, since object
   * properties initialize in order and a forward reference would be null.
   */
  private val walletEdoEnableSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("wallet", WalletMutations.type)
      .selections(
        selections = edoEnableSelections
      )
      .build()
  )

  val __root: List<CompiledSelection> = walletEdoEnableSelections
}
