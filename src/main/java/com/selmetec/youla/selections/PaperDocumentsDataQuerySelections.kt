/*
 * Describes, as Apollo compiled selections, the field tree of the paper documents query: wallets,
 * then each wallet's id and accountingDocuments, with its isActive flag and the person and address
 * data. The wallets list is nullable and so are its items, each wallet's accountingDocuments is
 * non-null, and its data may be null. Each list is declared before the list that nests it, because
 * object properties initialize in declaration order.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletAccountingDocuments
import com.selmetec.youla.type.WalletAccountingDocumentsData
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

internal object PaperDocumentsDataQuerySelections {
  /**
   * patronymic is the only nullable field here. All the other name, address and phone fields are
   * non-null strings.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "surname", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "patronymic", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "city", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "zip", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "street", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "house", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "office", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "phone", type = GraphQLString.type.notNull()).build()
  )

  /**
   * isActive is always present, while data may be null.
   */
  private val __accountingDocuments: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "isActive", type = GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder(name = "data", type = WalletAccountingDocumentsData.type)
    .selections(__data)
    .build()
  )

  /**
   * The id and accountingDocuments of each wallet are both non-null.
   */
  private val __wallets: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "accountingDocuments", type = WalletAccountingDocuments.type.notNull())
    .selections(__accountingDocuments)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "wallets", type = Wallet.type.list())
    .selections(__wallets)
    .build()
  )
}
