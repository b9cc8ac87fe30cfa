/*
 * Writes the disable mutation's variables as a single walletId name followed by its string value;
 * it calls name() without beginObject, so the caller must already have the variables object open.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AccountingDocumentsDisableMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AccountingDocumentsDisableMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AccountingDocumentsDisableMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("walletId")
    StringAdapter.toJson(writer, customScalarAdapters, value.walletId)
  }
}
