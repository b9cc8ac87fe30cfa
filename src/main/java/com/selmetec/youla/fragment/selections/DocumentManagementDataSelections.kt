/*
 * Selects a wallet's document-management data: its id, an edo section and an accountingDocuments
 * section, both required. The selection lists nest bottom-up: the data and operator fields feed
 * edo, and edo and accountingDocuments feed the root. Each list is therefore declared before the
 * one that reads it, since a later declaration would not yet be set when the object initializes.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.WalletAccountingDocuments
import com.selmetec.youla.type.WalletEdo
import com.selmetec.youla.type.WalletEdoData
import com.selmetec.youla.type.WalletEdoOperator
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object DocumentManagementDataSelections {
  /**
   * Fields of edo.data; that object is nullable, so when data is null the edo section still
   * carries isActive and operators.
   */
  private val dataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "operatorId", type = GraphQLID.type.notNull()).build(),
      CompiledField.Builder(name = "edoId", type = GraphQLString.type.notNull()).build()
  )

  private val operatorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
      CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build()
  )

  /**
   * operators is typed [WalletEdoOperator!]!: the list may be empty, but neither it nor any
   * operator in it may be null.
   */
  private val edoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "isActive", type = GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder(name = "data", type = WalletEdoData.type).selections(dataSelections).build(),
      CompiledField.Builder(name = "operators", type =
          WalletEdoOperator.type.notNull().list().notNull()).selections(operatorSelections).build()
  )

  /**
   * accountingDocuments needs only its required isActive flag.
   */
  private val accountingDocumentsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "isActive", type = GraphQLBoolean.type.notNull()).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
      CompiledField.Builder(name = "edo", type = WalletEdo.type.notNull()).selections(edoSelections).build(),
      CompiledField.Builder(name = "accountingDocuments", type = WalletAccountingDocuments.type.notNull()).selections(accountingDocumentsSelections)
          .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
