/*
 * Describes the response of the wallet create mutation, which takes no arguments. The path runs
 * from the outer "wallet" field of type WalletMutations through "create" to a non-null Wallet
 * object. That object is read with "__typename" plus the shared WalletSelections fragment.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.WalletSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletCreateResult
import com.selmetec.youla.type.WalletMutations
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

internal object CreateWalletMutationSelections {
  /**
   * The fragment's only possible type is Wallet, so it applies whenever the typename is "Wallet".
   */
  private val __Wallet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Wallet",
      possibleTypes = listOf("Wallet")
    ).selections(WalletSelections.__root)
    .build()
  )

  /**
   * The inner "wallet" field under create holds the created Wallet object and is non-null.
   */
  private val __wallet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = Wallet.type.notNull()
    )
    .selections(__Wallet)
    .build()
  )

  private val __create: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "create",
      type = WalletCreateResult.type.notNull()
    )
    .selections(__wallet)
    .build()
  )

  /**
   * The outer "wallet" field of type WalletMutations. It shares its name with the inner field
   * built in __wallet, but it is a separate list.
   */
  private val __wallet_alias: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = WalletMutations.type
    )
    .selections(__create)
    .build()
  )

  val __root: List<CompiledSelection> = __wallet_alias
}
