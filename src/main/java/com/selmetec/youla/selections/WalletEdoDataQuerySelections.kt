/*
 * Builds the Apollo compiled selection tree for the wallet EDO data query. For each wallet it
 * selects the id and the edo object, which holds isActive, an optional data record of operatorId
 * and edoId, and the list of operators with their id and title. No arguments, variables, fragments
 * or __typename appear, so each nested list is read as a plain set of fields. __root returns the
 * topmost list, which is built last from the lists above it.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletEdo
import com.selmetec.youla.type.WalletEdoData
import com.selmetec.youla.type.WalletEdoOperator
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object WalletEdoDataQuerySelections {
  private val operatorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "operatorId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edoId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val idTitleFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * operators is required at both levels, because notNull() on the item type and then
   * list().notNull() make a required list of required WalletEdoOperator items. By contrast, data
   * may be null.
   */
  private val edoPropertiesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = WalletEdoData.type
    ).selections(operatorFields
    ).build(),
    CompiledField.Builder(
      name = "operators",
      type = WalletEdoOperator.type.notNull().list().notNull()
    ).selections(idTitleFields
    ).build()
  )

  private val edoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edo",
      type = WalletEdo.type.notNull()
    ).selections(edoPropertiesFields
    ).build()
  )

  private val walletsRootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallets",
      type = Wallet.type.list()
    ).selections(edoSelections
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = walletsRootSelections
}
