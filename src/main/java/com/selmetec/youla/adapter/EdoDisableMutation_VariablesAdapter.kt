/*
 * Writes the disable mutation's only variable, walletId, as a JSON string field into a variables
 * object the caller has already opened.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.EdoDisableMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object EdoDisableMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: EdoDisableMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("walletId")
    StringAdapter.toJson(writer, customScalarAdapters, value.walletId)
  }
}
