/*
 * Describes the response of a query that reads the "wallets" field with no arguments. Each element
 * is read with "__typename" plus the shared DocumentManagementDataSelections fragment on Wallet.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.DocumentManagementDataSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Wallet
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

internal object DocumentManagementDataQuerySelections {
  /**
   * The fragment's only possible type is Wallet, so document-management fields are read only for
   * elements whose typename is "Wallet".
   */
  private val __Wallet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Wallet",
      possibleTypes = listOf("Wallet")
    ).selections(DocumentManagementDataSelections.__root)
    .build()
  )

  /**
   * Neither the list nor its elements are marked notNull, so both a null list and null entries are
   * accepted.
   */
  private val __wallets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallets",
      type = Wallet.type.list()
    )
    .selections(__Wallet)
    .build()
  )

  val __root: List<CompiledSelection> = __wallets
}
