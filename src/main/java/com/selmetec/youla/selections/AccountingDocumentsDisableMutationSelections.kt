/*
 * Describes, as Apollo compiled selections, what the accounting-documents disable mutation
 * requests. Under wallet, it calls accountingDocumentsDisable with the walletId variable and reads
 * the wallet back through the DocumentManagementData fragment. The lists are built from the
 * innermost level outward, each one becoming the selections of the list above, and the chain ends
 * at __root.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.DocumentManagementDataSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletAccountingDocumentsDisablePayload
import com.selmetec.youla.type.WalletMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object AccountingDocumentsDisableMutationSelections {
  /**
   * __typename is requested next to the fragment so the response can be matched to the fragment's
   * possibleTypes, here only Wallet.
   */
  private val walletFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Wallet",
      possibleTypes = listOf(
        "Wallet"
      )
    ).selections(
      selections = DocumentManagementDataSelections.__root
    ).build()
  )

  private val walletFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = Wallet.type.notNull()
    ).selections(
      selections = walletFragmentSelections
    ).build()
  )

  /**
   * The payload type has no notNull, so the mutation result may be null, while the wallet inside
   * it may not.
   */
  private val disableFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountingDocumentsDisable",
      type = WalletAccountingDocumentsDisablePayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        WalletMutations.__accountingDocumentsDisable_walletId
      ).value(CompiledVariable("walletId")).build()
    )).selections(
      selections = walletFieldSelections
    ).build()
  )

  /**
   * Must stay declared after the private lists, because each initializer uses the lists above it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = WalletMutations.type
    ).selections(
      selections = disableFieldSelections
    ).build()
  )
}
