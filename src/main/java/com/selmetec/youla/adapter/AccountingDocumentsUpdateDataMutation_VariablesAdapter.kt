/*
 * Writes the variables of the accounting-documents update-data mutation into an open JSON object.
 * walletId goes in as a string, and then data is written as a nested object through the same input
 * adapter the enable mutation uses.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AccountingDocumentsUpdateDataMutation
import com.selmetec.youla.type.adapter.WalletAccountingDocumentsDataInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object AccountingDocumentsUpdateDataMutation_VariablesAdapter {
  fun serializeVariables(
     writer: JsonWriter,
     value: AccountingDocumentsUpdateDataMutation,
     customScalarAdapters: CustomScalarAdapters,
     withDefaultValues: Boolean,
  ) {
    writer.name("walletId")
    StringAdapter.toJson(writer, customScalarAdapters, value.walletId)
    // Both names are always written, so the output of this adapter always has exactly these two
    // keys.
    writer.name("data")
    WalletAccountingDocumentsDataInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.data)
  }
}
