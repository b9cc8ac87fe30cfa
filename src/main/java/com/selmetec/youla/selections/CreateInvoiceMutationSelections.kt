/*
 * Describes the response shape of the createInvoice mutation as a tree of CompiledSelection lists,
 * which the Apollo runtime walks to read the server's JSON. The path runs from the root "wallet"
 * field through "createInvoice", which takes three variable-bound arguments, then "transaction",
 * to its scalar fields and the nested icon, android and url fields. Each list is declared below
 * the lists it embeds, because object property initializers run in declaration order and a nested
 * list must already be built when its parent is.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Icon
import com.selmetec.youla.type.IconPlatform
import com.selmetec.youla.type.Time
import com.selmetec.youla.type.Url
import com.selmetec.youla.type.WalletCreateInvoiceResult
import com.selmetec.youla.type.WalletMutations
import com.selmetec.youla.type.WalletTransaction
import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

internal object CreateInvoiceMutationSelections {
  /**
   * The deepest level of the tree. Inside "android", "url" is marked notNull, while "android"
   * itself and "icon" stay nullable, so a missing icon does not break parsing.
   */
  private val __url: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = Url.type.notNull()
    ).build()
  )

  private val __android: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "android",
      type = IconPlatform.type
    )
    .selections(__url)
    .build()
  )

  /**
   * Fields read from the created transaction. Only id, amount, createdAt, status and type are
   * non-null; the other fields may come back as null.
   */
  private val __transaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "billUrlFull",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "entityPaymentType",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "entityId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = WalletTransactionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = WalletTransactionType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = Icon.type
    )
    .selections(__android)
    .build()
  )

  /**
   * The single field read from the createInvoice result. Its type is nullable, so the mutation
   * result can carry no transaction.
   */
  private val __wallet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = WalletTransaction.type
    )
    .selections(__transaction)
    .build()
  )

  /**
   * The runtime substitutes the operation variables "amount", "subject" and "walletId" into these
   * arguments, so they must match the variable names the operation declares. The schema argument
   * behind "walletId" is WalletMutations.__createInvoice_walletID.
   */
  private val __createInvoice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createInvoice",
      type = WalletCreateInvoiceResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(WalletMutations.__createInvoice_amount).value(CompiledVariable("amount")).build(),
      CompiledArgument.Builder(WalletMutations.__createInvoice_subject).value(CompiledVariable("subject")).build(),
      CompiledArgument.Builder(WalletMutations.__createInvoice_walletID).value(CompiledVariable("walletId")).build()
    ))
    .selections(__wallet)
    .build()
  )

  /**
   * The entry point the operation passes to the runtime. Only this list is non-private; the levels
   * below it are reached through .selections().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = WalletMutations.type
    )
    .selections(__createInvoice)
    .build()
  )
}
