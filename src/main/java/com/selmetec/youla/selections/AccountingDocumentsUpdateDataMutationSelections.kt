/*
 * Describes, as Apollo compiled selections, the accounting-documents update-data mutation. It has
 * the same shape as the enable mutation but calls accountingDocumentsUpdateData. It passes the
 * data and walletId variables and reads back only wallet.accountingDocuments.isActive, so a caller
 * learns whether documents are active after the change but does not get the stored data back. The
 * lists are declared innermost first, because each initializer uses the list before it.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletAccountingDocuments
import com.selmetec.youla.type.WalletAccountingDocumentsUpdateDataPayload
import com.selmetec.youla.type.WalletMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object AccountingDocumentsUpdateDataMutationSelections {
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
   * The argument names come from WalletMutations constants, while the variable names are the
   * literal strings data and walletId, which must match the operation's variable definitions.
   */
  private val updateDataFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountingDocumentsUpdateData",
      type = WalletAccountingDocumentsUpdateDataPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        WalletMutations.__accountingDocumentsUpdateData_data
      ).value(CompiledVariable("data")).build(),
      CompiledArgument.Builder(
        WalletMutations.__accountingDocumentsUpdateData_walletId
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
      selections = updateDataFieldSelections
    ).build()
  )
}
