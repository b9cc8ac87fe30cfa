/*
 * Describes, as nested Apollo compiled selections, the response shape of a mutation that disables
 * edo for a wallet: the mutation-side `wallet` field holds an `edoDisable` call keyed by the
 * `walletId` variable, and that call's payload returns a `wallet` read through the
 * DocumentManagementDataSelections fragment. Each private list covers one level and wraps the list
 * declared just above it, and `__root` exposes the outermost level. Field names, arguments and
 * nullability here must agree with the operation text and the schema, or responses will not line
 * up with these selections.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.DocumentManagementDataSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletEdoDisablePayload
import com.selmetec.youla.type.WalletMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object EdoDisableMutationSelections {
  /**
   * Requesting `__typename` next to the fragment lets the concrete type be matched against the
   * `Wallet` condition before the fragment's fields are applied.
   */
  private val walletFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Wallet",
      possibleTypes = listOf("Wallet")
    )
      .selections(
        selections = DocumentManagementDataSelections.__root
      )
      .build()
  )

  /**
   * The payload's `wallet` is non-null, so a payload with no wallet counts as an invalid response,
   * not as an empty one.
   */
  private val walletSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("wallet", Wallet.type.notNull())
      .selections(
        selections = walletFragmentSelections
      )
      .build()
  )

  /**
   * `edoDisable` is nullable, so a null payload carries no wallet; its one argument is bound to
   * the operation variable `walletId`, so the value comes from the variables supplied at
   * execution.
   */
  private val edoDisableSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("edoDisable", WalletEdoDisablePayload.type)
      .arguments(
        listOf(
          CompiledArgument.Builder(WalletMutations.__edoDisable_walletId).value(CompiledVariable("walletId")).build()
        )
      )
      .selections(
        selections = walletSelections
      )
      .build()
  )

  /**
   * This outer `wallet` is typed as the mutation namespace `WalletMutations`, unlike the inner
   * `wallet` of the payload; it must be declared after `edoDisableSelections` because object
   * properties initialize in textual order, and an earlier reference would see null.
   */
  private val walletEdoDisableSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("wallet", WalletMutations.type)
      .selections(
        selections = edoDisableSelections
      )
      .build()
  )

  val __root: List<CompiledSelection> = walletEdoDisableSelections
}
