/*
 * Describes the response shape of the walletCurrent query. A single nullable field is read as
 * either a Wallet, using the WalletSelections fields, or a WalletNotFound carrying onBoarding.
 * __typename decides which branch applies, and the lists are declared innermost first because
 * object properties initialize top to bottom.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.WalletSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.WalletCurrent
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object WalletCurrentQuerySelections {
  /**
   * onBoarding is non-null, so a WalletNotFound without it fails the read.
   */
  private val onBoardingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "onBoarding",
        type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * The two fragments each have exactly one possible type. A typename of Wallet reads the wallet
   * fields, WalletNotFound reads onBoarding, and anything else reads only __typename.
   */
  private val walletResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "Wallet",
        possibleTypes = listOf("Wallet")
    )
    .selections(WalletSelections.__root)
    .build(),
    CompiledFragment.Builder(
        typeCondition = "WalletNotFound",
        possibleTypes = listOf("WalletNotFound")
    )
    .selections(onBoardingSelections)
    .build()
  )

  /**
   * walletCurrent takes no arguments, so its value does not depend on any operation variable.
   */
  private val walletCurrentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "walletCurrent",
        type = WalletCurrent.type
    )
    .selections(walletResultSelections)
    .build()
  )

  val __root: List<CompiledSelection> = walletCurrentSelections
}
