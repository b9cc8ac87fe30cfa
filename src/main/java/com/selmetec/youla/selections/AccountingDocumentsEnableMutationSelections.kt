/*
 * Describes, as Apollo compiled selections, the accounting-documents enable mutation. Under
 * wallet, it calls accountingDocumentsEnable with the data and walletId variables and reads back
 * only wallet.accountingDocuments.isActive. Each private list is the child selection set of the
 * next, so the chain runs isActive, accountingDocuments, wallet, the enable field and finally
 * __root. Declaration order must follow that chain.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletAccountingDocuments
import com.selmetec.youla.type.WalletAccountingDocumentsEnablePayload
import com.selmetec.youla.type.WalletMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object AccountingDocumentsEnableMutationSelections {
  private val isActiveSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val accountingDocumentsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountingDocuments",
      type = WalletAccountingDocuments.type.notNull()
    ).selections(
      selections = isActiveSelections
    ).build()
  )

  private val walletSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = Wallet.type.notNull()
    ).selections(
      selections = accountingDocumentsSelections
    ).build()
  )

  /**
   * Both arguments come from operation variables, so a request must supply data and walletId. The
   * payload itself may be null, but the wallet and accountingDocuments inside it may not.
   */
  private val enableFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountingDocumentsEnable",
      type = WalletAccountingDocumentsEnablePayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        WalletMutations.__accountingDocumentsEnable_data
      ).value(CompiledVariable("data")).build(),
      CompiledArgument.Builder(
        WalletMutations.__accountingDocumentsEnable_walletId
      ).value(CompiledVariable("walletId")).build()
    )).selections(
      selections = walletSelections
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = WalletMutations.type
    ).selections(
      selections = enableFieldSelections
    ).build()
  )
}
