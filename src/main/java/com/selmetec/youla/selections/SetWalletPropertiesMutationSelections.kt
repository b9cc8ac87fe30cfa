/*
 * Describes the field tree returned by the wallet setProperties mutation: wallet, then
 * setProperties, then properties, then status and errors. Each private list nests the one declared
 * just above it, so they must stay in leaf-first order. __root hands out the outermost list.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.Map
import com.selmetec.youla.type.WalletMutations
import com.selmetec.youla.type.WalletProperties
import com.selmetec.youla.type.WalletPropertiesStatus
import com.selmetec.youla.type.WalletSetPropertiesResult
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object SetWalletPropertiesMutationSelections {
  /**
   * No __typename or fragment is used here; status and errors are read directly, and both are
   * marked non-null.
   */
  private val walletPropertiesSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "status", type =
      WalletPropertiesStatus.type.notNull()).build(),
      CompiledField.Builder(name = "errors", type =
      Map.type.notNull()).build())

  private val propertiesFieldSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "properties",
      type = WalletProperties.type)
      .selections(walletPropertiesSelections)
  .build())

  /**
   * Two arguments, bound to the operation variables properties and walletID. setProperties is
   * non-null, while properties beneath it may be null.
   */
  private val setPropertiesSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name =
      "setProperties", type = WalletSetPropertiesResult.type.notNull())
      .arguments(listOf(
      CompiledArgument.Builder(WalletMutations.__setProperties_properties).value(
      CompiledVariable("properties")).build(),
      CompiledArgument.Builder(WalletMutations.__setProperties_walletID).value(
      CompiledVariable("walletID")).build())
      )
      .selections(propertiesFieldSelections)
  .build())

  private val walletSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "wallet", type =
      WalletMutations.type)
      .selections(setPropertiesSelections)
  .build())

  /**
   * This is the outermost wallet field and the only public member.
   */
  val __root: List<CompiledSelection> = walletSelections
}
