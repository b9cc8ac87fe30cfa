/*
 * Writes productID as a JSON string under the key productID. Only a name and a value are written,
 * so the enclosing object must already be open on the writer.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteAutoboostMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object DeleteAutoboostMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: DeleteAutoboostMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
      writer.name("productID")
      StringAdapter.toJson(writer, customScalarAdapters, value.productID)

  }
}
