/*
 * Describes the selection tree for a mutation that calls wallet.sendTransactions with five
 * variables and reads back only the id of a wallet. The field name wallet appears twice at
 * different depths. The outer one is of type WalletMutations, and the inner one, under the
 * WalletSendTransactions result, is of type Wallet. Lists are declared innermost first so each is
 * set before an outer list references it.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletMutations
import com.selmetec.youla.type.WalletSendTransactions
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object SendTransactionsToEmailMutationSelections {
  /**
   * The id uses the GraphQL ID scalar, unlike the String ids selected in the store and CV
   * descriptions.
   */
  private val __walletIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * This wallet field is non-null and of type Wallet, distinct from the outer wallet field of type
   * WalletMutations.
   */
  private val __walletSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = Wallet.type.notNull()
    ).selections(__walletIdSelections
    ).build()
  )

  /**
   * The fragment's type equals the field's own non-null type, so it applies to every result.
   */
  private val __sendTransactionsResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletSendTransactions",
      possibleTypes = listOf("WalletSendTransactions")
    ).selections(
      __walletSelections
    ).build()
  )

  /**
   * sendTransactions is non-null, while the outer wallet field that holds it is nullable. Five
   * arguments are passed: date, email, productType, types and walletID. Each binds to the
   * operation variable of the identical name.
   */
  private val __sendTransactionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendTransactions",
      type = WalletSendTransactions.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(WalletMutations.__sendTransactions_date).value(CompiledVariable("date"))
      .build(),
      CompiledArgument.Builder(WalletMutations.__sendTransactions_email).value(CompiledVariable("email"))
      .build(),
      CompiledArgument.Builder(WalletMutations.__sendTransactions_productType).value(CompiledVariable("productType"))
      .build(),
      CompiledArgument.Builder(WalletMutations.__sendTransactions_types).value(CompiledVariable("types"))
      .build(),
      CompiledArgument.Builder(WalletMutations.__sendTransactions_walletID).value(CompiledVariable("walletID"))
      .build()
    )).selections(__sendTransactionsResultSelections
    ).build()
  )

  private val __rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = WalletMutations.type
    ).selections(__sendTransactionsSelections
    ).build()
  )

  public val __root: List<CompiledSelection> = __rootSelections
}
