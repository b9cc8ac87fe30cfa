/*
 * Writes the single productID variable of GetAutoboostQuery as a string field into a JSON object
 * that the caller opens and closes around this call.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.GetAutoboostQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object GetAutoboostQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetAutoboostQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
