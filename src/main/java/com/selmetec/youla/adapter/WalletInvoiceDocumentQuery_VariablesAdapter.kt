/*
 * Writes the variables of WalletInvoiceDocumentQuery as JSON; its only variable, transactionId,
 * goes out as a string under that name.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.WalletInvoiceDocumentQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
object WalletInvoiceDocumentQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: WalletInvoiceDocumentQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only the name and value are written, with no enclosing object calls in this method.
    writer.name("transactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
  }
}
