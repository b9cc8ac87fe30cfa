/*
 * Builds the Apollo compiled selection tree for the wallet properties query. Each wallet gets its
 * __typename, the fields of the WalletSelections fragment and a properties object. Fragment fields
 * come from WalletSelections.__root and WalletBasePropertiesSelections.__root rather than being
 * repeated here, so edits to those fragments also change what this query selects. __root returns
 * the outermost list.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.WalletBasePropertiesSelections
import com.selmetec.youla.fragment.selections.WalletSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Map
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletProperties
import com.selmetec.youla.type.WalletPropertiesStatus
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object WalletPropertiesQuerySelections {
  /**
   * The inline fragment on WalletBaseProperties lists two possible types, so its fields are read
   * when __typename is either WalletProperties or WalletPropertiesSuggestion. status and errors
   * are selected for every properties object whatever its type.
   */
  private val propertiesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = WalletPropertiesStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errors",
      type = Map.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletBaseProperties",
      possibleTypes = listOf("WalletProperties", "WalletPropertiesSuggestion")
    ).selections(WalletBasePropertiesSelections.__root
    ).build()
  )

  private val walletPropertiesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Wallet",
      possibleTypes = listOf("Wallet")
    ).selections(WalletSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "properties",
      type = WalletProperties.type
    ).selections(propertiesFields
    ).build()
  )

  private val walletsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallets",
      type = Wallet.type.list()
    ).selections(walletPropertiesFields
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = walletsSelections
}
