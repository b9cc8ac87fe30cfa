/*
 * Defines a GraphQL query that takes one transactionId and returns the wallet invoice document as
 * a single String. Being a data class, its equality and hash follow the transactionId value.
 * serializeVariables hands the variable to the generated variables adapter, and adapter() parses
 * the response into Data. The name, id and document text come from the companion object.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.WalletInvoiceDocumentQuery_ResponseAdapter
import com.selmetec.youla.adapter.WalletInvoiceDocumentQuery_VariablesAdapter
import com.selmetec.youla.selections.WalletInvoiceDocumentQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

/**
 * transactionId is sent as the $transactionId variable, which the document declares as ID!, so it
 * is non-null here.
 */
data class WalletInvoiceDocumentQuery(
  val transactionId: String,
) : Query<WalletInvoiceDocumentQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * An IOException raised while writing to the JSON writer propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter reads transactionId from this instance and writes it into the
    // variables JSON.
    WalletInvoiceDocumentQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      WalletInvoiceDocumentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(WalletInvoiceDocumentQuerySelections.__root)
    .build()

  /**
   * walletInvoiceDocument is non-null, so a response that parses successfully always carries the
   * string.
   */
  data class Data(
    val walletInvoiceDocument: String,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "cbdae1337ad3353dbfd292807470a27bb03f8bd441dccac31379cbd632e4ea23"

    /**
     * query WalletInvoiceDocument($transactionId: ID!) { walletInvoiceDocument(id: $transactionId) }
     */
    val OPERATION_DOCUMENT: String
      get() = "query WalletInvoiceDocument(\$transactionId: ID!) { walletInvoiceDocument(id: \$transactionId) }"

    const val OPERATION_NAME: String = "WalletInvoiceDocument"
  }
}
