/*
 * Builds a GraphQL mutation that creates an invoice on a wallet for an amount and an optional
 * subject, then reads back the resulting transaction. An instance holds the variables.
 * serializeVariables passes them to the variables adapter, and adapter() parses the response into
 * the nested Data, Wallet, CreateInvoice and Transaction classes. rootField describes the same
 * selections to Apollo.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.CreateInvoiceMutation_ResponseAdapter
import com.selmetec.youla.adapter.CreateInvoiceMutation_VariablesAdapter
import com.selmetec.youla.selections.CreateInvoiceMutationSelections
import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The subject parameter defaults to Optional.Absent, which leaves the variable out of the request.
 * Optional.Present(null) sends an explicit null instead.
 */
data class CreateInvoiceMutation(
  val walletId: String,
  val amount: Int,
  val subject: Optional<String?> = Optional.Absent
) : Mutation<CreateInvoiceMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    CreateInvoiceMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateInvoiceMutation_ResponseAdapter.Data.obj()

  /**
   * The selection tree from CreateInvoiceMutationSelections must match OPERATION_DOCUMENT field
   * for field, because Apollo reads the response through these selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  )
  .selections(CreateInvoiceMutationSelections.__root)
  .build()

  /**
   * Both wallet and transaction may be null. Callers need to check each level, even though
   * createInvoice itself is non-null.
   */
  data class Data(
    val wallet: Wallet?
  ) : Mutation.Data

  data class Wallet(
    val createInvoice: CreateInvoice
  )

  data class CreateInvoice(
    val transaction: Transaction?
  )

  /**
   * createdAt is typed Any, so callers must cast it themselves. Android.url is typed the same way.
   */
  data class Transaction(
    val id: String,
    val amount: Int,
    val createdAt: Any,
    val billUrlFull: String?,
    val entityPaymentType: Int?,
    val entityId: String?,
    val status: WalletTransactionStatus,
    val number: String?,
    val type: WalletTransactionType,
    val subject: String?,
    val icon: Icon?
  )

  data class Icon(
    val android: Android?
  )

  data class Android(
    val url: Any
  )

  companion object {
    const val OPERATION_ID: String =
        "c305bb53ab27fad8848b91204bed95b352fd55d439904bdc34d962269d5a238b"

    const val OPERATION_NAME: String = "CreateInvoice"

    /**
     * ${'$'} yields a literal dollar sign for each GraphQL variable. The walletId variable is
     * bound to the argument spelled walletID.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateInvoice(${'$'}walletId: ID!, ${'$'}amount: Int!, ${'$'}subject: String) { wallet { createInvoice(amount: ${'$'}amount, walletID: ${'$'}walletId, subject: ${'$'}subject) { transaction { id amount createdAt billUrlFull entityPaymentType entityId status number type subject icon { android { url } } } } } }"
  }
}
