/*
 * Writes the variables of the accounting-documents enable mutation into a JSON object the caller
 * has already opened. walletId goes in as a plain string, and then data is written as a nested
 * object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AccountingDocumentsEnableMutation
import com.selmetec.youla.type.adapter.WalletAccountingDocumentsDataInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object AccountingDocumentsEnableMutation_VariablesAdapter {
  fun serializeVariables(
     writer: JsonWriter,
     value: AccountingDocumentsEnableMutation,
     customScalarAdapters: CustomScalarAdapters,
     withDefaultValues: Boolean,
  ) {
    writer.name("walletId")
    StringAdapter.toJson(writer, customScalarAdapters, value.walletId)
    writer.name("data")
    // obj() adds the braces around the input adapter's fields, so data becomes a nested object
    // rather than fields spliced into the variables.
    WalletAccountingDocumentsDataInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.data)
  }
}
